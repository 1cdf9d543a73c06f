/*
 * Builds each token by drawing 32 independent characters from the 62-symbol alphabet with a shared
 * SecureRandom, about 190 bits of randomness per token.
 */
package com.galnora.mediaskadeh.HelpClass;

import java.security.SecureRandom;

/**
 * Makes random tokens. Register stores one as the account's "token_user" and sends it with the
 * sign-up; later requests send it back to identify the session. The older screens also used such
 * tokens as file-name stems, so only letters and digits are used (safe in URLs and file names).
 */
public class TokenClass {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int LENGTH = 32;
    /**
     * One static instance serves every TokenClass object; nextInt(62) picks each index uniformly.
     */
    private static final SecureRandom random = new SecureRandom();

    // ساخت توکن تصادفی 32 کاراکتری
    public String creattoken() {
        StringBuilder token = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            token.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return token.toString();
    }
}
