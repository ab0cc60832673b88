package signature;

import digest.DigestSource;

import java.security.MessageDigest;

/**
 * Contributes nothing to a digest. It holds no state, so the single shared INSTANCE serves every
 * caller.
 */
public final class EmptySignature implements DigestSource {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // no-op
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
