/*
 * Shows an audio message row with a play/pause toggle, a progress bar, a playback speed button and
 * a duration label, and relays user actions to the shared PlayerManager for the row's audio URI.
 * bind stores the URI and duration and resets speed and enabled state. registerPlayer and
 * unregisterPlayer then attach and detach this holder as the playback callback, together with the
 * button listeners. Player callbacks drive the UI back: buffering disables the controls, readiness
 * re-enables them, play state swaps the duration and speed views, and position updates move the
 * bar as a percentage of the known duration.
 */
package im.crisp.client.internal.chatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import im.crisp.client.R;
import im.crisp.client.internal.content.AudioPayload;
import im.crisp.client.internal.session.TextUtils2;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.PlayerManager;

final class AudioViewHolder extends MessageRowViewHolder implements PlayerManager.PlaybackCallback {

  /**
   * Alpha for the disabled color of icons, speed text, duration text and the track background.
   */
  private static final float DISABLED_ALPHA = 0.38f;

  /**
   * Alpha for the disabled color of button backgrounds, progress and thumb; it is lower than
   * DISABLED_ALPHA, so these fade more than the labels do.
   */
  private static final float DISABLED_TRACK_ALPHA = 0.12f;

  private final MaterialCardView contentCard;
  private final MaterialButton stateButton;
  private final AppCompatSeekBar seekBar;
  private final MaterialButton speedButton;
  private final TextView durationView;
  /**
   * Current rate. It is passed to the player on each load and reset to ONE by every bind.
   */
  private @NonNull PlaybackSpeed speed = PlaybackSpeed.ONE;
  /**
   * Key used for every PlayerManager call from this row. Only bind sets it, so bind must run
   * before registerPlayer or any control is used.
   */
  private Uri audioUri;
  /**
   * Total length in seconds from the payload. It is shown in durationView and is the divisor for
   * the progress percentage.
   */
  private int durationSeconds;

  @SuppressLint("ClickableViewAccessibility")
  public AudioViewHolder(@NonNull View itemView) {
    super(itemView);

    contentCard = itemView.findViewById(R.id.crisp_sdk_message_content);
    stateButton = itemView.findViewById(R.id.crisp_sdk_audio_control_state);

    seekBar = itemView.findViewById(R.id.crisp_sdk_audio_seek);
    seekBar.setOnTouchListener(new DelegatingTouchListener());

    speedButton = itemView.findViewById(R.id.crisp_sdk_audio_control_speed);
    // Bottom padding mirrors the top padding
    speedButton.setPadding(
        speedButton.getPaddingLeft(),
        speedButton.getPaddingTop(),
        speedButton.getPaddingRight(),
        speedButton.getPaddingTop()
    );

    durationView = itemView.findViewById(R.id.crisp_sdk_audio_duration);
  }

  /**
   * Registers this holder for audioUri first and installs the button listeners after;
   * unregisterPlayer undoes the two steps in reverse order.
   */
  public void registerPlayer() {
    PlayerManager.getInstance(itemView.getContext()).attach(audioUri, this);

    attachListeners();
  }

  public void unregisterPlayer() {
    // Listeners are removed before the callback is detached, so a tap during teardown cannot start
    // or pause playback for this row.
    detachListeners();

    PlayerManager.getInstance(itemView.getContext()).detachCallback(audioUri, this);
  }

  @Override
  public void setAligned(boolean isAligned) {
    super.setAligned(isAligned);

    // Theming is redone on every alignment change because the card, control and label colors all
    // depend on isAligned.
    applyTheme(itemView.getContext(), isAligned);
  }

