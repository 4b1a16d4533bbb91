/*
 * Implements X509TrustManager by forwarding client and server chain checks to the platform's
 * default trust manager, found once when the object is built. Each check passes only when that
 * manager does not throw CertificateException.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SystemTrustManager implements X509TrustManager {
    // Platform trust manager that performs the actual certificate validation
    private final X509TrustManager platformTrustManager = findPlatformTrustManager();

    /**
     * Initialising the factory with a null KeyStore makes it use the system's default trust store,
     * and the first X509TrustManager it offers is taken. Any GeneralSecurityException is rethrown
     * as IllegalStateException, and so is an empty result, so a SystemTrustManager can't be
     * constructed without a working delegate.
     */
    private static X509TrustManager findPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(@Nullable X509Certificate[] chain, @Nullable String authType)
            throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(@Nullable X509Certificate[] chain, @Nullable String authType)
            throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    @NotNull
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
