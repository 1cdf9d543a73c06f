/*
 * Checks that Encrypt and Decrypt round-trip a Persian username: encrypttext changes the text,
 * gives the same output for the same input, and decryettext restores it. It also checks that
 * decryettext returns null for plain text and for arbitrary Base64-looking input that Encrypt
 * didn't produce.
 */
package com.galnora.mediaskadeh.Cryptography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CryptographyTest {

    @Test
    public void usernameGoesToItsStoredFormAndBack() {
        String stored = new Encrypt().encrypttext("مریم_77");
        assertNotEquals("مریم_77", stored);
        // Same input, same output, so equal names stay equal in their stored form.
        assertEquals(stored, new Encrypt().encrypttext("مریم_77"));
        assertEquals("مریم_77", new Decrypt().decryettext(stored));
    }

    @Test
    public void decryptGivesNullOnTextThatIsNotItsOwn() {
        assertNull(new Decrypt().decryettext("user12345"));
        assertNull(new Decrypt().decryettext("c29tZXRoaW5nIGVsc2U="));
    }
}
