/*
 * Packs a selector and two untyped arguments so that one Runnable class can carry many different
 * deferred calls. run() casts the two arguments to the types the chosen branch expects and
 * forwards them. Most branches delegate to a static method of a library class. Two branches
 * complete a TaskCompletionSource, and two update a holder or a queue under its own lock. Any kind
 * outside 0 to 17 finishes a scheduled job. The creator must pair each kind with arguments of
 * matching types, or run() throws ClassCastException.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.room.TransactionExecutor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.o000000O_2;
import com.google.common.util.concurrent.o0000_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.OooOOOO_2;
import com.google.firebase.messaging.o000oOoO_2;

import im.crisp.client.external.ChatActivity;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

import app.tasks.TaskCompletionSource;

import app.components.PendingQueue;
import app.components.ProviderHolder;

import app.providers.ValueHolder;

import app.messaging.MessagingLock;

/**
 * Runs one of several deferred callbacks, selected by {@code kind}, with the two stored arguments.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run(); values 0 through 17 have their own case and every other value
     * falls to the job-finishing default.
     */
    public final int kind;
    /**
     * Untyped on purpose; its real type is fixed by kind and checked only when run() casts it.
     */
    public final Object first;
    /**
     * Second argument, also cast per branch; a mismatch surfaces as ClassCastException inside
     * run(), not at construction.
     */
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Every case ends in return, so no branch falls through into the next one.
        switch (kind) {
    case 0:
                FragmentStrictMode.OooO0O0((FragmentStrictMode.Policy) first, (Violation) second);
                return;
    case 1:
                FragmentStrictMode.OooO00o((String) first, (Violation) second);
                return;
    case 2:
                ViewTransition.OooO00o((ViewTransition) first, (View[]) second);
                return;
    case 3:
                ResourcesCompat.FontCallback.OooO00o((ResourcesCompat.FontCallback) first, (Typeface) second);
                return;
    case 4:
                SimpleBasePlayer.OooOOOo((SimpleBasePlayer) first, (o000000O_2) second);
                return;
    case 5:
                NetworkTypeObserver.OooO00o((NetworkTypeObserver) first, (NetworkTypeObserver.Listener) second);
                return;
    case 6:
                Util.OooO0O0((o0000_2) first, (o000000O_2) second);
                return;
    case 7:
                AudioRendererEventListener.EventDispatcher.OooOO0o((AudioRendererEventListener.EventDispatcher) first, (String) second);
                return;
    case 8:
                DefaultAudioSink.OooO00o((AudioSink.Listener) first, (AudioSink.AudioTrackConfig) second);
                return;
    case 9:
                SphericalGLSurfaceView.OooO0O0((SphericalGLSurfaceView) first, (SurfaceTexture) second);
                return;
    case 10:
                TransactionExecutor.OooO00o((Runnable) first, (TransactionExecutor) second);
                return;
    case 11:
                ((OooOOOO_2) first).OooO00o((Intent) second);
                return;
    case 12:
                FirebaseMessaging messaging = (FirebaseMessaging) first;
                TaskCompletionSource completionSource = (TaskCompletionSource) second;
                MessagingLock messagingLock = FirebaseMessaging.OooOO0O;
                try {
                    // If the computation or setResult throws, the exception is caught and stored
                    // on the task, so it reaches whoever waits on the task rather than escaping
                    // run().
                    completionSource.setResult(messaging.OooO00o());
                } catch (Exception e) {
                    completionSource.task.setException(e);
                }
                return;
    case 13:
                o000oOoO_2 taskSource = (o000oOoO_2) first;
                TaskCompletionSource completionSource1 = (TaskCompletionSource) second;
                try {
                    // Same pattern as kind 12: the produced value completes the task, and a thrown
                    // Exception becomes the task's failure.
                    completionSource1.setResult(taskSource.OooO00o());
                } catch (Exception e) {
                    completionSource1.task.setException(e);
                }
                return;
    case 14:
                ChatActivity.OooOOo((ChatActivity) first, (Intent) second);
                return;
    case 15:
                HandlerContext.OooO00o((CancellableContinuation) first, (HandlerContext) second);
                return;
    case 16:
                ProviderHolder holder = (ProviderHolder) first;
                ValueHolder value = (ValueHolder) second;
                // A holder accepts a provider only once; anything other than EMPTY_PROVIDER
                // already in place means provide ran before, so this throws.
                if (holder.provider != ProviderHolder.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                com.google.firebase.messaging.Oooo000_2 pending;
                // The pending handler is taken and cleared, and the provider is installed, inside
                // one lock on the holder, so code that also locks the holder sees both changes
                // together.
                synchronized (holder) {
                    pending = holder.pendingHandler;
                    holder.pendingHandler = null;
                    holder.provider = value;
                }
                // Dereferences pending, so a holder with no stored handler fails here with
                // NullPointerException.
                pending.getClass();
                return;
    case 17:
                PendingQueue queue = (PendingQueue) first;
                ValueHolder value1 = (ValueHolder) second;
                synchronized (queue) {
                    // A null resolvedValues means values are not resolved yet, so the holder is
                    // parked in pendingHolders; otherwise its value is read immediately and
                    // appended. The lock keeps this check and the add atomic.
                    if (queue.resolvedValues == null) {
                        queue.pendingHolders.add(value1);
                    } else {
                        queue.resolvedValues.add(value1.get());
                    }
                }
                return;
    default:
                JobService service = (JobInfoSchedulerService) first;
                JobParameters parameters = (JobParameters) second;
                int value2 = JobInfoSchedulerService.OooO00o;
                // Passing false as wantsReschedule tells the scheduler that this job is done and
                // is not to be run again for these parameters.
                service.jobFinished(parameters, false);
                return;
        }
    }
}
