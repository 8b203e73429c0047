/*
 * Builds a lookup from CA subject name to the CA certificates carrying that subject. It resolves a
 * certificate's issuer by looking up the issuer name in that map and checking the signature with
 * each candidate's public key. Equality and hash code come only from the map, so two indexes built
 * from the same certificates in any order compare equal.
 */
package app.tls;

import kotlin.jvm.internal.Intrinsics;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Indexes CA certificates by their subject.
 *
 * <p>Used to find the CA certificate that issued and signed a given certificate.
 */
public final class CertificateChainIndex implements TrustRootIndex {

  public final Map<X500Principal, Set<X509Certificate>> certificatesBySubject;

  /**
   * Certificates sharing a subject are grouped into one insertion-ordered set, so duplicates
   * collapse and lookups try them in the order given; an empty array yields an empty map.
   */
  public CertificateChainIndex(X509Certificate... caCerts) {
    super();
    Intrinsics.checkNotNullParameter(caCerts, "caCerts");
    Map map = new LinkedHashMap();
    for (X509Certificate cert : caCerts) {
      X500Principal certificate = cert.getSubjectX500Principal();
      Intrinsics.checkNotNullExpressionValue(certificate, "caCert.subjectX500Principal");
      Object set = map.get(certificate);
      if (set == null) {
        set = new LinkedHashSet<>();
        map.put(certificate, set);
      }
      ((Set) set).add(cert);
    }
    certificatesBySubject = map;
  }

  @Override
  public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
    Set collectionOfX509Certificates;
    Intrinsics.checkNotNullParameter(cert, "cert");
    X500Principal subject = cert.getIssuerX500Principal();
    collectionOfX509Certificates = certificatesBySubject.get(subject);
    Object obj = null;
    // No CA has the issuer's name as its subject.
    if (collectionOfX509Certificates == null) {
      return null;
    }

    // Returns the first candidate whose public key verifies the signature; any verification
    // exception counts as a non-match, and null is returned when none verify.
    for (Object any : collectionOfX509Certificates) {
      X509Certificate certificate = (X509Certificate) any;
      boolean success;
      try {
        PublicKey publicKey = certificate.getPublicKey();
        cert.verify(publicKey);
        success = true;
      } catch (Exception unused) {
        success = false;
      }
      if (success) {
        obj = any;
        break;
      }
    }

    return (X509Certificate) obj;
  }

  /**
   * Compares the current certificate chain index object against another.
   *
   * @param other The object to check.
   * @return True if an object is equal, or else false.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof CertificateChainIndex) {
      if (Intrinsics.areEqual(((CertificateChainIndex) other).certificatesBySubject, certificatesBySubject)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    return certificatesBySubject.hashCode();
  }
}
