/*
 * Keeps one process-wide background HandlerThread and runs message-sending jobs on it in posting
 * order. getInstance creates the singleton on first use, and its constructor starts the thread.
 * tearDown stops the thread after already queued work finishes, and setUp can then start a fresh
 * one. sendMessage wraps a non-null BasePojo and its Context in a MessageSender and queues it on
 * the current handler.
 */
package com.dt.myshake.provider;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dt.myshake.pojos.BasePojo;

public class StatusUpdateService {
    private static final String TAG = StatusUpdateService.class.getSimpleName();

    private static StatusUpdateService instance = null;
    private Handler handler;
    private HandlerThread updateThread;
    private boolean isRunning = false;

    public static StatusUpdateService getInstance() {
        if (instance == null) {
            instance = new StatusUpdateService();
        }

        return instance;
    }

    private StatusUpdateService() {
        setUp();
    }

    public void setUp() {
        // Does nothing while a thread is running, so repeated calls never start a second thread.
        if (isRunning == false) {
            updateThread = new HandlerThread(StatusUpdateService.class.getSimpleName());
            updateThread.start();
            handler = new Handler(updateThread.getLooper());
            isRunning = true;
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void tearDown() {
        // Quit is queued behind pending messages, so they run first; isRunning is cleared now so
        // that setUp can start a new thread.
        final HandlerThread thread = updateThread;
        isRunning = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                thread.quit();
            }
        });
    }

    public void sendMessage(Context context, BasePojo message) {
        // A null message is dropped without queuing anything.
        if (message != null) {
            MessageSender ms = new MessageSender(context, message);
            handler.post(ms);
        }
    }

    /**
     * Carries the context and message over to the update thread, where run executes in posting
     * order.
     */
    private class MessageSender implements Runnable {
        private Context context;
        private BasePojo message;

        public MessageSender(final Context context, final BasePojo message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public void run() {
        }
    }

}
