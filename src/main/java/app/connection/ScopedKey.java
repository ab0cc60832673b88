/*
 * Immutable key pairing an Api with a name for use in hash-based collections. The hash is fixed
 * when the key is built, and equals compares target and name null-safely.
 */
package app.connection;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ScopedKey {

    public final Api target;
    public final String name;
    public final int hash;

    public ScopedKey(Api apiCallback, String str) {
        this.target = apiCallback;
        this.name = str;
        // Hash is computed once; Api.ApiOptions.NO_OPTIONS stands in for options, so keys differ only
        // by target and name.
        this.hash = Arrays.hashCode(new Object[]{apiCallback, Api.ApiOptions.NO_OPTIONS, str});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScopedKey)) {
            return false;
        }
        ScopedKey aKey = (ScopedKey) obj;
        // Objects.equal is null-safe, so two keys that both have a null target pass this check.
        if (!Objects.equal(this.target, aKey.target)) {
            return false;
        }
        Api.ApiOptions options = Api.ApiOptions.NO_OPTIONS;
        return Objects.equal(options, options) && Objects.equal(this.name, aKey.name);
    }

    @Override
    public final int hashCode() {
        // Returns the cached hash. Both fields are final, so it stays consistent with equals.
        return this.hash;
    }
}
