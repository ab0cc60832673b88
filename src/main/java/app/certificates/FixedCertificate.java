/*
 * Certificate whose hash covers only the first 25 bytes, while equality and getService use the
 * whole stored array.
 */
package app.certificates;

import java.util.Arrays;

public final class FixedCertificate extends AbstractCertificateData {
    public final byte[] bytes;

    public FixedCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
        return this.bytes;
    }

}
