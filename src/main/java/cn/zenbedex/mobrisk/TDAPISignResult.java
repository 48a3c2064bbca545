package cn.zenbedex.mobrisk;

/**
 * A sign result: the value, its code and message.
 */
public final class TDAPISignResult {
    public final String value;
    public final int code;
    public final String msg;

    public TDAPISignResult(String value, int code, String msg) {
        this.value = value;
        this.code = code;
        this.msg = msg;
    }
}