  private void applyTheme(@NonNull Context context, boolean isAligned) {
    setStatusTexts(context);

    final Resources resources = context.getResources();
    final ThemeColor themeColor = ThemeColor.getThemeColor();
    final int regularColor = themeColor.getRegular(context);
    final int foregroundColor = themeColor.getReverse(context);
    final int tintColor = themeColor.getShade900(context);

    final int mineContentColor = resources.getColor(R.color.crisp_sdk_chat_messages_audio_mine_foreground);
    final int surfaceContainerLow = resources.getColor(R.color.crisp_sdk_surfaceVariant);

    // Apply content color based on alignment
    contentCard.setCardBackgroundColor(isAligned ? surfaceContainerLow : regularColor);

    // Create state list for icon tinting
    final int[][] iconStates = new int[][]{
        new int[]{android.R.attr.state_enabled},
        new int[]{}
    };
    // The enabled state comes before the empty state because a ColorStateList returns the first
    // matching entry, and an empty state set matches every view; in the reverse order the fallback
    // color would always win.
    final ColorStateList iconTintList = new ColorStateList(iconStates, new int[]{
        foregroundColor,
        ColorStates.withAlpha(foregroundColor, DISABLED_ALPHA)
    });
    stateButton.setIconTint(iconTintList);
    speedButton.setTextColor(iconTintList);

    // Create state list for background and item tinting
    final int controlColor = isAligned ? regularColor : tintColor;
    // Unaligned rows paint the card in regularColor, so their controls use shade 900 instead.
    // Aligned rows use regularColor on the surface-variant card.
    final ColorStateList controlTintList =
        new ColorStateList(iconStates, new int[]{
            controlColor,
            ColorStates.withAlpha(controlColor, DISABLED_TRACK_ALPHA)
        });
    stateButton.setBackgroundTintList(controlTintList);
    speedButton.setBackgroundTintList(controlTintList);
    seekBar.setProgressTintList(controlTintList);
    seekBar.setThumbTintList(controlTintList);

    // Create state list for text fields
    final int labelColor = isAligned ? mineContentColor : foregroundColor;
    // Aligned rows use the audio-specific foreground color for labels and the track background,
    // and other rows use the reverse theme color. Both fade to DISABLED_ALPHA when disabled.
    final ColorStateList textTintList = new ColorStateList(iconStates, new int[]{
        labelColor,
        ColorStates.withAlpha(labelColor, DISABLED_ALPHA)
    });
    seekBar.setProgressBackgroundTintList(textTintList);
    durationView.setTextColor(textTintList);
  }

  private void attachListeners() {
    stateButton.addOnCheckedChangeListener(this::onPlayToggled);
    speedButton.setOnClickListener(new SwitchClickListener(this, 0));
  }

  /**
   * All three controls stay disabled while the audio buffers, until onReady turns them back on.
   */
  @Override
  public void onBuffering() {
    setControlsEnabled(false);
  }

  @Override
  public void onReady() {
    setControlsEnabled(true);
  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    stateButton.setChecked(isPlaying);
    // While playing, only the speed button shows; when not playing, only the duration shows.
    // INVISIBLE rather than GONE keeps each view's layout space.
    durationView.setVisibility(isPlaying ? View.INVISIBLE : View.VISIBLE);
    speedButton.setVisibility(!isPlaying ? View.INVISIBLE : View.VISIBLE);
  }

  @Override
  public void onEnded() {
    // Reaching the end is handled the same as a stop: the button is unchecked, duration is shown
    // and the bar is reset.
    onStop();
  }

  @Override
  public void onStop() {
    stateButton.setChecked(false);
    durationView.setVisibility(View.VISIBLE);
    speedButton.setVisibility(View.INVISIBLE);

    // -1 tells updateSeekProgress to reset the bar to 0.
    updateSeekProgress(-1);
  }

  @Override
  public void onPosition(long duration) {
    // updateSeekProgress scales this value as milliseconds against durationSeconds.
    updateSeekProgress(duration);
  }

  private void onPlayToggled(@NonNull MaterialButton button, boolean isChecked) {
    // Checking the button loads audioUri at the current speed, and unchecking it calls pause for
    // audioUri.
    if (isChecked) {
      PlayerManager.getInstance(itemView.getContext()).load(audioUri, this, speed.value);
    } else {
      PlayerManager.getInstance(itemView.getContext()).pause(audioUri);
    }
  }

