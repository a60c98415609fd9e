/*
 * Builds a TLS socket factory and pairs it with the X509 trust manager behind it.
 * createSocketConfig loads optional client keys from a BKS keystore and optional trust anchors
 * from certificate streams, then picks one trust manager and initialises a TLS context with both.
 * Checked exceptions from the context setup surface as AssertionError.
 */
package app.net.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.pi.pilot.core.media.util.LogHelper;

public class SslHelper {
    public static X509TrustManager trustAll = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    };

    public static HostnameVerifier trustAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * Returns the first X509TrustManager in the array, or null when there is none.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustmanager) {
        for (TrustManager tm : trustmanager) {
            if (tm instanceof X509TrustManager)
                return (X509TrustManager) tm;
        }
        return null;
    }

    /**
     * Pairs the socket factory with the trust manager its context was initialised with.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslConfig createDefaultSocketConfig() {
        // The three arguments bind to the fixed parameters, so certificates is an empty array and
        // the platform default trust store is used.
        return createSocketConfig(null, null, null);
    }

    public static SslConfig createSocketConfig(X509TrustManager trustManager, InputStream keyStore, String clientPass, InputStream... certificates) {
        SSLContext context = null;
        SslConfig config = new SslConfig();

        try {
            TrustManager[] trustmanager = null;
            // Both loaders run before the choice below, so certificate streams are read and closed
            // even when an explicit trust manager wins.
            KeyManager[] keymanager = loadKeyManagers(keyStore, clientPass);
            TrustManager[] managers = loadTrustManagers(certificates);

            // Priority goes to an explicit trust manager, then one built from the supplied
            // certificates, then the platform default from a factory initialised with a null
            // keystore.
            if (trustManager != null) {
                trustmanager = new TrustManager[]{trustManager};
            } else if (managers != null) {
                trustManager = findX509TrustManager(managers);
                trustmanager = new TrustManager[]{trustManager};
            } else {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                trustManager = findX509TrustManager(tmf.getTrustManagers());
                trustmanager = new TrustManager[]{trustManager};
            }
            context = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered; a null SecureRandom
            // lets the provider choose one.
            context.init(keymanager, trustmanager, null);
            config.socketFactory = context.getSocketFactory();
            config.trustManager = trustManager;
        } catch (NoSuchAlgorithmException nsae) {
            throw new AssertionError(nsae);
        } catch (KeyManagementException kme) {
            throw new AssertionError(kme);
        } catch (KeyStoreException kse) {
            throw new AssertionError(kse);
        }
        return config;
    }

    public static KeyManager[] loadKeyManagers(InputStream keyStore, String clientPass) {
        KeyManager[] keymanager = null;
        // Both the stream and the password are needed; otherwise null is returned and the stream
        // is left untouched.
        if (keyStore != null && clientPass != null) {
            try {
                KeyStore keystore = KeyStore.getInstance("BKS");
                keystore.load(keyStore, clientPass.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keystore, clientPass.toCharArray());
                keymanager = kmf.getKeyManagers();
            } catch (Exception e) {
                LogHelper.log(e);
            }
        }
        return keymanager;
    }

    public static TrustManager[] loadTrustManagers(InputStream... certificate) {
        TrustManager[] trustManager = null;
        // A null or empty array returns null, which leaves the caller to fall back to the default
        // trust store.
        if (certificate != null && certificate.length > 0) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty keystore, so this keystore holds only the
                // supplied certificates, under the aliases "0", "1" and so on.
                keystore.load(null);
                int i = 0;
                for (InputStream cert : certificate) {
                    keystore.setCertificateEntry(Integer.toString(i++), cf.generateCertificate(cert));
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keystore);
                trustManager = tmf.getTrustManagers();
            } catch (Exception e) {
                // Unlike key loading, a bad certificate is fatal here: it is logged and rethrown
                // unchecked.
                LogHelper.log(e);
                throw new IllegalArgumentException(e);
            } finally {
                // Each non-null stream is closed on success and on failure, so callers must not
                // reuse the streams afterwards.
                for (InputStream cert : certificate) {
                    if (cert != null) {
                        try {
                            cert.close();
                        } catch (IOException e) {
                            LogHelper.log(e);
                        }
                    }
                }
            }
        }
        return trustManager;
    }
}
