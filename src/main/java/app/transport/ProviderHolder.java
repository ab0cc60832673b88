package app.transport;

import java.io.Closeable;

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
     * Releases only the object behind lazyResource; the other fields are left untouched.
     */
    @Override
    public final void close() {
        ((ManagedResource) lazyResource.get()).close();
    }
}
