/*
 * Sets up an EGL display and an OpenGL ES rendering context, first asking for an ES 3 context and
 * falling back to ES 2 when no config or context comes back. The constructor initializes the
 * default display and then calls chooseConfig once for each attempt. makeCurrent binds the stored
 * context to a caller's surface, and release unbinds and destroys it and terminates the display.
 * The display and context fields are the only state; release resets both to the EGL "no" values,
 * so calling it again skips the EGL work.
 */
package cn.zenbedex.android.config;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class EglCore {

    private EGLDisplay display;
    private EGLContext context;

    public EglCore(EGLContext sharedContext, int flags) {
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        if (display != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException(decodeString("", 104));
        }
        EGLContext sharedContext2 = EGL14.EGL_NO_CONTEXT;
        // Display 0 is EGL_DEFAULT_DISPLAY, so the platform's default display is used.
        display = EGL14.eglGetDisplay(0);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException(decodeString("", 78));
        }
        int[] majorMinor = new int[2];
        int[] minorDummy = new int[2];
        if (!EGL14.eglInitialize(display, majorMinor, 0, minorDummy, 1)) {
            display = null;
            throw new RuntimeException(decodeString("", 1));
        }
        EGLConfig config = chooseConfig(2, 3);
        if (config != null) {
            // The attribute list asks for client version 3 (12440 is EGL_CONTEXT_CLIENT_VERSION,
            // and 12344, EGL_NONE, ends the list). The context is kept only when eglGetError
            // reports 12288, EGL_SUCCESS; otherwise context stays EGL_NO_CONTEXT and the ES 2 path
            // below runs.
            EGLContext egl = EGL14.eglCreateContext(display, config, sharedContext2, new int[]{12440, 3, 12344}, 0);
            if (EGL14.eglGetError() == 12288) {
                context = egl;
            }
        }
        // Reached when ES 3 had no matching config or its context creation failed. Here a missing
        // ES 2 config or a failed ES 2 context throws instead of falling back further, and the
        // message carries the EGL error code in hex.
        if (context == EGL14.EGL_NO_CONTEXT) {
            EGLConfig config2 = chooseConfig(2, 2);
            if (config2 == null) {
                throw new RuntimeException(decodeString("", 48));
            }
            EGLContext egl2 = EGL14.eglCreateContext(display, config2, sharedContext2, new int[]{12440, 2, 12344}, 0);
            int ret = EGL14.eglGetError();
            if (ret != 12288) {
                throw new RuntimeException(decodeString("", 77) + Integer.toHexString(ret));
            }
            context = egl2;
        }
        int[] values = new int[1];
        EGL14.eglQueryContext(display, context, 12440, values, 0);
    }

    /**
     * Requests 8 bits each for red, green, blue and alpha, with a renderable type of 4 (the ES 2
     * bit) or 68 (the ES 2 plus ES 3 bits) when version is 3 or more. eglChooseConfig fills at
     * most one slot, and a true return with no match still leaves configs[0] null, so callers get
     * null either way.
     */
    private EGLConfig chooseConfig(int flags, int version) {
        int renderableType = 4;
        if (version >= 3) {
            renderableType = 68;
        }
        int[] attribList = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, renderableType, 12344, 0, 12344};
        // Bit 0 of flags overwrites the first EGL_NONE pair at indexes 10 and 11 with 12610
        // (EGL_RECORDABLE_ANDROID) set to 1, which is why the list carries a spare trailing
        // EGL_NONE. The constructor passes 2, which leaves this bit clear.
        if ((flags & 1) != 0) {
            attribList[10] = 12610;
            attribList[11] = 1;
        }
        EGLConfig[] configs = new EGLConfig[1];
        if (EGL14.eglChooseConfig(display, attribList, 0, configs, 0, configs.length, new int[1], 0)) {
            return configs[0];
        }
        return null;
    }

    // Hex-decodes the input and undoes the chained XOR.
    private static String decodeString(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                int k2 = i << 1;
                int high = "".indexOf(chars[k2]);
                data[i] = (byte) (("".indexOf(chars[k2 + 1]) | (high << 4)) & 255);
            }
            byte k3 = (byte) (key ^ 18);
            byte b = (byte) (data[0] ^ 28);
            data[0] = b;
            // Each byte is XORed with the previously restored byte and the derived key, so the
            // bytes must be restored in order from index 0.
            for (int i2 = 1; i2 < length; i2++) {
                b = (byte) ((data[i2] ^ b) ^ k3);
                data[i2] = b;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
        } finally {
            super.finalize();
        }
    }

    /**
     * Unbinds any current context from this thread before destroying it, then releases the
     * thread's EGL state and terminates the display. The fields are reset even when the display
     * was already gone.
     */
    public final void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGLDisplay eGLDisplay = display;
            EGLSurface eGLSurface = EGL14.EGL_NO_SURFACE;
            EGL14.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
    }

    public final void makeCurrent(EGLSurface eglSurface) {
        EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
        // The same surface serves for both drawing and reading. Any rejection by EGL, for example
        // after release has reset the context, becomes a RuntimeException.
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) {
            throw new RuntimeException(decodeString("", 46));
        }
    }
}
