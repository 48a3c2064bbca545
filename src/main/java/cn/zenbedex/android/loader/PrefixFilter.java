package cn.zenbedex.android.loader;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts a file name exactly when it starts with the stored prefix; the directory is ignored, and
 * an empty prefix accepts every name.
 */
final class PrefixFilter implements FilenameFilter {
    private String prefix;

    PrefixFilter(NativeLibLoader paramNativeLibLoader, String paramString) {
        this.prefix = paramString;
    }

    public final boolean accept(File paramFile, String paramString) {
        return paramString.startsWith(this.prefix);
    }
}
