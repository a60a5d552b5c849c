/*
 * Builds a TLS SSLContext that trusts a single X.509 certificate read from the supplied stream.
 * sslContextTrusted buffers the stream and parses one certificate. It stores that certificate
 * under the alias "ca" in an empty key store of the default type, then initializes a trust manager
 * factory and the context from that store. Any failure is printed and yields null.
 */
package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.utils.Logg;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslTrustFactory {
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    private final InputStream is;

    public SslTrustFactory(InputStream is) {
        this.is = is;
    }


    /**
     * Callers must check for a null result, which is returned when any step fails.
     */
    public SSLContext sslContextTrusted() {

        // Create an SSLContext that uses our TrustManager
        return sslContextForTrustedCertificates(trustedCertificatesInputStream(is));
    }


    private InputStream trustedCertificatesInputStream(InputStream inputStream) {
        return new BufferedInputStream(inputStream);
    }

    private SSLContext sslContextForTrustedCertificates(InputStream in) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate;
            try {
                certificate = certificateFactory.generateCertificate(in);
                Logg.i("ca=" + ((X509Certificate) certificate).getSubjectDN());
            } finally {
                // The stream is closed whether or not parsing succeeds.
                in.close();
            }

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty store, so the one certificate added below is the
            // only trust anchor.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", certificate);
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source mean that no client certificate is
            // offered and the default SecureRandom is used.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


 }
