/*
 * Subscribe/unsubscribe event fixed to type code 3; the op and state codes go straight to the base
 * class.
 */
package com.dt.myshake.messageevents;

public final class NewsFeedMessageEvents extends SubUnSubMessageEvent {
    public NewsFeedMessageEvents(int op, int state) {
        super(3, op, state);
    }
}
