/*
 * A Glide Key that adds nothing to the disk-cache digest, so cache keys built with it are
 * unaffected; one shared static instance is provided.
 */
package signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // no-op
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
