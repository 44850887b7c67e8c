/*
 * Event with type code 0 that carries a sign-in state. The no-argument constructor leaves the
 * state null until setState is called, so readers must handle null.
 */
package com.dt.myshake.messageevents;

import com.dt.myshake.firebase.FirebaseReg;

public final class SignInMessageEvent extends MessageEvent {
    /**
     * The field is public, so it can be read or replaced without going through the getter or
     * setter.
     */
    public FirebaseReg.SIGN_IN_STATE state;

    public SignInMessageEvent() {
        super(0);
        this.state = null;
    }
    public SignInMessageEvent(FirebaseReg.SIGN_IN_STATE state) {
        super(0);
        this.state = state;
    }
    public void setState(FirebaseReg.SIGN_IN_STATE state) {
        this.state = state;
    }
    public FirebaseReg.SIGN_IN_STATE getState() {
        return this.state;
    }

}
