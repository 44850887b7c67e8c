package com.dt.myshake.messageevents;

import com.dt.myshake.service.states.SteadyState;

/**
 * Posted by SteadyState each time one of its NUMBER_OF_PHASES phases completes; phase is 0..4.
 */
public final class SteadyStatePhaseMessageEvents {
    private final SteadyState state;
    private final int phase;

    public SteadyStatePhaseMessageEvents(SteadyState state, int phase) {
        this.state = state;
        this.phase = phase;
    }

    public int getPhase() {
        return this.phase;
    }
}
