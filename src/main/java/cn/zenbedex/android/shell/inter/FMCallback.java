package cn.zenbedex.android.shell.inter;

/**
 * Receives the black box once the SDK has one.
 */
public interface FMCallback {
    void onEvent(String blackBox);
}
