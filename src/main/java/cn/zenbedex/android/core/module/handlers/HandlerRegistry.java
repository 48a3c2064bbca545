package cn.zenbedex.android.core.module.handlers;

import android.text.TextUtils;

import cn.zenbedex.android.device2.ReflectTarget;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HandlerRegistry {

    private static final Map handlers = new HashMap();

    static {
        decryptString("",58);
        registerDefaults();
    }

    private static void registerDefaults() {
        Map map = new LinkedHashMap(9);
        map.put(decryptString("",74), cn.zenbedex.android.device2.AppInfo.class);
        map.put(decryptString("",49), cn.zenbedex.android.device2.TelephonyInfo.class);
        map.put(decryptString("",78), cn.zenbedex.android.device2.EventReporter.class);
        map.put(decryptString("",42), cn.zenbedex.android.device2.LocationInfo.class);
        map.put(decryptString("",73), cn.zenbedex.android.device2.WifiInfoReader.class);
        map.put(decryptString("",32), cn.zenbedex.android.device2.SensorInfo.class);
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            try {
                Class targetClass = Class.forName((String) entry.getKey());
                final Class value = (Class) entry.getValue();
                if (cn.zenbedex.android.device2.AppInfo.class.equals(value)) {
                    getOrCreate(decryptString("",26), new ProviderInvokeHandler(targetClass));
                }
                else if (cn.zenbedex.android.device2.TelephonyInfo.class.equals(value)) {
                    getOrCreate(decryptString("",16), new ServiceInvokeHandler(targetClass));
                }
                else if (cn.zenbedex.android.device2.EventReporter.class.equals(value)) {
                    getOrCreate(decryptString("",4), new ActivityInvokeHandler(targetClass));
                }
                else if (cn.zenbedex.android.device2.LocationInfo.class.equals(value)) {
                    getOrCreate(decryptString("",42), new ReceiverInvokeHandler(targetClass));
                }
                else if (cn.zenbedex.android.device2.WifiInfoReader.class.equals(value)) {
                    getOrCreate(decryptString("",43), new FragmentInvokeHandler(targetClass));
                }
                else if (cn.zenbedex.android.device2.SensorInfo.class.equals(value)) {
                    getOrCreate(decryptString("",58), new SensorInvokeHandler(targetClass));
                }
            } catch (Exception e) {
            }
        }
    }

    public static ReflectTarget getHandler(String systemName) {
        return TextUtils.isEmpty(systemName) ? null : (ReflectTarget) handlers.get(systemName);
    }

    private static ReflectTarget getOrCreate(String systemName, InvokeHandler handler) {
        ReflectTarget result = (ReflectTarget) handlers.get(systemName);
        if (result == null) {
            result = (ReflectTarget) handler.invoke();
            if (result != null) {
                handlers.put(systemName, result);
            }
        }
        return result;
    }

    public static List getAllHandlers() {
        List result = null;
        for (Iterator iterator = handlers.entrySet().iterator(); iterator.hasNext();) {
            ReflectTarget value = (ReflectTarget) ((Map.Entry)iterator.next()).getValue();
            if (result == null)
                result = new ArrayList();
            result.add(value);
        }
        return result;
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key derived from i.
    private static String decryptString(String str, int i) {
        String key = "";
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] res = new byte[len];
            for (int i1 = 0; i1 < len; i1++) {
                int j = i1 << 1;
                int m = key.indexOf(chars[j]) << 4 | key.indexOf(chars[j + 1]);
                res[i1] = (byte) m;
            }
            byte k = (byte)(i ^ 43);
            res[0]^= 25;
            byte pre = res[0];
            for (int i1 = 1; i1 < len; i1++) {
                res[i1]= (byte)(pre ^ res[i1] ^ k);
                pre = res[i1];
            }
            return new String(res, key);
        } catch (Exception e){
            e.printStackTrace();
            return key;
        }

    }
}
