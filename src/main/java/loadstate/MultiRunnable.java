/*
 * Defers one call that needs up to three inputs: a target, an argument and an extra object,
 * interpreted by an integer selector. run() casts the three objects to the classes the selector
 * expects and calls one action with them; a mismatch throws ClassCastException at run time.
 * Selector 6 lets a service handle an intent and always completes a task source afterwards. Any
 * selector from 7 up, or negative, schedules a transport event: it looks up a backend by name,
 * logs and stops when none is found, and otherwise hands a task to the runtime's callback. The
 * four-argument transport constructor builds that last case directly.
 */
package loadstate;

import app.transport.backend.BackendConfig;

import delivery.TransportBackend;

import app.transport.TransportContext;
import events.TransportContextData;
import app.transport.EventPriority;

import android.content.Intent;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.Oooo000_2;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.google.common.util.concurrent.o000000O_2;
import com.google.common.util.concurrent.o0000_2;
import com.google.common.util.concurrent.o0OoOo0_2;
import com.google.firebase.messaging.EnhancedIntentService;

import app.tasks.TaskCompletionSource;

import util.CloseableResource;

import transport.TransportRuntime;

public final class MultiRunnable implements Runnable {
    /**
     * Receiver of the action: for example the service in case 6 or the TransportRuntime in the
     * default branch.
     */
    public final Object target;
    public final int type;
    /**
     * Second input; holds the Intent in case 6 and the TransportContextData, which carries the
     * backend name, in the default branch.
     */
    public final Object argument;
    /**
     * Third input; holds the TaskCompletionSource in case 6 and the TransportContext in the
     * default branch.
     */
    public final Object extra;

    public MultiRunnable(Object target, int type, Object argument, Object extra) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Copies the fields into locals once so every branch reads the same values.
        final int type = this.type;
        final Object extra = this.extra;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (type) {
            case 0:
                TrailingLoadStateAdapter.OooO0OO((RecyclerView.LayoutManager) target, (TrailingLoadStateAdapter) argument, (RecyclerView) extra);
                break;
            case 1:
                Util.OooO0OO((o000000O_2) target, (o0000_2) argument, (o0OoOo0_2) extra);
                break;
            case 2:
                Util.OooO00o((o0000_2) target, (Runnable) argument, extra);
                break;
            case 3:
                AudioRendererEventListener.EventDispatcher.OooO0oo((AudioRendererEventListener.EventDispatcher) target, (Format) argument, (DecoderReuseEvaluation) extra);
                break;
            case 4:
                DrmSessionEventListener.EventDispatcher.OooO0o0((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) argument, (Exception) extra);
                break;
            case 5:
                BasePreloadManager.OooO0Oo((BasePreloadManager) target, (PreloadException) argument, (MediaSource) extra);
                break;
            case 6:
                final EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.target;
                final Intent intent = (Intent) this.argument;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                final int ignored = EnhancedIntentService.OooO00o;
                enhancedIntentService.getClass();
                // The finally completes the task source with null even when handleIntent throws,
                // so anything waiting on that task is released; the exception still propagates to
                // the caller of run().
                try {
                    enhancedIntentService.handleIntent(intent);
                    // Returning from inside try still runs the finally block before run() exits.
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            default:
                final TransportRuntime transportRuntime = (TransportRuntime) this.target;
                final TransportContextData transportContextData = (TransportContextData) this.argument;
                final String backendName = transportContextData.backendName;
                final TransportContext transportContext = (TransportContext) this.extra;
                transportRuntime.getClass();
                try {
                    // Backends are looked up by the name taken from the event's context data.
                    final TransportBackend backend = transportRuntime.backend.get(backendName);
                    // A null result means no backend is registered under that name; e.g. name "x"
                    // logs "Transport backend 'x' is not registered" and nothing is scheduled.
                    if (backend == null) {
                        final String format = String.format("Transport backend '%s' is not registered", backendName);
                        TransportRuntime.LOGGER.warning(format);
                        new IllegalArgumentException(format);
                        return;
                    }
                    ((CloseableResource) transportRuntime.callback).runGuarded(
                            new Oooo000_2(transportRuntime, 6, transportContextData, ((BackendConfig) backend).transform(transportContext)));
                } catch (Exception ex) {
                    // Any exception from the lookup, transform or scheduling is logged with its
                    // message and not rethrown, so run() returns normally.
                    TransportRuntime.LOGGER.warning("Error scheduling event " + ex.getMessage());
                }
                break;
        }
    }

    /**
     * Builds the transport-scheduling case by fixing the selector at 7, which the default branch
     * handles.
     */
    public MultiRunnable(TransportRuntime transportRuntime, TransportContextData transportContextData, EventPriority eventPriority, TransportContext transportContext) {
        this.type = 7;
        this.target = transportRuntime;
        this.argument = transportContextData;
        this.extra = transportContext;
    }
}
