package cn.zenbedex.android.loader;

/**
 * Receives the SDK's result codes, each with its name.
 */
public interface BlackBoxCallback {
    void onResult(int code, String name);
}
