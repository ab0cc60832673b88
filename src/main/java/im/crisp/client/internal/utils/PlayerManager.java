/*
 * Plays one media URI at a time through one shared ExoPlayer and reports to a single weakly held
 * PlaybackCallback. load or play chooses the current item and callback. The player listener turns
 * playing and state changes into callback calls posted to the main thread, and while playing, a
 * Timer task posts the position every 200 ms. attach and detachCallback let a view rebind to or
 * leave the current item. release frees the player, so the next getInstance builds a new manager.
 */
package im.crisp.client.internal.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class PlayerManager {
    private static final int PROGRESS_INTERVAL_MS = 200;
    /**
     * Shared manager; getInstance replaces it when it is null or its player has been released.
     */
    private static PlayerManager instance;
    /**
     * Item last given to load. Per-URI methods rebuild a MediaItem from their URI and act only
     * when it equals this one.
     */
    private MediaItem currentItem;
    /**
     * Held weakly so the manager never keeps a view alive; once the callback is collected,
     * findCallback returns null and notifications stop.
     */
    private WeakReference<PlaybackCallback> listenerRef;
    private ExoPlayer player;
    private TimerTask progressTask;
    /**
     * Timer tasks run on the timer's background thread, which is why each tick posts its work to
     * the main thread.
     */
    private final Timer timer = new Timer();
    /**
     * Only onIsPlayingChanged and onPlaybackStateChanged do anything; every other override is
     * empty.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        private static void notifyPlaying(PlaybackCallback playbackCallback, boolean z) {
            playbackCallback.onIsPlayingChanged(z);
        }

        @Override
        public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        }

        @Override
        public final void onAudioSessionIdChanged(int i) {
        }

        @Override
        public final void onAvailableCommandsChanged(Player.Commands commands) {
        }

        @Override
        public final void onCues(CueGroup cueGroup) {
        }

        @Override
        public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        @Override
        public final void onDeviceVolumeChanged(int i, boolean z) {
        }

        @Override
        public final void onEvents(Player player, Player.Events events) {
        }

        @Override
        public final void onIsLoadingChanged(boolean z) {
        }

        @Override
        public void onIsPlayingChanged(boolean z) {
            // The callback is looked up at event time; if none is held or it was collected,
            // neither the notification nor the progress change happens.
            PlaybackCallback callback = PlayerManager.getCallback(PlayerManager.this);
            if (callback != null) {
                // Only the notification is posted; progress ticks start or stop right away on the
                // listener's thread.
                MainThread.postToMainThread(() -> notifyPlaying(callback, z));
                if (z) {
                    PlayerManager.startProgress(PlayerManager.this, callback);
                } else {
                    PlayerManager.stopProgress(PlayerManager.this);
                }
            }
        }

        @Override
        public final void onLoadingChanged(boolean z) {
        }

        @Override
        public final void onMaxSeekToPreviousPositionChanged(long j) {
        }

        @Override
        public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        }

        @Override
        public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        @Override
        public final void onMetadata(Metadata metadata) {
        }

        @Override
        public final void onPlayWhenReadyChanged(boolean z, int i) {
        }

        @Override
        public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPlaybackStateChanged(int i) {
            // State 4 is ended: ticks stop, and pause plus seekToDefaultPosition rewind the
            // player, so a later play of the same URI starts again instead of sitting at the end.
            if (i == 4) {
                PlayerManager.stopProgress(PlayerManager.this);
                PlayerManager.getPlayer(PlayerManager.this).pause();
                PlayerManager.getPlayer(PlayerManager.this).seekToDefaultPosition();
            }
            // Every state, including ended, is then posted to the callback as a state call, not as
            // a position.
            PlayerManager.reportPosition(PlayerManager.this, i);
        }

        @Override
        public final void onPlaybackSuppressionReasonChanged(int i) {
        }

        @Override
        public final void onPlayerError(PlaybackException playbackException) {
        }

        @Override
        public final void onPlayerErrorChanged(@Nullable PlaybackException playbackException) {
        }

        @Override
        public final void onPlayerStateChanged(boolean z, int i) {
        }

        @Override
        public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        }

        @Override
        public final void onPositionDiscontinuity(int i) {
        }

        @Override
        public final void onRenderedFirstFrame() {
        }

        @Override
        public final void onRepeatModeChanged(int i) {
        }

        @Override
        public final void onSeekBackIncrementChanged(long j) {
        }

        @Override
        public final void onSeekForwardIncrementChanged(long j) {
        }

        @Override
        public final void onShuffleModeEnabledChanged(boolean z) {
        }

        @Override
        public final void onSkipSilenceEnabledChanged(boolean z) {
        }

        @Override
        public final void onSurfaceSizeChanged(int i, int i2) {
        }

        @Override
        public final void onTimelineChanged(Timeline timeline, int i) {
        }

        @Override
        public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        }

        @Override
        public final void onTracksChanged(Tracks tracks) {
        }

        @Override
        public final void onVideoSizeChanged(VideoSize videoSize) {
        }

        @Override
        public final void onVolumeChanged(float f) {
        }

        @Override
        public final void onCues(List list) {
        }

        @Override
        public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        }
    };

    public interface PlaybackCallback {
        void onBuffering();

        void onEnded();

        void onIsPlayingChanged(boolean z);

        void onPosition(long j);

        void onReady();

        void onStop();
    }

    private PlayerManager(@NonNull Context context) {
        this.player = new ExoPlayer.Builder(context).build();
        this.player.addListener(this.playerListener);
    }

    /**
     * Can be called repeatedly. The field is cleared because a cancelled TimerTask cannot be
     * scheduled again, so each start builds a new task.
     */
    private void cancelProgress() {
        TimerTask timerTask = this.progressTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.progressTask = null;
        }
    }

    @Nullable
    private PlaybackCallback findCallback() {
        WeakReference<PlaybackCallback> weakReference = this.listenerRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    private void notifyEnded(@NonNull PlaybackCallback playbackCallback) {
        notifyState(4, playbackCallback);
    }

    /**
     * Maps player states 1 (idle), 2 (buffering), 3 (ready) and 4 (ended) to the callback.
     */
    private void notifyState(int i, @NonNull PlaybackCallback playbackCallback) {
        // E.g. state 2 calls onBuffering and 1 calls onStop; values outside 1–4 are ignored.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return;
                    }
                    playbackCallback.onEnded();
                    return;
                }
                playbackCallback.onReady();
                return;
            }
            playbackCallback.onBuffering();
            return;
        }
        playbackCallback.onStop();
    }

    private void postPosition(int i) {
        PlaybackCallback findCallback = findCallback();
        if (findCallback != null) {
            // The state and callback are captured now, and the callback runs later on the main
            // thread.
            MainThread.postToMainThread(() -> notifyState(i, findCallback));
        }
    }

    /**
     * The listener is removed before release so no events arrive during teardown. The instance
     * stays in place, but its null player makes getInstance build a new one.
     */
    public static void release() {
        PlayerManager playerManager = instance;
        if (playerManager != null) {
            playerManager.cancelProgress();
            if (instance.player != null) {
                instance.player.removeListener(instance.playerListener);
                instance.player.release();
                instance.player = null;
            }
        }
    }

    private void scheduleProgress(@NonNull final PlaybackCallback playbackCallback) {
        // Cancelling first keeps at most one tick task running.
        cancelProgress();
        TimerTask timerTask = new TimerTask() {
            private void notifyPosition(PlaybackCallback playbackCallback2) {
                // The player field is read at tick time; after release it is null and the tick
                // reports nothing.
                ExoPlayer exoPlayer = PlayerManager.this.player;
                if (exoPlayer != null) {
                    playbackCallback2.onPosition(exoPlayer.getCurrentPosition());
                }
            }

            @Override
            public void run() {
                MainThread.postToMainThread(() -> notifyPosition(playbackCallback));
            }
        };
        this.progressTask = timerTask;
        // The first tick fires at once and then every 200 ms; each tick only posts, so the
        // position is read on the main thread.
        this.timer.schedule(timerTask, 0L, 200L);
    }

    /**
     * For the current item this rebinds the callback and replays the state and playing flag
     * synchronously, restarting ticks if playing. For any other URI the callback only gets
     * onEnded, and the held callback stays as it was.
     */
    public void attach(@NonNull Uri uri, @NonNull PlaybackCallback playbackCallback) {
        if (MediaItem.fromUri(uri).equals(this.currentItem)) {
            this.listenerRef = new WeakReference<>(playbackCallback);
            notifyState(this.player.getPlaybackState(), playbackCallback);
            boolean isPlaying = this.player.isPlaying();
            playbackCallback.onIsPlayingChanged(isPlaying);
            if (isPlaying) {
                scheduleProgress(playbackCallback);
                return;
            }
            return;
        }
        notifyEnded(playbackCallback);
    }

    /**
     * Only acts for the current item. It stops ticks, gives the leaving callback onEnded and drops
     * it, but the player itself is not paused.
     */
    public void detachCallback(@NonNull Uri uri, @NonNull PlaybackCallback playbackCallback) {
        if (MediaItem.fromUri(uri).equals(this.currentItem)) {
            cancelProgress();
            notifyEnded(playbackCallback);
            this.listenerRef = null;
        }
    }

    @NonNull
    public static PlayerManager getInstance(@NonNull Context context) {
        PlayerManager playerManager = instance;
        // A released manager still exists but has a null player, so it counts as absent here.
        if (playerManager == null || playerManager.player == null) {
            instance = new PlayerManager(context);
        }
        return instance;
    }

    /**
     * The same URI only resumes with play(), ignoring the callback and speed. A new URI stops and
     * clears the old item, takes the new callback, and stores currentItem before setSpeed, whose
     * match check would otherwise skip it. Play-when-ready then starts playback once prepare
     * finishes.
     */
    public void load(@NonNull Uri uri, @NonNull PlaybackCallback playbackCallback, float f) {
        MediaItem fromUri = MediaItem.fromUri(uri);
        if (fromUri.equals(this.currentItem)) {
            this.player.play();
            return;
        }
        this.player.stop();
        this.player.clearMediaItems();
        this.listenerRef = new WeakReference<>(playbackCallback);
        this.currentItem = fromUri;
        this.player.setMediaItem(fromUri);
        setSpeed(uri, f);
        this.player.setPlayWhenReady(true);
        this.player.prepare();
    }

    public void pause(@NonNull Uri uri) {
        if (MediaItem.fromUri(uri).equals(this.currentItem)) {
            this.player.pause();
        }
    }

    /**
     * Normal speed 1.0 only applies when this URI is new; the current item keeps its speed.
     */
    public void play(@NonNull Uri uri, @NonNull PlaybackCallback playbackCallback) {
        load(uri, playbackCallback, 1.0f);
    }

    /**
     * Ignored for any URI other than the current one, so setting a speed for B while A plays does
     * nothing.
     */
    public void setSpeed(@NonNull Uri uri, float f) {
        if (MediaItem.fromUri(uri).equals(this.currentItem)) {
            this.player.setPlaybackSpeed(f);
        }
    }

    public static void dispatchState(PlayerManager playerManager, int i, PlaybackCallback playbackCallback) {
        playerManager.dispatchStateChange(i, playbackCallback);
    }

    /**
     * Static forwarders that the anonymous listener uses to reach the manager's members.
     */
    public static ExoPlayer getPlayer(PlayerManager playerManager) {
        return playerManager.player;
    }

    public static PlaybackCallback getCallback(PlayerManager playerManager) {
        return playerManager.findCallback();
    }

    public static void reportPosition(PlayerManager playerManager, int i) {
        playerManager.postPosition(i);
    }

    public static void stopProgress(PlayerManager playerManager) {
        playerManager.cancelProgress();
    }

    public static void startProgress(PlayerManager playerManager, PlaybackCallback playbackCallback) {
        playerManager.scheduleProgress(playbackCallback);
    }

    private void dispatchStateChange(int i, @NonNull PlaybackCallback playbackCallback) {
        notifyState(i, playbackCallback);
    }
}
