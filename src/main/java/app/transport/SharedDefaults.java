/*
 * Holds one DefaultHelper, created at class initialization and shared through a static field.
 */
package app.transport;

import gms.client.broker.DefaultHelper;

public abstract class SharedDefaults {
    public static final DefaultHelper helper = new DefaultHelper();
}
