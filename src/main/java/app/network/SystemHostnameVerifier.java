package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SystemHostnameVerifier implements HostnameVerifier {
    /**
     * Shared stateless instance; it delegates every call to the platform default verifier.
     */
    public static final SystemHostnameVerifier instance = new SystemHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Delegate to the platform verifier so the certificate must match the host
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
