/*
 * Holds the collaborators a transport runtime needs: an executor, a backend registry, a store, a
 * synchronization guard and a Marker. All of them are assigned once in the constructor, with no
 * checks.
 */
package transport;

import backends.BackendRegistry;

import core.TransportCore;

import com.google.common.reflect.o0OOO0o;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import synchronization.SynchronizationGuard;
import app.tasks2.Marker;

public final class TransportRuntime implements TransportComponent {
    /**
     * The logger is named after TransportCore, not after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportCore.class.getName());
    public final Executor executor;
    public final BackendRegistry backend;
    public final o0OOO0o registry;
    public final SynchronizationGuard listener;
    public final Marker callback;

    public TransportRuntime(Executor executor, BackendRegistry backend2, o0OOO0o eventStore, SynchronizationGuard synchronizationGuard, Marker workScheduler) {
        this.executor = executor;
        this.backend = backend2;
        // Field names differ from the parameter names: registry gets eventStore, listener gets the
        // guard, and callback gets workScheduler.
        this.registry = eventStore;
        this.listener = synchronizationGuard;
        this.callback = workScheduler;
    }

}
