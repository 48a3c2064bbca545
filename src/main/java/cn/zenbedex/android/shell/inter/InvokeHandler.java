package cn.zenbedex.android.shell.inter;

/**
 * A deferred call; the caller decides when it runs.
 */
public interface InvokeHandler {
    Object invoke();
}
