/*
 * Checks a server certificate chain for a hostname through Android's X509TrustManagerExtensions
 * and returns the chain the platform accepts. A rejected chain becomes an
 * SSLPeerUnverifiedException that keeps the original exception as its cause. Equality and hashing
 * depend only on the identity of the wrapped trust manager.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustVerifier extends Flows {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustVerifier(X509TrustManager trustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.trustManager = trustManager;
        this.extensions = x509TrustManagerExtensions;
    }

    @Override // unnamed.Flows
    public final List verifyChain(String hostname, List chain) {
        Object[] certificates = chain.toArray(new X509Certificate[0]);
        try {
            // Checks with auth type "RSA" and the hostname, so hostname-aware platform checks
            // apply.
            List trustedChain = this.extensions.checkServerTrusted((X509Certificate[]) certificates, "RSA", hostname);
            return trustedChain;
        } catch (CertificateException exception) {
            SSLPeerUnverifiedException unverified = new SSLPeerUnverifiedException(exception.getMessage());
            unverified.initCause(exception);
            // The `throw` lets the compiler treat this path as ending, while sneakyThrow raises
            // the checked exception without the method declaring it.
            throw sneakyThrow(unverified);
        }
    }

    public final boolean equals(Object obj) {
        // Compares by reference: two verifiers over the same trust manager are equal whatever
        // extensions they hold.
        return (obj instanceof TrustVerifier) && ((TrustVerifier) obj).trustManager == this.trustManager;
    }

    public final int hashCode() {
        // Identity hash, matching the reference comparison in equals.
        return System.identityHashCode(this.trustManager);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
