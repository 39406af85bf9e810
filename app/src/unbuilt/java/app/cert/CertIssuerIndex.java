/*
 * Indexes CA certificates by their subject name, then finds the issuer of a certificate.
 * Candidates whose subject equals the certificate's issuer name are tried, and the first whose
 * public key verifies the certificate's signature is returned. Insertion order is kept by the
 * linked map and sets, so when several CAs share a subject, the one passed earliest wins. Null is
 * returned when no subject matches or no key verifies. Two indexes are equal when their grouped
 * maps are equal.
 */
package app.cert;

import runtime.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertIssuerIndex implements FriendListPage {
    // CA certificates grouped by their subject, looked up by the issuer of a certificate
    public final LinkedHashMap certsByIssuer;

    public CertIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // The same certificate passed twice collapses to one set entry, because X509Certificate
        // equality compares the encoded form.
        LinkedHashMap certsBySubject = new LinkedHashMap();
        // With no certificates the map stays empty, and findIssuer then returns null for every
        // input.
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Object list = certsBySubject.get(subjectX500Principal);
            if (list == null) {
                Set linkedHashSet = new LinkedHashSet();
                certsBySubject.put(subjectX500Principal, linkedHashSet);
                list = linkedHashSet;
            }
            ((Set) list).add(caCert);
        }
        this.certsByIssuer = certsBySubject;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // An issuer name with no matching subject yields null here, and the method returns null.
        Iterable iterable = (Set) this.certsByIssuer.get(issuerX500Principal);
        if (iterable == null) {
            return (X509Certificate) null;
        }
        Object match = null;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            X509Certificate caCert = (X509Certificate) element;
            boolean verified = false;
            try {
                // verify throws on a key or signature mismatch and on provider or algorithm
                // errors. Any exception is taken as not signed by this CA, and the loop tries the
                // next one.
                cert.verify(caCert.getPublicKey());
                verified = true;
            } catch (Exception e) {
                // not signed by this CA
            }
            if (verified) {
                match = element;
                break;
            }
        }
        return (X509Certificate) match;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || ((other instanceof CertIssuerIndex) && Intrinsics.areEqual(((CertIssuerIndex) other).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
