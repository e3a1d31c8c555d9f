/*
 * Supplies the TLS settings that GlobalConfiguration gives OkHttp: a trust manager from the
 * platform's default TrustManagerFactory, a TLS socket factory built on it, and OkHttp's host name
 * verifier. X509 is made once at class load and reused by each new factory.
 */
package com.hm.lotus.app.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The TLS settings of the app's OkHttp clients: the platform's trusted certificates and the
 * standard host name check.
 */
public class SSLContextUtil {
    /**
     * If the platform has no X509TrustManager, the exception stops this class from initializing.
     */
    public static final X509TrustManager X509 = platformTrustManager();

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With no key managers, no client certificate is offered; the null random source
            // leaves the default.
            sslContext.init(null, new TrustManager[]{X509}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore loads the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager on this platform");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
