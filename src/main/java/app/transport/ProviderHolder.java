/*
 * Closeable holder of two MessagingLock values and four Providers.
 */
package app.transport;

import java.io.Closeable;
import java.io.IOException;

import app.holder.MessagingLock;

import util.ManagedResource;

import javax.inject.Provider;

public final class ProviderHolder implements Closeable {
    public MessagingLock firstValue;
    public MessagingLock secondValue;
    public Provider lazyFirst;
    public Provider lazySecond;
    public Provider lazyThird;
    public Provider lazyResource;

    /**
     * Calls get on lazyResource at close time, so lazyResource must already be set.
     */
    @Override
    public final void close() throws IOException {
        ((ManagedResource) lazyResource.get()).close();
    }
}
