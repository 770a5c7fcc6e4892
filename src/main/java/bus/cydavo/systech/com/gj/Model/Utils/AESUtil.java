/*
 * Encrypts and decrypts strings with AES in CBC mode; both methods get a freshly initialised
 * Cipher from one private helper. The key length picks AES-128, 192 or 256 (16, 24 or 32 bytes),
 * and the IV must be exactly 16 bytes, or init throws.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a 16-char key and IV (their UTF-8 bytes); ciphertext is Base64 (DEFAULT).
 */
public class AESUtil {

    public static String encrypt(String plain, String key, String iv) throws Exception {
        // PKCS5 padding fills the plaintext out to whole 16-byte blocks; for example, 5 bytes
        // become one block.
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes("UTF-8"));
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String decrypt(String cipher, String key, String iv) throws Exception {
        // The Base64 text is decoded first; a wrong key or IV normally fails the padding check and
        // throws instead of returning text.
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(cipher, Base64.DEFAULT));
        return new String(bytes, "UTF-8");
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        // A new Cipher per call, since a Cipher keeps state between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(iv.getBytes("UTF-8")));
        return cipher;
    }
}
