/*
 * Object stream that checks each class name before it is resolved, and throws
 * InvalidClassException for dotted names outside the im.crisp.client and java packages.
 */
package im.crisp.client.internal.session;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads the store's cached objects, refusing any class that is not the SDK's own or the JDK's.
 */
public final class SafeObjectInputStream extends ObjectInputStream {

    public SafeObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName().replaceFirst("^\\[+L", "");
        if (!name.startsWith("im.crisp.client.") && !name.startsWith("java.") && !name.startsWith("[")
                && name.indexOf('.') >= 0) {
            throw new InvalidClassException(name, "Unexpected class in cache");
        }
        return super.resolveClass(desc);
    }
}
