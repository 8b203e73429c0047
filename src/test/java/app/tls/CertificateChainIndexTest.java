/*
 * Checks CertificateChainIndex as the trust index that OkHttp's BasicCertificateChainCleaner uses
 * to build a chain. The resource holds two CA certificates with the same subject name but
 * different keys, followed by a leaf signed by the second one. The index must return the CA whose
 * key verifies the leaf's signature, not simply the first CA with a matching name.
 */
package app.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.BasicCertificateChainCleaner;

import org.junit.Test;

public class CertificateChainIndexTest {

    /** Two CAs named CN=Test-CA with different keys, and a leaf signed by the second. */
    private static List<X509Certificate> certificates() throws Exception {
        try (InputStream in = CertificateChainIndexTest.class.getResourceAsStream("ca2-ca-leaf.pem")) {
            List<X509Certificate> certs = new ArrayList<>();
            for (Object cert : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                certs.add((X509Certificate) cert);
            }
            return certs;
        }
    }

    @Test
    public void okHttpBuildsTheChainFromTheCaThatSignedTheLeaf() throws Exception {
        List<X509Certificate> certs = certificates();
        // In file order the certificates are ca2, ca, then leaf. ca2 comes first, so a lookup by
        // issuer name alone would pick the wrong CA.
        X509Certificate ca2 = certs.get(0), ca = certs.get(1), leaf = certs.get(2);
        CertificateChainIndex index = new CertificateChainIndex(ca2, ca);
        assertEquals(Arrays.asList(leaf, ca), new BasicCertificateChainCleaner(index).clean(Collections.singletonList(leaf), "leaf"));
        // Passing the same CA twice gives an index equal to one built with it once, so duplicates
        // do not change equality.
        assertEquals(new CertificateChainIndex(ca), new CertificateChainIndex(ca, ca));
    }

    @Test
    public void aCaWithTheIssuerNameButAnotherKeyIsNotTheIssuer() throws Exception {
        List<X509Certificate> certs = certificates();
        CertificateChainIndex index = new CertificateChainIndex(certs.get(0));
        // With only the same-named CA that has the wrong key, the lookup returns null. The cleaner
        // then cannot complete the chain and throws.
        assertEquals(null, index.findByIssuerAndSignature(certs.get(2)));
        assertThrows(SSLPeerUnverifiedException.class,
                () -> new BasicCertificateChainCleaner(index).clean(Collections.singletonList(certs.get(2)), "leaf"));
    }
}
