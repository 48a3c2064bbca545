package cn.zenbedex.android.shell.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Records the codes the SDK reports while it starts and works. The last code and the messages go
 * into the payloads as the device code and data; commit() saves the list that
 * BlackBoxCodeReporter hands to the code callback.
 */
public class DetectionCodes {
    private static final List reported = new ArrayList();
    private static final JSONObject details = new JSONObject();
    private static String lastCode = "";
    private static String savedInfo;
    private static String savedToken;

    public enum Stage {
        INIT_BEGIN, INIT_END, INIT_ERROR, LOAD_ERROR
    }

    public enum CODE {
        PERMISSION, PHONE, INIT, TOKEN, AWAIT_INIT, SLOW_TIMEOUT, TIMEOUT, DEVICE_ID, FALLBACK, SERVER, CONFIG,
        ERROR, INIT_START, FAIL
    }

    public enum Category {
        DECRYPT
    }

    public enum ItemCode {
        CODE_100, CODE_101, CODE_102, CODE_200_SHARED, CODE_200_SHARED_ALT, CODE_200_BASIC, CODE_200_EXTRA,
        CODE_201, CODE_202, CODE_203, CODE_301, CODE_400;

        public final String getValue() {
            return name();
        }
    }

    public enum PrimaryCode {
        MAIN, ALTERNATE, EXTRA;

        public final String getValue() {
            return name();
        }
    }

    public enum SecondaryCode {
        MATCH;

        public final String getValue() {
            return name();
        }
    }

    public enum AltSecondaryCode {
        ALT_MATCH;

        public final String getValue() {
            return name();
        }
    }

    // Message for a missing server URL.
    public static final class StoragePermission {
        public static final StoragePermission INSTANCE = new StoragePermission();

        public final String value() {
            return SecondaryCode.MATCH.getValue();
        }
    }

    // Message for a missing partner code.
    public static final class PhonePermission {
        public static final PhonePermission INSTANCE = new PhonePermission();

        public final String value() {
            return AltSecondaryCode.ALT_MATCH.getValue();
        }
    }

    private static synchronized void record(String code, String message) {
        lastCode = code;
        if (!reported.contains(code)) {
            reported.add(code);
        }
        if (!TextUtils.isEmpty(message)) {
            try {
                details.put(code, message);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void report(CODE code) {
        record(code.name(), null);
    }

    public static void report(CODE code, String message) {
        record(code.name(), message);
    }

    public static void report(Category category, String message) {
        record(category.name(), message);
    }

    public static void mark(Stage stage) {
        record(stage.name(), null);
    }

    public static void markWithMessage(Stage stage, String message) {
        record(stage.name(), message);
    }

    // Saves the codes reported so far for the code callback.
    public static synchronized void commit() {
        savedInfo = reported.toString();
        savedToken = lastCode;
    }

    public static synchronized String readSavedInfo() {
        return savedInfo;
    }

    public static synchronized String readSavedToken() {
        return savedToken;
    }

    public static synchronized String getDeviceCode() {
        return lastCode;
    }

    public static synchronized String getDeviceData() {
        return details.length() == 0 ? "" : details.toString();
    }

    // Nothing in this copy restricts sending the app key.
    public static boolean isEndpointAllowed() {
        return true;
    }

    public static JSONObject buildErrorJson(Throwable t) {
        JSONObject result = new JSONObject();
        try {
            result.put(t.getClass().getName(), String.valueOf(t.getLocalizedMessage()));
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static Object describe(Throwable t) {
        return buildErrorJson(t);
    }
}
