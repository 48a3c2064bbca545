/*
 * When run, makes a single HelperJNI call with code 67 and an empty argument array, ignoring any
 * result.
 */
package cn.zenbedex.android.core;

import cn.zenbedex.android.shell.common.HelperJNI;

final class JniCallTask implements Runnable {
    private String name;
    private int code;
    private String label;

    JniCallTask(FingerprintManager owner, String name, int code, String label) {
        this.name = name;
        this.code = code;
        this.label = label;
    }

    @Override
    public final void run() {
        HelperJNI.o0o0Oo0(67, new Object[0]);
    }
}
