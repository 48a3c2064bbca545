package cn.zenbedex.android.device.service;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCollector implements Collector {
    private List lines = new ArrayList();
    protected Context context;
    protected CollectorListener listener;

    static {
        decodeString("", 81);
    }

    public BaseCollector(Context context, CollectorListener collectorListener) {
        this.context = context;
        this.listener = collectorListener;
    }

    // Decodes an obfuscated hex-encoded string literal
    private static String decodeString(String str, int i) {
        String s = "";
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i2 = 0; i2 < len; i2++) {
                int pos = 1 + (i2 << 1);
                bytes[i2] = (byte) (("".indexOf(chars[(i2 << 1) + 0]) << 4) | "".indexOf(chars[pos]));
            }
            byte cin = (byte) (i ^ 56);
            bytes[0] = (byte) (bytes[0] ^ 125);
            byte lastByte = bytes[0];
            for (int i3 = 1; i3 < len; i3++) {
                bytes[i3] = (byte) ((lastByte ^ bytes[i3]) ^ cin);
                lastByte = bytes[i3];
            }
            return new String(bytes, s);
        } catch (Exception e) {
            e.printStackTrace();
            return s;
        }
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public final String getLog() {
        StringBuilder sb = new StringBuilder();
        for (String str : (List<String>) this.lines) {
            sb.append(str);
            sb.append('\n');
        }
        String str2 = sb.toString();
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        return str2;
    }

    public final void addError(Exception exception) {
        this.lines.add(new StringBuilder(decodeString("", 50)).append(exception).toString());
    }

    public final void addLine(String str) {
        this.lines.add(str);
    }
}
