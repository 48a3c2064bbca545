package cn.zenbedex.android.probe;

/**
 * State of the collected payload: 0 = nothing pending, 1 = payload ready, 2 = upload in flight.
 */
public final class InitState {
    private static final InitState instance = new InitState();

    private int state;
    private byte[] payload;
    private boolean done;

    private InitState() {
        this.state = 0;
        this.payload = null;
        this.done = false;
    }

    public static InitState getInstance() {
        return instance;
    }

    public final synchronized void setState(int state) {
        this.state = state;
    }

    // Moves to the new state only from the expected one.
    public final synchronized boolean tryAdvance(int from, int to) {
        if (this.state != from) {
            return false;
        }
        this.state = to;
        return true;
    }

    public final synchronized boolean isIdle() {
        return this.state == 0;
    }

    // True once the server has taken the last payload.
    public final synchronized boolean isDone() {
        return this.done;
    }

    public final synchronized void reset() {
        this.state = 0;
        this.payload = null;
        this.done = true;
    }

    public final synchronized byte[] getPayload() {
        return this.payload;
    }

    public final synchronized void setPayload(byte[] payload) {
        this.payload = payload;
        this.done = false;
    }
}
