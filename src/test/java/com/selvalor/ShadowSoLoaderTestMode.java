package com.selvalor;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.NativeLoaderToSoLoaderDelegate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part under Robolectric: there is no native library folder on the JVM, so SoLoader.init
 * puts SoLoader in its own test mode, where every library counts as loaded.
 */
@Implements(SoLoader.class)
public class ShadowSoLoaderTestMode {
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
        testMode();
    }

    @Implementation
    protected static void init(Context context, int flags) {
        testMode();
    }

    static void testMode() {
        SoLoader.setInTestMode();
        if (!NativeLoader.isInitialized()) NativeLoader.init(new NativeLoaderToSoLoaderDelegate());
    }
}
