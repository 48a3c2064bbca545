package cn.zenbedex.android.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SystemInfoCollector {

    private static final SystemInfoCollector instance = new SystemInfoCollector();
    private Context appContext;

    private SystemInfoCollector() {
    }

    private static JSONObject collectRootFileInfo() {
        JSONObject jsonObject = new JSONObject();
        String pid = parseProcessId();

        if (pid == null || pid.length() == 0) {
            return null;
        }

        String read = (String) HelperJNI.o0o0Oo0(34, new Object[]{});

        if (TextUtils.isEmpty(read)) {
            return null;
        } else {
            int count = 0;
            String[] ps = read.split(decryptString("", 71));
            if (ps != null && ps.length > 0) {
                int readLen = ps.length;
                for (int loop = 0; loop < readLen; loop++) {
                    if (ps[loop].contains(pid)) {
                        int end = ps[loop].lastIndexOf(decryptString("", 121));
                        String name = ps[loop].substring(end > 0 ? end + 1 : 0, ps[loop].length());
                        File root = new File(
                                String.format(Locale.US, decryptString("", 23), name));
                        if (root.exists()) {
                            try {
                                jsonObject.put(decryptString("", 91), pid);
                                jsonObject.put(decryptString("", 123) + loop,
                                        root.getAbsolutePath());
                                jsonObject.put(decryptString("", 103) + loop + decryptString("", 18),
                                        ps[loop]);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            count++;
                        }
                    }
                }
                // Only reported when more than one matching entry exists
                if (count > 1) {
                    return jsonObject;
                }
            }

        }

        return null;
    }

    private static JSONObject collectHookInfo() {
        Class<?> mIInterfaceClass;
        Class<?> mAIDLInterfaceClass = null;
        Method mAIDLInterfaceMethod = null;
        try {
            mAIDLInterfaceClass = Class.forName(decryptString("", 72));
            mAIDLInterfaceMethod = mAIDLInterfaceClass.getDeclaredMethod((decryptString("", 116)));
        } catch (Throwable mThrowable) {
            mAIDLInterfaceMethod = null;
        }
        if (mAIDLInterfaceClass == null || mAIDLInterfaceMethod == null) {
            return null;
        }
        Object mSingleton = null;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Class<?> mGetServiceClazz = Class.forName(decryptString("", 32));
                Field mServiceField = mGetServiceClazz.getDeclaredField(decryptString("", 97));
                mServiceField.setAccessible(true);
                mSingleton = mServiceField.get(mGetServiceClazz);
            } catch (Throwable mThrowable) {
                mThrowable.printStackTrace();
            }
        } else {

            try {
                Class<?> mActivityManagerNativeClazz = Class.forName(decryptString("", 125));
                Field mDefaultField = mActivityManagerNativeClazz.getDeclaredField(decryptString("", 32));
                mDefaultField.setAccessible(true);
                mSingleton = mDefaultField.get(mActivityManagerNativeClazz);
            } catch (Exception e) {
            }
        }
        if (mSingleton == null) {
            return null;
        }
        Object mServiceProxy = null;
        try {
            mServiceProxy = mAIDLInterfaceMethod.invoke(mSingleton);
        } catch (Exception e) {
        }
        if (mServiceProxy != null) {
            mIInterfaceClass = mServiceProxy.getClass();
        } else {
            mIInterfaceClass = null;
        }

        Class<?> mProxyBindClass = null;
        if (mIInterfaceClass != null) {
            try {
                Method mEntityMethod = mIInterfaceClass.getDeclaredMethod(decryptString("", 61));
                mProxyBindClass = mEntityMethod.invoke(mServiceProxy).getClass();
            } catch (Throwable mThrowable) {
            }
        }

        Class<?> mInvocationHandlerClass = null;
        if (mServiceProxy instanceof Proxy) {
            try {
                InvocationHandler mInvocationHandler = Proxy.getInvocationHandler(mServiceProxy);
                mInvocationHandlerClass = mInvocationHandler.getClass();
            } catch (Throwable mThrowable) {
                mInvocationHandlerClass = null;
            }
        }

        JSONObject mObject = new JSONObject();
        try {
            if (mIInterfaceClass != null)
                if (!decryptString("", 92).equals(mIInterfaceClass.getName())) {
                    mObject.put(decryptString("", 126), mIInterfaceClass.getName());
                }

            if (mProxyBindClass != null)
                if (!decryptString("", 25).equals(mProxyBindClass.getName())) {
                    mObject.put(decryptString("", 96), mProxyBindClass.getName());
                }

            if (mInvocationHandlerClass != null)
                mObject.put(decryptString("", 116), mInvocationHandlerClass.getName());

        } catch (Exception e) {
        }
        return mObject;
    }

    // Creates a temporary file and resolves its descriptor's symbolic link to compare the real path
    private static JSONObject collectSymlinkInfo(String filesDir) {
        JSONObject object = new JSONObject();

        FileOutputStream fileOutputStream = null;
        String tempFile = "";
        try {
            tempFile = filesDir + File.separator + decryptString("", 81);
            File file = new File(tempFile);
            fileOutputStream = new FileOutputStream(file);

            FileDescriptor fd = fileOutputStream.getFD();

            Field field = fd.getClass().getDeclaredField(decryptString("", 17));
            field.setAccessible(true);
            Integer integer = (Integer) field.get(fd);
            String linkPath = Files.readSymbolicLink(
                    Paths.get(String.format(Locale.US, decryptString("", 16), integer))).toString();
            String symbolLinkFile = linkPath.substring(linkPath.lastIndexOf(File.separator));
            if (symbolLinkFile.equals(File.separator + decryptString("", 81))) {
                String parsePropertyFile = linkPath.replace(decryptString("", 81), decryptString("", 114));

                File parseFile = new File(parsePropertyFile);
                if (parseFile.canRead()) {
                    object.put(decryptString("", 7), decryptString("", 89));
                } else {
                    return null;
                }
            } else {
                object.put(decryptString("", 27), decryptString("", 13) + File.separator + decryptString("", 81) + decryptString("", 114)
                        + linkPath.substring(linkPath.lastIndexOf(File.separator)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                object.put(decryptString("", 47), e.getMessage());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } finally {
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
                if (!TextUtils.isEmpty(tempFile)) {
                    File file = new File(tempFile);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
            }
        }

        return object;
    }

    public static SystemInfoCollector getInstance() {
        return instance;
    }

    // Decodes an obfuscated string literal
    private static String decryptString(String str, int i) {
        try {
            char t1, t2;
            int n = str.length() / 2;
            char[] val = str.toCharArray();
            byte[] bytes = new byte[n];
            for (int i1 = 0; i1 < n; i1++) {
                t1 = val[i1 * 2];
                t2 = val[i1 * 2 + 1];
                t1 = (char) ("".indexOf(t1));
                t2 = (char) ("".indexOf(t2));
                bytes[i1] = (byte) ((t1 << 4) | t2);
            }
            byte key = (byte) (i ^ 0x24);

            byte first = (byte) (bytes[0] ^ (byte) 0x3d);
            bytes[0] = first;
            for (int i1 = 1; i1 < n; i1++) {
                first = (byte) (first ^ bytes[i1] ^ key);
                bytes[i1] = first;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String parseProcessId() {
        String fileContent = new String(FileUtils.readFileBytes(decryptString("", 11)));

        if (fileContent.length() == 0) {
            return null;
        }
        int index = fileContent.lastIndexOf(decryptString("", 47));
        int index_1 = fileContent.lastIndexOf(decryptString("", 19));
        if (index < 0) {
            return null;
        }
        if (index_1 <= 0) {
            index_1 = fileContent.length();
        }
        String pid = fileContent.substring(index + 4, index_1);
        try {
            pid = pid.replaceAll(decryptString("", 34), "");
            if (isNumeric(pid)) {
                pid = String.format(Locale.US, decryptString("", 46),
                        (Integer.valueOf(pid) - 10000));
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            pid = null;
        }
        return pid;
    }

    public final String collectInfo(Context context) {

        this.appContext = context.getApplicationContext();
        String result = null;
        try {
            JSONObject object = collectRootFileInfo();
            String propertyValue = (String) HelperJNI.o0o0Oo0(25, new Object[]{});

            JSONObject jSONObject = new JSONObject();
            final JSONObject hookInfo = SystemInfoCollector.collectHookInfo();
            JSONObject collectSymlinkObject = Build.VERSION.SDK_INT >= 26 ?
                    collectSymlinkInfo(appContext.getApplicationInfo().dataDir) : null;
            jSONObject.put(decryptString("", 9), propertyValue);
            if (object == null && propertyValue == null && hookInfo == null && collectSymlinkObject == null) {
                return null;
            }
            JSONArray jsonArray = new JSONArray();
            if (object != null && object.length() != 0)
                jsonArray.put(object);
            if (propertyValue != null && propertyValue.length() != 0)
                jsonArray.put(jSONObject);
            if (hookInfo != null && hookInfo.length() != 0)
                jsonArray.put(hookInfo);
            if (collectSymlinkObject != null && collectSymlinkObject.length() != 0)
                jsonArray.put(collectSymlinkObject);
            if (jsonArray.length() == 0) {
                return null;
            }
            result = jsonArray.toString();
        } catch (Exception e) {
        }
        return result;
    }
}
