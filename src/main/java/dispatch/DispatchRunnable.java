/*
 * Defers one action on a single target object, chosen by an integer selector, so this one Runnable
 * class can stand in for many small posted tasks. run() casts the target to the class its selector
 * needs and makes one call on it, so a target of the wrong class throws ClassCastException only
 * when the task runs, not when it is built. Selector 11 joins a queue of strings and stores the
 * result in shared preferences while holding the queue's lock. Any selector outside 0–13, negative
 * ones included, takes the default branch.
 */
package dispatch;

import prefs.PreferenceBatchWriter;

import progress.ProgressListener;

import android.content.SharedPreferences;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;

import com.airbnb.lottie.o000OOo_2;
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.messaging.o000000O_2;
import com.google.firebase.messaging.o00Ooo_2;

import im.crisp.client.external.ChatActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;

import util.CloseableResource;

import app.tasks2.Marker;

import scheduling.ScheduledTask;

public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction; it picks the branch in run() and so fixes which class the target must
     * have.
     */
    public final int type;
    /**
     * The object the chosen action runs on; for selector 11 it is a PreferenceBatchWriter, for the
     * default branch the owner whose marker runs the task.
     */
    public final Object target;

    public DispatchRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LeadingLoadStateAdapter.OooO00o((LeadingLoadStateAdapter<?>) this.target);
                break;
            case 1:
                Carousel.OooO00o((Carousel) this.target);
                break;
            case 2:
                DefaultAnalyticsCollector.OoooO00((DefaultAnalyticsCollector) this.target);
                break;
            case 3:
                DefaultPreloadManager.OooO0oo((DefaultPreloadManager) this.target);
                break;
            case 4:
                PlaybackVideoGraphWrapper.OooO0O0((PlaybackVideoGraphWrapper) this.target);
                break;
            case 5:
                RoomTrackingLiveData$observer$1.OooO00o((RoomTrackingLiveData<?>) this.target);
                break;
            case 6:
                ProgressListener.handleStream((ByteArrayInputStream) this.target);
                break;
            case 7:
                ((o000OOo_2) this.target).OooO0Oo();
                break;
            case 8:
                MaterialButton.OooO00o((MaterialButton) this.target);
                break;
            case 9:
                CarouselLayoutManager.OooOO0O((CarouselLayoutManager) this.target);
                break;
            case 10:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                break;
            case 11:
                final PreferenceBatchWriter preferenceBatchWriter = (PreferenceBatchWriter) target;
                // Locking the queue keeps any code that also locks it from changing the queue
                // mid-join, so the stored string reflects one consistent set of entries.
                synchronized ((ArrayDeque) preferenceBatchWriter.queue) {
                    final SharedPreferences.Editor editor = ((SharedPreferences) preferenceBatchWriter.preferences).edit();
                    final String key = (String) preferenceBatchWriter.preferenceKey;
                    final StringBuilder builder = new StringBuilder();
                    // every entry, including the last one, is followed by the separator
                    for (String item : (ArrayDeque<String>) preferenceBatchWriter.queue) {
                        builder.append(item);
                        builder.append((String) preferenceBatchWriter.separator);
                    }
                    // commit() writes synchronously and returns success, which is ignored here;
                    // e.g. queue "a","b" with separator ";" stores "a;b;", and an empty queue
                    // stores an empty string.
                    editor.putString(key, builder.toString()).commit();
                }
                break;
            case 12:
                ((o000000O_2) this.target).OooO00o.getAction();
                ((o000000O_2) this.target).OooO0O0.OooO0OO(null);
                break;
            case 13:
                ChatActivity.OooOOo0((ChatActivity) this.target);
                break;
            default:
                // The owner's marker is used as a CloseableResource, which runs a new
                // ScheduledTask built from the owner with selector 1.
                final o00Ooo_2 owner = (o00Ooo_2) this.target;
                final Marker marker = (Marker) owner.OooO0Oo;
                ((CloseableResource) marker).runGuarded(new ScheduledTask(owner, 1));
                break;
        }
    }
}
