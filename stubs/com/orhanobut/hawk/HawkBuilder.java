/*
 * Stand-in for Hawk 1.x's HawkBuilder (com.orhanobut:hawk 1.x is not served here). build() opens
 * the SharedPreferences file that Hawk keeps its values in; with EncryptionMethod.HIGHEST and a
 * password, values are AES-encrypted under a key derived from that password (PBKDF2 with a random
 * salt kept beside the values), so they can't be read back under another password.
 */
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class HawkBuilder {

    public enum EncryptionMethod {
        /**
         * Only HIGHEST exists in this stub, whereas Hawk 1.x also offers MEDIUM and NO_ENCRYPTION;
         * here, leaving the method unset or giving no password stores values as plain JSON.
         */
        HIGHEST
    }

    private static final String PREFERENCES = "Hawk";
    private static final String SALT_PREFERENCES = "Hawk.salt";

    private final Context context;
    private EncryptionMethod encryptionMethod;
    private String password;
    private LogLevel logLevel;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
        return this;
    }

    public HawkBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public void build() {
        SharedPreferences values = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        Cipher cipher = null;
        if (encryptionMethod == EncryptionMethod.HIGHEST && password != null) {
            cipher = new Cipher(password, salt());
        }
        Hawk.install(values, cipher, logLevel);
    }

    private byte[] salt() {
        SharedPreferences preferences = context.getSharedPreferences(SALT_PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString("salt", null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        preferences.edit().putString("salt", Base64.encodeToString(salt, Base64.NO_WRAP)).commit();
        return salt;
    }

    /** AES/CBC under a PBKDF2 key; each value gets its own random IV, stored before it. */
    static final class Cipher {
        private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
        private final SecretKey key;
        private final SecureRandom random = new SecureRandom();

        Cipher(String password, byte[] salt) {
            try {
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1000, 128);
                byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
                key = new SecretKeySpec(encoded, "AES");
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("Hawk: no key from the password", e);
            }
        }

        String encrypt(String plain) {
            try {
                byte[] iv = new byte[16];
                random.nextBytes(iv);
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION);
                cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
                byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
                System.arraycopy(sealed, 0, out, iv.length, sealed.length);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("Hawk: encryption failed", e);
            }
        }

        String decrypt(String text) {
            try {
                byte[] in = Base64.decode(text, Base64.NO_WRAP);
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION);
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
                return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                throw new IllegalStateException("Hawk: the value can't be decrypted with this password", e);
            }
        }
    }
}
