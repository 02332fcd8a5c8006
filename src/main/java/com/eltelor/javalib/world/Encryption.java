/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode and PKCS5 padding, carrying ciphertext as
 * Base64; main round-trips a sample string with a fixed key.
 */
package com.eltelor.javalib.world;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {

    public static String encrypt(String cleartext, String key) {
        try {
            // The key's UTF-8 bytes are the AES key itself, so they must number 16, 24 or 32 or
            // init throws.
            byte[] rawKey = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(cleartext.getBytes("utf-8"));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (Exception e) {
            // Every failure, including a bad key length, is rethrown unchecked, so callers need no
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    public static String decrypt(String ciphertext, String key) {
        try {
            byte[] rawKey = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Input must be the Base64 form that encrypt returns; Base64 decode errors also
            // surface as RuntimeException.
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(ciphertext));
            return new String(decrypted, "utf-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        String plaintext = "helloworld";
        String key = "0123456789012345";
        System.out.println(plaintext);
        String ciphertext = encrypt(plaintext, key);
        System.out.println("密文：" + ciphertext);
        String originText = decrypt(ciphertext, key);
        System.out.println("原文：" + originText);
    }

}
