package cn.zenbedex.android.crypto;

/**
 * 加解密异常类
 */
public final class CryptoException extends Exception {
    public CryptoException() {
    }
    public CryptoException(String message) {
        super(message);
    }
}
