/*
 * Reverses Encrypt. It Base64-decodes the input, then decrypts it with AES in CBC mode with PKCS5
 * padding, using the same key and IV constants as Encrypt. It returns the UTF-8 text, or null on
 * any failure.
 */
package com.galnora.mediaskadeh.Cryptography;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Decrypt {

    private static final String key = "YOUR_AES_KEY_16B"; // 128 bit key
    private static final String iv = "abcdefghijklmnop"; // 16 bytes IV

    String messageAfterDecrypt;

    public String decryettext(String number) {

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            // Invalid Base64, a null input, or ciphertext made with another key or IV throws here
            // and lands in the catch, so the field is reset to null rather than keeping an earlier
            // result.
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(number));
            messageAfterDecrypt = new String(decrypted, "UTF-8");


        } catch (Exception ex) {
            messageAfterDecrypt = null;
            ex.printStackTrace();
        }
        return messageAfterDecrypt;
    }


}
