/*
 * Turns strings into and out of transport form. ecd only URL-encodes. ecp and ecpPost AES-encrypt
 * in CBC mode and Base64-encode, and ecp also URL-encodes the result. dcp reverses the Base64 and
 * AES steps. Each cipher method decodes the same Base64 key and IV on every call. None of the
 * methods throws: ecd, ecp and ecpPost hand back their input when something fails, and dcp returns
 * an empty string.
 */
package com.samsung.privilege.utils;

import android.text.Html;
import android.util.Base64;

import com.pelleren.libs.utils.Logg;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EDHelper {
    /**
     * URL Encoding
     */
    public static String ecd(String original) {
        String encode_key = original;
        try {
            // Newlines and spaces are stripped before encoding, so "a b" is sent as "ab", not
            // "a+b".
            encode_key = URLEncoder.encode(encode_key.replace("\n", "").replace(" ", ""), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            Logg.e("Sub AESCrypt:= " + e);
        }
        return encode_key;
    }

    /**
     * AES + URL Encoding
     */
    public static String ecp(String plainText) {
        String cipherText = plainText;
        try {
            byte[] AES_key = Base64.decode("SdXVSgBHMYmy1DGHT6aFlYbgQxroEhbViU+9dil5mfi=", Base64.NO_WRAP);
            byte[] IV = Base64.decode("CDkz4exGZr/0bBXusbGa5Q==", Base64.NO_WRAP);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_key, "AES"), new IvParameterSpec(IV));

            byte[] encryptedData = cipher.doFinal(plainText.getBytes("UTF-8"));
            // Base64.DEFAULT inserts line breaks into the output, which is why the next step
            // strips newlines before URL-encoding.
            cipherText = Base64.encodeToString(encryptedData, Base64.DEFAULT);

            // URL-encoding turns the '+', '/' and '=' characters of the Base64 alphabet into %2B,
            // %2F and %3D, so the value survives a query string.
            return URLEncoder.encode(cipherText.replace("\n", "").replace(" ", ""), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            Logg.e("Sub AESCrypt:= " + e);
        }
        // This line is reached only after an exception, so the caller gets the unencrypted input
        // back.
        return plainText;
    }

    public static String ecpPost(String plainText) {
        String cipherText = plainText;
        try {
            byte[] AES_key = Base64.decode("SdXVSgBHMYmy1DGHT6aFlYbgQxroEhbViU+9dil5mfi=", Base64.NO_WRAP);
            byte[] IV = Base64.decode("CDkz4exGZr/0bBXusbGa5Q==", Base64.NO_WRAP);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_key, "AES"), new IvParameterSpec(IV));

            byte[] encryptedData = cipher.doFinal(plainText.getBytes("UTF-8"));
            cipherText = Base64.encodeToString(encryptedData, Base64.DEFAULT);
            // Unlike ecp, the Base64 text is returned with its line breaks and without
            // URL-encoding.
            return cipherText;
        } catch (Exception e) {
            e.printStackTrace();
            Logg.e("Sub AESCrypt:= " + e);
        }
        return cipherText;
    }

    /**
     * AES decryption
     */
    public static String dcp(String cipherText) {
        String plainText = "";
        Cipher cipher = null;
        // Line breaks from wrapped Base64 are dropped before decoding.
        cipherText = cipherText.replace("\n", "");
        try {
            byte[] AES_key = Base64.decode("SdXVSgBHMYmy1DGHT6aFlYbgQxroEhbViU+9dil5mfi=", Base64.NO_WRAP);
            byte[] IV = Base64.decode("CDkz4exGZr/0bBXusbGa5Q==", Base64.NO_WRAP);
            SecretKeySpec secretKeySpec = new SecretKeySpec(AES_key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV);
            // NoPadding decrypts whole blocks and removes no padding. If the sender padded with
            // PKCS7, the pad bytes have values 1 to 16, below a space, so the trim at the return
            // drops them from the end.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] cipheredBytes = Base64.decode(cipherText, Base64.DEFAULT);
            // The decrypted bytes are read with the default charset and passed through
            // Html.fromHtml, so entities such as &amp; come back as plain characters.
            plainText = Html.fromHtml(new String(cipher.doFinal(cipheredBytes))).toString();
        } catch (Exception e) {
            Logg.e("Sub Decrypt:= " + e);
        }
        // On any failure plainText stays empty, so callers get "" rather than an exception.
        return plainText.trim();
    }

}
