/*
 * Subscribe/unsubscribe event fixed to type code 4; the op and state codes go straight to the base
 * class.
 */
package com.dt.myshake.messageevents;

public final class MagnitudeMessageEvents extends SubUnSubMessageEvent {
    public MagnitudeMessageEvents(int op, int state) {
        super(4, op, state);
    }
}
