package cn.zenbedex.android.crypto;

import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.core.task.SimInfoCollector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据加解密工具类
 * <p>
 * Describe: 该类包含数据加解密相关的工具方法
 */
public final class CryptoUtil {
  static {
    decodeString("", 79);
    decodeString("", 26);
  }

  /**
   * 加密数据，并将密文转为十六进制文本的字节返回
   *
   * @param p 需要加密的明文
   * @param k 加密密钥
   * @return 加密失败时返回null
   */

  public static byte[] encryptBytes(byte[] p, byte[] k) {

    if (p == null || k == null) {
      return null;
    }
    try {
      //密钥
      SecretKeySpec key_spec = new SecretKeySpec(k, decodeString("", 47));
      //算法/模式/补码方式
      Cipher cipher = Cipher.getInstance(
              decodeString("", 81));
      //加密
      cipher.init(Cipher.ENCRYPT_MODE,key_spec);
      return SimInfoCollector.SimSlotInfo.toHexUpper(cipher.doFinal(p)).getBytes(decodeString("", 49));
    }  catch (Exception e){
      return null;
    }
  }

  /**
   *
   * @param c 待解密的密文（十六进制文本的字节）
   * @param k 解密密钥
   * @throws Exception
   */


  public static byte[] decryptBytes(byte[] c, byte[] k) throws Exception {
    if (c == null || k == null) {
      return null;
    }
    SecretKeySpec key_spec = new SecretKeySpec(k,
            decodeString("", 28));
    Cipher cipher = Cipher.getInstance(
            decodeString("", 78));
    cipher.init(Cipher.DECRYPT_MODE,key_spec);
    return cipher.doFinal(SimInfoCollector.SimSlotInfo.hexToBytes(new String(c, decodeString("", 126))));
  }

  /**
   * 从字符串中提取Base64编码字节序列，解码并解密
   *
   * @param b64 待解密的Base64编码字符串
   * @param key 解密密钥
   * @return 解密后的原始字符串
   * @throws Exception
   */
  public static String decryptBase64(String b64, String key) throws Exception {
    if (TextUtils.isEmpty(b64) || TextUtils.isEmpty(key)) {
      return null;
    }
    byte[] bytes = Base64.decode(b64, Base64.DEFAULT);
    byte[] k = key.getBytes(decodeString("", 3));
    if(bytes==null||k==null){
      return null;
    }
    SecretKeySpec key_spec = new SecretKeySpec(k,
            decodeString("", 2));
    Cipher cipher = Cipher.getInstance(
            decodeString("", 26));
    cipher.init(Cipher.DECRYPT_MODE,key_spec);
    byte[] result = cipher.doFinal(bytes);
    return new String(result, decodeString("", 23));
  }

  private static String decodeString(String s,int key) {
    try{
      int slen = s.length()/2;
      char[] cs = s.toCharArray();
      byte[] bs = new byte[slen];
      String encode =
              "";
      for (int i=0;i<slen;++i) {
        bs[i] = (byte) ((encode.indexOf(cs[i<<1])<<4) | encode.indexOf(cs[(i<<1)+1]));
      }
      byte y = (byte)(0x7e^key);
      bs[0] = (byte)(bs[0]^0x2d);
      byte b = bs[0];
      for (int i=1;i<slen;++i) {
        bs[i] = (byte)(bs[i]^b^y);
        b = bs[i];
      }
      return new String(bs,"");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
