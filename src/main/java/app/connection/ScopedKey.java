package app.connection;

import java.util.Arrays;

import api.ApiCallback;
import gms.client.broker.ActivityChecks;
import client.ClientOptions;

public final class ScopedKey {

    public final ApiCallback target;
    public final String name;
    public final int hash;

    public ScopedKey(ApiCallback apiCallback, String str) {
        this.target = apiCallback;
        this.name = str;
        // Hash is computed once; ClientOptions.DEFAULT stands in for options, so keys differ only
        // by target and name.
        this.hash = Arrays.hashCode(new Object[]{apiCallback, ClientOptions.DEFAULT, str});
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
        if (!ActivityChecks.equal(this.target, aKey.target)) {
            return false;
        }
        ClientOptions options = ClientOptions.DEFAULT;
        // Options are always DEFAULT on both sides, so this check is always equal; equality rests
        // on target and name.
        return ActivityChecks.equal(options, options) && ActivityChecks.equal(this.name, aKey.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
