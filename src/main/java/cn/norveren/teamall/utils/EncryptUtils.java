/*
 * Encrypts text with AES under a key supplied by the caller and encodes the result as Base64 text.
 */
package cn.norveren.teamall.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    /**
     * AES/ECB/PKCS5Padding with the 16-byte key, as Base64 text without line breaks. Returns ""
     * when the key is not a valid AES key.
     */
    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are used as the raw key, so they must be 16, 24 or 32 bytes
            // long. Otherwise init throws and the catch returns "".
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // PKCS5 padding rounds up to the next 16-byte block: 5 bytes of text give 16 bytes of
            // output, and 16 bytes give 32.
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
