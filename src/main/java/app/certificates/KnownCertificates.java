/*
 * Holds the two certificate entries in a fixed order, set when the class initializes.
 */
package app.certificates;

public abstract class KnownCertificates {
    public static final AbstractCertificateData[] KNOWN_CERTIFICATES = {CertificateEntries.primary, CertificateEntries.secondary};
}
