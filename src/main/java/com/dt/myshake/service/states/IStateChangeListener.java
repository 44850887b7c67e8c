/*
 * Callback contract through which a listener receives the new State once a state change is
 * reported.
 */
package com.dt.myshake.service.states;

public interface IStateChangeListener {
    public void onStateChanged(State newState);
}
