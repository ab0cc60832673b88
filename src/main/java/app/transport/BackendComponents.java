/*
 * Implements ComponentSource by holding a raw Set of components, a TransportContextData and an
 * EventStore in public final fields, which the constructor assigns exactly as given.
 */
package app.transport;

import component.ComponentSource;

import java.util.Set;

public final class BackendComponents implements ComponentSource {
    public final Set components;

    public final TransportContextData context;
    public final EventStore extras;

    public BackendComponents(Set components, TransportContextData context, EventStore extras) {
        this.components = components;
        this.context = context;
        this.extras = extras;
    }
}
