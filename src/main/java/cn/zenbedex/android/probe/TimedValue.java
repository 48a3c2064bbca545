package cn.zenbedex.android.probe;

/**
 * A text together with the time it was taken.
 */
public final class TimedValue {
    private final String text;
    private final long timestamp;

    public TimedValue(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public final String getText() {
        return this.text;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
