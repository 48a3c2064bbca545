package cn.zenbedex.mobrisk;

/**
 * Receives the risk SDK's error codes, each with its message.
 */
public interface TDErrorCodeCallback {
    void onResult(int code, String msg);
}
