package app.transport;

import java.io.Closeable;

import app.holder.MessagingLock;

import util.ManagedResource;

import provider.LazyProvider;

public final class ProviderHolder implements Closeable {
    public MessagingLock firstValue;
    public MessagingLock secondValue;
    public LazyProvider lazyFirst;
    public LazyProvider lazySecond;
    public LazyProvider lazyThird;
    public LazyProvider lazyResource;

    /**
     * Releases only the object behind lazyResource; the other fields are left untouched.
     */
    @Override
    public final void close() {
        ((ManagedResource) lazyResource.get()).close();
    }
}
