/*
 * Encrypts text with AES in CBC mode with PKCS5 padding under fixed key and IV constants, and
 * returns the ciphertext as Base64, or null if anything throws.
 */
package com.galnora.mediaskadeh.Cryptography;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt {
    private static final String key = "YOUR_AES_KEY_16B"; // 128 bit key
    private static final String iv = "abcdefghijklmnop"; // 16 bytes IV

    String messageAfterEncrypt;

    public String encrypttext(String number) {

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // Padding rounds up to whole 16-byte blocks, so 11 UTF-8 bytes give 16 cipher bytes
            // and 24 Base64 characters. A null number throws here and the method returns null.
            byte[] encrypted = cipher.doFinal(number.getBytes("UTF-8"));
            messageAfterEncrypt = Base64.getEncoder().encodeToString(encrypted);


        } catch (Exception ex) {
            messageAfterEncrypt = null;
            ex.printStackTrace();
        }
        return messageAfterEncrypt;
    }
}
