/*
 * Decrypts hex-encoded text with a symmetric key. A key string is cut or zero-padded to 8 bytes
 * and two ciphers are set up from it. Then decrypt turns hex into bytes with fromHex before
 * passing them to decryptBytes. The no-argument constructor and the static decode helper both go
 * through HexCipher(String), and decode returns an empty string when decryption throws.
 */
package app.crypto;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import rxc.internal.operators.CryptoBox;

/**
 * 对称加密对象
 */
public class HexCipher {

    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    private static final String DEFAULT_SECRET_KEY = "default_secret_key";

    /**
     * 解码
     */
    public static String decode(String key, String data) {
        HexCipher hexCipher = new HexCipher(key);
        try {
            return hexCipher.decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public HexCipher() {
        this(CryptoBox.decrypt("251DF560A41CE6C33C769746E5C41AD2FB519A0383624D74"));
    }

    public HexCipher(String key) {
        try {
            // Both ciphers are initialized from this same key object.
            Key encryptKey = createKey(key.getBytes());
            encryptCipher = Cipher.getInstance(CryptoBox.decrypt("1E520B04B32662C9"));
            encryptCipher.init(Cipher.ENCRYPT_MODE, encryptKey);
            decryptCipher = Cipher.getInstance(CryptoBox.decrypt("1E520B04B32662C9"));
            decryptCipher.init(Cipher.DECRYPT_MODE, encryptKey);
        } catch (Exception e) {
            // 初始化失败时未创建的加密对象保持为 null
        }
    }

    /**
     * 字节数组转十六进制字符串(小写)
     */
    public static String toHex(byte[] enc) throws Exception {
        int len = enc.length;
        StringBuffer strBuf = new StringBuffer(len * 2);

        for (int i = 0; i < len; i++) {
            // A byte is signed, so -1 is raised to 255 here and printed as ff.
            int ch = enc[i];
            while (ch < 0) {
                ch += 256;
            }
            // Values below 16 give only one hex digit from Integer.toString, so a fixed decoded
            // string is appended before them.
            if (ch < 16) {
                strBuf.append(CryptoBox.decrypt("16ABC304991985C4"));
            }
            strBuf.append(Integer.toString(ch, 16));
        }
        return strBuf.toString();
    }


    /**
     * 十六进制字符串转字节数组
     */

    public static byte[] fromHex(String enc) throws Exception {
        byte[] data = enc.getBytes();
        int len = data.length;
        byte[] out = new byte[len / 2];
        // Reads two characters at a time: "1f" gives 31, and "ff" gives 255, which is stored as
        // byte -1. An odd-length input throws on its last pair.
        for (int i = 0; i < len; i += 2) {
            String strValue = new String(data, i, 2);
            out[i / 2] = (byte) Integer.parseInt(strValue, 16);
        }
        return out;
    }


    private Key createKey(byte[] key) throws Exception {
        byte[] keyBts = new byte[8];
        // Copies at most 8 bytes: a 3-byte key fills the first 3 and leaves 5 zero bytes, and a
        // longer key is cut at 8.
        for (int i = 0; i < key.length && i < keyBts.length; i++) {
            keyBts[i] = key[i];
        }
        return new SecretKeySpec(keyBts, CryptoBox.decrypt("1E520B04B32662C9"));
    }


    // 解密字符串
    public String decrypt(String source) throws Exception {
        byte[] data = decryptBytes(fromHex(source));
        // Bytes become text in the platform default charset.
        return new String(data);
    }


    public byte[] decryptBytes(byte[] data) throws Exception {
        return decryptCipher.doFinal(data);
    }
}