  private void detachListeners() {
    stateButton.clearOnCheckedChangeListeners();
    speedButton.setOnClickListener(null);
  }

  static void onSpeedClickStatic(AudioViewHolder holder, View v) {
    holder.onSpeedClick(v);
  }

  private void onSpeedClick(View v) {
    // Speed cycles 1x → 1.5x → 2x → 1x. The label is updated first, then the new rate is pushed to
    // the player for audioUri.
    setPlaybackSpeed(PlaybackSpeed.next(speed));
    PlayerManager.getInstance(itemView.getContext()).setSpeed(audioUri, speed.value);
  }

  public void bind(@NonNull AudioPayload content) {
    // The payload URL is converted through its string form into an Android Uri, which identifies
    // this row in every PlayerManager call.
    this.audioUri = Uri.parse(content.getUrl().toString());
    this.durationSeconds = content.getDuration();

    // A reused holder can still carry a changed speed or disabled controls from a previous
    // message, so bind resets both.
    setPlaybackSpeed(PlaybackSpeed.ONE);
    setControlsEnabled(true);
    showDuration(durationSeconds);
  }

  private void setPlaybackSpeed(@NonNull PlaybackSpeed speed) {
    this.speed = speed;
    // getText yields a string resource id, looked up by name, and setText resolves it for the
    // current locale.
    speedButton.setText(speed.getText(itemView.getContext()));
  }

  /**
   * The three controls are always toggled together, so their tint lists switch between the full
   * and faded colors as one.
   */
  private void setControlsEnabled(boolean enabled) {
    stateButton.setEnabled(enabled);
    seekBar.setEnabled(enabled);
    speedButton.setEnabled(enabled);
  }

  private void updateSeekProgress(long duration) {
    int progress = 0;
    // Example: position 15000 with a 60-second duration gives 15000*100/60000 = 25 percent. A
    // duration of 0 or less shows a full bar of 100 instead of dividing by zero, and -1 gives 0.
    if (duration != -1L) {
      // -1 is passed on stop to reset the progress
      progress = this.durationSeconds > 0
          ? (int) ((duration * 100) / (this.durationSeconds * 1000))
          : 100;
    }

    // The animated setProgress overload exists only from API 24 (N); older versions jump straight
    // to the value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      seekBar.setProgress(progress, true);
    } else {
      seekBar.setProgress(progress);
    }
  }

  private void showDuration(long duration) {
    durationView.setText(TextUtils2.formatDuration(duration));
  }

  /**
   * Always returns true. As an OnTouchListener result, this marks the event as consumed, so the
   * view's own touch handling is skipped.
   */
  static boolean onSeekTouch(View view, MotionEvent event) {
    return consumeTouch(view, event);
  }

  private static boolean consumeTouch(View view, MotionEvent event) {
    return true;
  }

  /**
   * Rates offered by the speed button; value is the multiplier passed to PlayerManager.
   */
  public enum PlaybackSpeed {
    ONE(1.0f),
    ONE_HALF(1.5f),
    TWO(2.0f);

    private final float value;

    PlaybackSpeed(float value) {
      this.value = value;
    }

    /**
     * TWO, and any value not listed, wrap back to ONE.
     */
    private static PlaybackSpeed next(@NonNull PlaybackSpeed speed) {
      switch (speed) {
        case ONE:
          return ONE_HALF;
        case ONE_HALF:
          return TWO;
        case TWO:
        default:
          return ONE;
      }
    }

    /**
     * Looks the label up by resource name through DisplayUtils. The names carry the rate, for
     * example crisp_sdk_audio_speed_1.5 for ONE_HALF.
     */
    private @StringRes int getText(@NonNull Context context) {
      switch (this) {
        case ONE_HALF:
          return DisplayUtils.getStringResourceId(context, "crisp_sdk_audio_speed_1.5");
        case TWO:
          return DisplayUtils.getStringResourceId(context, "crisp_sdk_audio_speed_2");
        case ONE:
        default:
          return DisplayUtils.getStringResourceId(context, "crisp_sdk_audio_speed_1");
      }
    }
  }
}
