/*
 * Stand-in for the biometrics SDK's AESEncrypt (com.alipay.mobile.security.bio.security), which no
 * registry here serves: AES/ECB/PKCS5Padding through javax.crypto, the key being the UTF-8 bytes
 * of the key text (16, 24 or 32 of them).
 */
package com.alipay.mobile.security.bio.security;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static byte[] encrypt(String plain, String key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), key);
    }

    public static byte[] decrypt(byte[] encrypted, String key) throws Exception {
        return run(Cipher.DECRYPT_MODE, encrypted, key);
    }

    private static byte[] run(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(data);
    }
}
