package cn.zenbedex.android.core.task;

import cn.zenbedex.android.config.FileUtils;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ArrayJoinInvoker implements InvokeHandler {
    private String[] strings;

    @Override
    public final Object invoke() {
        List list = new ArrayList();
        Collections.addAll(list, strings);
        return FileUtils.readMatchingLines(decode("", 21), list, decode("", 107));
    }

    ArrayJoinInvoker(String[] strings) {
        this.strings = strings;
    }

    // 解码混淆的字符串
    private static String decode(String s, int key) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x2f);
            bytes[0] ^= 0x31;
            byte previous = bytes[0];
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                previous = bytes[i];
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
