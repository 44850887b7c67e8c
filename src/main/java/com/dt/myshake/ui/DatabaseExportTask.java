/*
 * Copies the app's sensors.db database file to the root of external storage under the same name,
 * on a background thread, while a progress dialog is shown. Any earlier copy at the target is
 * deleted first, and the bytes are moved with a single channel transfer. The outcome is shown in a
 * toast, after which loader 0 is initialised with the caller's callbacks.
 */
package com.dt.myshake.ui;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class DatabaseExportTask extends AsyncTask<String, Void, Boolean> {

	private static final String TAG = "DatabaseExportTask";
	private final ProgressDialog dialog;
    private FragmentActivity activity;
    private LoaderManager.LoaderCallbacks<Cursor> callback;

    public DatabaseExportTask(FragmentActivity activity, LoaderManager.LoaderCallbacks<Cursor> callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        dialog.setMessage("Exporting database...");
        dialog.show();
    }

    @Override
    protected Boolean doInBackground(final String... args) {
        File dbFile = activity.getDatabasePath("sensors.db");
        File exportFile = new File(Environment.getExternalStorageDirectory(), "sensors.db");
        // Removes the previous export, so only the latest copy is kept.
        if (exportFile.exists())
            exportFile.delete();


        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            // If the database file does not exist, this throws a FileNotFoundException, which is
            // caught below and reported as a failed export.
            inChannel = new FileInputStream(dbFile).getChannel();
            outChannel = new FileOutputStream(exportFile).getChannel();
            // Requests the whole file, from position 0 up to the current size, in one transfer
            // from the input channel to the output channel.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            return true;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
            return false;
        } finally {
            // Both channels are closed whether the copy succeeded or failed; a close error is only
            // logged and does not change the returned result.
            try {
                if (inChannel != null)
                    inChannel.close();
                if (outChannel != null)
                    outChannel.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        if (success) {
            Toast.makeText(activity, "Export successful!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Export failed", Toast.LENGTH_SHORT).show();
        }

        // Hands the UI back to the caller's loader callbacks under loader id 0 once the copy has
        // finished.
        this.activity.getSupportLoaderManager().initLoader(0, null, this.callback);
    }
}
