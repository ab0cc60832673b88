/*
 * Base class for TransportContextData: newBuilder returns a TransportContextBuilder preset to
 * Priority.DEFAULT, and toString renders backend, priority and payload.
 */
package app.transport;

import android.util.Base64;

import com.google.android.datatransport.Priority;

public abstract class TransportContextBase {
    public static TransportContextBuilder newBuilder() {
        TransportContextBuilder builder = new TransportContextBuilder();
        Priority priority = Priority.DEFAULT;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.priority = priority;
        return builder;
    }

    @Override
    public final String toString() {
        // The cast means toString works only on TransportContextData instances; any other subclass
        // throws ClassCastException.
        TransportContextData o = (TransportContextData) this;
        byte[] bArr = o.payload;
        // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks. A null payload is
        // passed on as an empty string instead of being encoded.
        String encode = bArr == null ? "" : Base64.encodeToString(bArr, 2);
        StringBuilder sb = new StringBuilder("TransportContext(");
        sb.append(o.backend);
        sb.append(", ");
        sb.append(o.priority);
        sb.append(", ");
        return StringFormatter.appendAndBuild(sb, encode, ")");
    }
}
