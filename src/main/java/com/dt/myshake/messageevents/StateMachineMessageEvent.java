/*
 * Event with type code 1 that carries a pair of states, a new one and an old one. Both fields are
 * public and start null under the no-argument constructor, so readers must expect null until the
 * setters run.
 */
package com.dt.myshake.messageevents;

import com.dt.myshake.service.states.State;

public final class StateMachineMessageEvent extends MessageEvent {
    public State newState;
    public State oldState;

    public StateMachineMessageEvent() {
        super(1);
        this.newState = null;
        this.oldState = null;
    }

    /**
     * The new state comes first and the old state second; swapping the arguments reverses the
     * transition that gets reported.
     */
    public StateMachineMessageEvent(State newState, State oldState) {
        super(1);
        this.newState = newState;
        this.oldState = oldState;
    }

    public void setNewState(State state) {
        this.newState = state;
    }

    public State getNewState() {
        return this.newState;
    }

    public void setOldState(State state) {
        this.oldState = state;
    }

    public State getOldState() {
        return this.oldState;
    }
}
