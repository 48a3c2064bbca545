package cn.zenbedex.android.shell.common;

/**
 * Java side of the native helper: one entry, selected by an operation number.
 * Calling it before the native library is loaded throws UnsatisfiedLinkError.
 */
public final class HelperJNI {
    public static native Object o0o0Oo0(int op, Object[] args);
}
