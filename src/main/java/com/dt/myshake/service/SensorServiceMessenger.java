package com.dt.myshake.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.dt.myshake.algorithms.SensorContentValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges the service and its bound clients: incoming messages add or drop reply Messengers, and
 * every outgoing notice goes to all registered clients.
 */
public class SensorServiceMessenger {
        List<Messenger> mClients = new ArrayList<>();

        public static final int MSG_REGISTER_CLIENT = 1;
        public static final int MSG_UNREGISTER_CLIENT = 2;
        public static final int MSG_STATUS = 3;
        public static final int MSG_START_UPLOAD = 4;
        public static final int MSG_STOP_UPLOAD = 5;

        public static final String DATA_STATE_DESCRIPTION = "state_description";
        public static final String DATA_TIMESTAMP = "timestamp";

        /**
         * The handler uses the Looper of the thread that creates this object, so that thread must
         * have one.
         */
        final Messenger mMessenger = new Messenger(new IncomingHandler());
        /**
         * Handler of incoming messages from clients.
         */
        class IncomingHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {

                //We pass keep alive messages.
                if (msg != null && msg.getData() != null && msg.getData().getBoolean("heartbeat")) {
                    // The heartbeat flag is honoured on any message, whatever its what code.
                    sensorService.requestHeartBeatMessage();
                }

                switch (msg.what) {
                    case MSG_REGISTER_CLIENT:
                        // Duplicates are not rejected, so a client registered twice gets each
                        // notice twice.
                        mClients.add(msg.replyTo);
                        // This broadcasts the current state to every client, not only the new one.
                        sendStateDescription(sensorService.getStateDescription());
                        break;
                    case MSG_UNREGISTER_CLIENT:
                        // Only the first matching entry is removed, so one unregister undoes one
                        // register.
                        mClients.remove(msg.replyTo);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }



        private SensorService sensorService;

        public SensorServiceMessenger(SensorService service) {
            this.sensorService = service;
        }

        /**
         * When binding to the service, we return an interface to our messenger
         * for sending messages to the service.
         */
    public IBinder getBinder() {
        return mMessenger.getBinder();
    }


    public void onDestroy() {

    }

    public void sendStateDescription(String description) {
        final int messengeType = MSG_STATUS;
        Bundle data = new Bundle();
        data.putString(DATA_STATE_DESCRIPTION, description);
        sendMessage(messengeType, data);



    }

    /**
     * Notifies the registered clients that an upload has started.
     * @param firstEvent the first uploaded event
     */
    public void startUpload(SensorContentValues firstEvent) {
        // The event must carry a Timestamp, because a null value throws when unboxed to long.
        Long timestamp = firstEvent.getAsLong("Timestamp");
        startUpload(timestamp);

    }

    private void startUpload(long timestamp) {

        final int messengeType = MSG_START_UPLOAD;
        Bundle data = new Bundle();
        data.putLong(DATA_TIMESTAMP, timestamp);
        sendMessage(messengeType, data);

    }


    /**
     * Notifies the registered clients that an upload has stopped.
     * @param lastEvent the last uploaded event
     */
    public void stopUpload(SensorContentValues lastEvent) {

        final int messengeType = MSG_STOP_UPLOAD;
        Bundle data = new Bundle();
        data.putLong(DATA_TIMESTAMP, lastEvent.getAsLong("Timestamp"));
        sendMessage(messengeType, data);
    }

    private void sendMessage(int messengeType, Bundle data) {
        for (int i=mClients.size()-1; i>=0; i--) {
            try {
                // Each client gets a new Message because a sent Message cannot be sent again, but
                // all of them share one Bundle.
                Message msg = new Message();
                msg.what = messengeType;
                msg.setData(data);
                mClients.get(i).send(msg);

            } catch (RemoteException e) {
                // The client is dead. Remove it from the list;
                // we are going through the list from back to front
                // so this is safe to do inside the loop.
                mClients.remove(i);
            }
        }
    }
}
