/*
 * Wraps the default Firebase Realtime Database root and turns its asynchronous listener callbacks
 * into Handler.Callback calls with a Message. Read results arrive in msg.obj as a DataSnapshot,
 * and status goes in arg1 with codes that differ by method: singleNodeRead uses 0 for success and
 * 1 for cancelled, doesNodeExistsAtPath uses 1, 0 or -1, and the completion-aware setValue uses 0
 * or 1 plus a database error code in arg2. Callers keep the listener that attachNodeListener
 * returns and later pass it to detachListener. One shared instance comes from getInstance, built
 * with the application context.
 */
package com.dt.myshake.firebase;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dt.myshake.pojos.BasePojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FirebaseRealTimeDBWrapper {
  private final String TAG = "FirebaseRTDBWrapper";
  private static FirebaseRealTimeDBWrapper mInstance;
  /**
   * Fetched once per instance; every DatabaseReference handed out by getRoot and used by callers
   * descends from it.
   */
  private final DatabaseReference mRootRef  = FirebaseDatabase.getInstance().getReference();
  private final Context context;

  public FirebaseRealTimeDBWrapper(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseRealTimeDBWrapper getInstance() {
    if ( mInstance == null ) {
      mInstance = new FirebaseRealTimeDBWrapper(App.getContext());
    }
    return mInstance;
  }

  public void checkIfNodeExist(final DatabaseReference mDbPath, final Handler.Callback callback) {
    doesNodeExistsAtPath(mDbPath, callback);
  }

  /**
   * A non-null listener is returned as is without registering anything, so callers store the
   * result and pass it back to avoid duplicate listeners.
   */
  public ValueEventListener attachNodeListener(final DatabaseReference node, ValueEventListener listener, final Handler.Callback callback) {
    //we already a listener attached to this root
    if (listener != null) return listener;
    // A value listener fires once with the current data when attached and again on every change,
    // until it is removed.
    listener = node.addValueEventListener(
      new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
          Message msg = new Message();
          msg.obj = dataSnapshot;
          callback.handleMessage(msg);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
      }
    );
    return listener;
  }

  public void singleNodeRead(final DatabaseReference node, final Handler.Callback callback) {
    // One-shot read: Firebase delivers one event and then drops the listener, so nothing needs
    // detaching.
    node.addListenerForSingleValueEvent(
      new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
          if (callback != null) {
            Message msg = new Message();
            msg.obj = dataSnapshot;
            msg.arg1 = 0;  //success
            callback.handleMessage(msg);
          }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
          if (callback != null) {
            Message msg = new Message();
            msg.arg1 = 1; //error
            callback.handleMessage(msg);
          }
        }
      });
  }

  public void detachListener(final ValueEventListener listener, final DatabaseReference node) {
    // Returning on null lets callers detach even when nothing was attached.
    if (listener == null) return;
    node.removeEventListener(listener);
  }

  //check if node exists at a path and returns a callback with arg1 == 1 if exists else 0
  private void doesNodeExistsAtPath(final DatabaseReference pathRef, final Handler.Callback callback) {
    ValueEventListener listener = new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        int exists = 0;
        // exists() is false when the path holds no data, so an empty node reports 0, the same as a
        // missing one.
        if (dataSnapshot.exists()) {
          // path exists
          exists = 1;
          if (Constants.DEBUG_MODE) {
            Log.d(TAG, "Path already exists " + pathRef.toString() + " Simply return!");
          }
        }

        if (callback != null) {
          //execute NextStep
          Message message = new Message();
          message.arg1 = exists;
          callback.handleMessage(message);
        }
      }

      @Override
      public void onCancelled(DatabaseError databaseError) {
        if (callback != null) {
          //execute NextStep
          Message message = new Message();
          // -1 separates a cancelled read from a node that is simply absent.
          message.arg1 = -1;
          callback.handleMessage(message);
        }
      }
    };
    pathRef.addListenerForSingleValueEvent(listener);
  }

  /**
   * Fire-and-forget write: neither success nor failure is reported back to the caller.
   */
  public void setValue(final DatabaseReference node, Object value) {
    node.setValue(value);
  }

  /**
   * Reports completion: arg1 is 0 on success or 1 on error, arg2 carries the database error code
   * (0 on success), and "errorMsg" is empty on success.
   */
  private void setValue(final DatabaseReference rootRef, BasePojo base, final Handler.Callback callback) {
    rootRef.setValue(base, new DatabaseReference.CompletionListener() {
      @Override
      public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        int errorCode = 0;
        String errorMessage = "";
        if (databaseError != null) {
          errorMessage = databaseError.getMessage();
          errorCode = databaseError.getCode();
          if (Constants.DEBUG_MODE) {
            Log.d(TAG, "Data could not be saved " + "@ "+ rootRef.toString() + " " + errorMessage);
          }
        } else {
          if (Constants.DEBUG_MODE) {
            Log.d(TAG, "Data saved successfully.");
          }
        }
        if (callback != null) {
          Bundle data = new Bundle();
          data.putString("errorMsg", errorMessage);
          Message msg = new Message();
          msg.arg1 = (databaseError == null ? 0 : 1);
          msg.arg2 = errorCode;
          msg.setData(data);
          callback.handleMessage(msg);
        }
      }
    });
  }

  /**
   * Fire-and-forget delete with no completion callback.
   */
  public void removeValue(final DatabaseReference node) {
    node.removeValue();
  }

  public DatabaseReference getRoot() {
    return mRootRef;
  }

}
