/*
 * Carries a Context and a verified flag, both public and final, fixed at construction and read
 * directly by users.
 */
package certificates;

import android.content.Context;

/**
 * The context-bound store that MessagingLock builds for its Context kinds other than 8.
 */
public final class CertificateStore {
    public final Context context;
    public final boolean verified;

    public CertificateStore(Context context, boolean verified) {
        this.context = context;
        this.verified = verified;
    }
}
