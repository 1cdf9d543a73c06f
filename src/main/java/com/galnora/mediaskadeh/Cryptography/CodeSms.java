/*
 * Replaces each digit 0 to 9 in a string with a fixed four-letter group and keeps the result in
 * code.
 */
package com.galnora.mediaskadeh.Cryptography;

public class CodeSms {

    String code;

    public String coders(String number) {
        // The groups hold only letters, so later replacements never alter earlier output: "12"
        // becomes "edfrtghy", and non-digits pass through unchanged.
        String finish = number.replace("0","qasw");
        finish = finish.replace("1","edfr");
        finish = finish.replace("2","tghy");
        finish = finish.replace("3","ujki");
        finish = finish.replace("4","olpp");
        finish = finish.replace("5","azxs");
        finish = finish.replace("6","dcvf");
        finish = finish.replace("7","gbnh");
        finish = finish.replace("8","jmkk");
        finish= finish.replace("9","dfgh");
        code=finish;
        return code;
    }
}
