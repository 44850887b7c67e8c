/*
 * Base for subscribe/unsubscribe events. Each subclass fixes the type code, and every event
 * carries an operation code and a progress code taken from the constants below.
 */
package com.dt.myshake.messageevents;

public abstract class SubUnSubMessageEvent extends MessageEvent {
    public static int  OP_UNKNOWN     = 1;
    public static int  OP_SUBSCRIBE   = 2;
    public static int  OP_UNSUBSCRIBE = 3;

    /**
     * State codes reuse the values 1 to 3 that the op codes also use, so a bare number such as 2
     * can't tell IN_PROGRESS from OP_SUBSCRIBE.
     */
    public static int  UNKNOWN     = 1;
    public static int  IN_PROGRESS = 2;
    public static int  COMPLETED   = 3;

    /**
     * Both fields default to 0, which matches no constant, but the constructor always overwrites
     * them with the values it is given.
     */
    public int    state = 0, op = 0;

    public SubUnSubMessageEvent(int type, int op, int state) {
        super(type);
        this.op = op;
        this.state = state;
    }
    public void setState(int state) {
        this.state = state;
    }
    public int getState() {
        return this.state;
    }
    public void setOp(int op) {
        this.op = op;
    }
    public int getOp() {
        return this.op;
    }

}
