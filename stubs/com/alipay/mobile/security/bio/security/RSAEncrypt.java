/*
 * Stand-in for the biometrics SDK's RSAEncrypt (com.alipay.mobile.security.bio.security), which no
 * registry here serves: RSA/ECB/PKCS1Padding through javax.crypto with an X.509 public key given
 * in Base64.
 */
package com.alipay.mobile.security.bio.security;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSAEncrypt {

    public static RSAPublicKey loadPublicKeyByStr(String publicKey) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(publicKey);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public static byte[] encrypt(RSAPublicKey publicKey, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
