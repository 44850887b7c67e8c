package com.dt.myshake.messageevents;

/**
 * Base of the EventBus events that carry a type code: 0 sign-in, 1 state machine, 3 news feed,
 * 4 magnitude.
 */
public abstract class MessageEvent {
    public int type;

    public MessageEvent(int type) {
        this.type = type;
    }
}
