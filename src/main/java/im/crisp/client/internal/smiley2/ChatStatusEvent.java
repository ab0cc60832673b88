/*
 * Enumerates smileys and maps each one to a Gson name, a drawable resource key, a detection regex
 * and a canonical text form. getSmileySpans runs each regex from getList over a string, loads
 * bitmaps through getDrawable and getDrawableResId, and returns SmileySpan objects.
 * getSmiledString applies those spans to a SpannableStringBuilder, and MarkdownRenderer's listener
 * applies them to rendered text. A match whose whole length equals the given length gets the LARGE
 * size; every other match gets SMALL.
 */
package im.crisp.client.internal.smiley2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.annotations.SerializedName;

/** Smileys that are shown as images in text. */
public enum ChatStatusEvent {
  @SerializedName("angry")
  ANGRY("angry"),
  @SerializedName("blushing")
  BLUSHING("blushing"),
  @SerializedName("confused")
  CONFUSED("confused"),
  @SerializedName("cool")
  COOL("cool"),
  @SerializedName("crying")
  CRYING("crying"),
  @SerializedName("embarrased")
  EMBARRASED("embarrased"),
  @SerializedName("heart")
  HEART("heart"),
  @SerializedName("laughing")
  LAUGHING("laughing"),
  @SerializedName("sad")
  SAD("sad"),
  @SerializedName("sick")
  SICK("sick"),
  /**
   * The JSON name and the drawable key differ here ('big-smile' versus 'bigsmile'), and likewise
   * for SMALL_SMILE and THUMBS_UP.
   */
  @SerializedName("big-smile")
  BIG_SMILE("bigsmile"),
  @SerializedName("small-smile")
  SMALL_SMILE("smallsmile"),
  @SerializedName("surprised")
  SURPRISED("surprised"),
  @SerializedName("thumbs-up")
  THUMBS_UP("thumbsup"),
  @SerializedName("tongue")
  TONGUE("tongue"),
  @SerializedName("winking")
  WINKING("winking"),
  /**
   * NONE has a key, but getRegex returns null and toText returns an empty string for it, and
   * getList leaves it out.
   */
  @SerializedName("none")
  NONE("none");

  /** Size of a smiley drawable. */
  public enum SmileySize {
    /** Small smiley size. */
    SMALL(16),
    /** Large smiley size. */
    LARGE(32);

    private final int size;

    SmileySize(int size) {
      this.size = size;
    }

    public static int getSize(SmileySize smileySize) {
      return smileySize.size;
    }
  }
    /**
     * Every pattern has three groups: group 1 is start of text, whitespace or '(', group 2 is the
     * smiley, and group 3 is end of text, whitespace or ')'. A smiley joined to other text, as in
     * "a:)", therefore does not match.
     */
    private static final Pattern REGEX_ANGRY =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");
    private static final Pattern REGEX_BLUSHING =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");
    private static final Pattern REGEX_CONFUSED =
        Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");
    /**
     * Accepts an ASCII apostrophe or U+2019, with '-' after the quote as in ":'-(", whereas
     * LAUGHING puts '-' before the quote as in ":-'D".
     */
    private static final Pattern REGEX_CRYING =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|\u2019)(?:-)?\\()($|\\s|\\))");
    private static final Pattern REGEX_EMBARRASED =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");
    private static final Pattern REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");
    private static final Pattern REGEX_LAUGHING =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|\u2019)D)($|\\s|\\))");
    /**
     * '|' is accepted too, so ":|" and "=-|" count as SAD.
     */
    private static final Pattern REGEX_SAD =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");
    private static final Pattern REGEX_SICK =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");
    private static final Pattern REGEX_BIG_SMILE =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");
    private static final Pattern REGEX_SMALL_SMILE =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_SURPRISED =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");
    private static final Pattern REGEX_THUMBS_UP =
        Pattern.compile("(^|\\s|\\()(\\[\\+1\\])($|\\s|\\))");
    private static final Pattern REGEX_TONGUE =
        Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");
    private static final Pattern REGEX_WINKING =
        Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");
    /**
     * {@link ImageSpan} alignment.
     *
     * <p>{@link DynamicDrawableSpan#ALIGN_CENTER} for SDK >= 29, {@link
     * DynamicDrawableSpan#ALIGN_BOTTOM} otherwise.
     */
    private static final int ALIGN =
        (Build.VERSION.SDK_INT >= 29)
            ? DynamicDrawableSpan.ALIGN_CENTER
            : DynamicDrawableSpan.ALIGN_BOTTOM;

  /** Key of the smiley drawable resource. */
  @NonNull private final String key;

  /**
   * key is the suffix of the drawable resource name built in getDrawableResId.
   */
  ChatStatusEvent(@NonNull String key) {
    this.key = key;
  }

  /**
   * Get the scaled bitmap of the smiley.
   *
   * @param context application context.
   * @param smileySize size of the bitmap.
   * @return scaled bitmap of the smiley or {@code null}.
   */
  @Nullable
  private Bitmap getDrawable(
      @NonNull Context context, SmileySize smileySize) {
    int drawableResId =
        getDrawableResId(context);
    // A resource id of 0 is treated as no drawable, so no bitmap is produced.
    if (drawableResId == 0) {
      return null;
    }
    int px = DisplayUtils.toPx(context, SmileySize.getSize(smileySize));
    // decodeResource returns null when the resource cannot be decoded, which is also reported as
    // no bitmap.
    Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(context.getResources(), drawableResId);
    if (bitmapDecodeResource == null) {
      return null;
    }
    // Scaled to a px-by-px square with filtering off, whatever the source's proportions.
    return Bitmap.createScaledBitmap(bitmapDecodeResource, px, px, false);
  }

  /**
   * Get list of all smileys that can be matched in text.
   *
   * @return list of smileys.
   */
  public static List<ChatStatusEvent> getList() {
    // Sets the order in which regexes run and spans are listed; NONE is excluded.
    return Arrays.asList(
        ANGRY, BIG_SMILE, BLUSHING, CONFUSED, COOL, CRYING, EMBARRASED, LAUGHING, SAD, SICK,
        SMALL_SMILE, SURPRISED, TONGUE, WINKING, THUMBS_UP, HEART);
  }

  /**
   * Get regular expression of the smiley.
   *
   * @return regular expression of the smiley or {@code null}.
   */
  private Pattern getRegex() {
    switch (this) {
      case WINKING:
        return REGEX_WINKING;
      case TONGUE:
        return REGEX_TONGUE;
      case THUMBS_UP:
        return REGEX_THUMBS_UP;
      case SURPRISED:
        return REGEX_SURPRISED;
      case SMALL_SMILE:
        return REGEX_SMALL_SMILE;
      case BIG_SMILE:
        return REGEX_BIG_SMILE;
      case SICK:
        return REGEX_SICK;
      case SAD:
        return REGEX_SAD;
      case LAUGHING:
        return REGEX_LAUGHING;
      case HEART:
        return REGEX_HEART;
      case EMBARRASED:
        return REGEX_EMBARRASED;
      case CRYING:
        return REGEX_CRYING;
      case COOL:
        return REGEX_COOL;
      case CONFUSED:
        return REGEX_CONFUSED;
      case BLUSHING:
        return REGEX_BLUSHING;
      case ANGRY:
        return REGEX_ANGRY;
      default:
        return null;
    }
  }

  /**
   * Get smiled string.
   *
   * @param context application context.
   * @param string string.
   * @return string with smiley image spans.
   */
  @NonNull
  public static SpannableStringBuilder getSmiledString(
      @NonNull Context context, @NonNull String string) {
    SpannableStringBuilder
        builder =
            new SpannableStringBuilder(string);
    // The full untrimmed length is used, so a match covering the whole string gets LARGE: " :) "
    // produces the match " :) ", which is 4 long, the same as the string.
    for (SmileySpan smileySpan :
        getSmileySpans(context, string, string.length())) {
      ImageSpan imageSpan = smileySpan.getSpan();
      builder.setSpan(
          imageSpan, smileySpan.getStart(), smileySpan.getEnd(), smileySpan.getFlags());
    }
    return builder;
  }

  /**
   * Get smiley spans from string
   *
   * @param context application context.
   * @param string string.
   * @param length text length; a match of this length gets a large smiley.
   * @return list of smiley spans.
   */
  @NonNull
  public static List<SmileySpan> getSmileySpans(
      @NonNull Context context, @NonNull String string, int length) {
    // Spans are grouped by smiley in getList order, not sorted by position.
    List<SmileySpan> spans = new ArrayList<>();
    for (ChatStatusEvent smiley : getList()) {
      // The pattern is non-null because NONE, the only constant without a regex, is not in
      // getList.
      Pattern pattern = smiley.getRegex();
      Bitmap drawable = null;
      Matcher matcher = pattern.matcher(string);
      while (matcher.find()) {
        String match = matcher.group();
        // The whole match length includes the group 1 and 3 characters: ":)" alone gives 2 against
        // length 2, so LARGE; "hi :)" gives " :)", 3 against 5, so SMALL.
        int matchLength = match.length();
        // Spans cover group 2 only, so in "hi :)" the match spans 2..5 but the image covers 3..5.
        int start = matcher.start(2);
        int end = matcher.end(2);
        // The bitmap is loaded on this smiley's first match and reused, so the size chosen for
        // that match applies to its later matches.
        if (drawable == null) {
          drawable =
              smiley.getDrawable(
                  context,
                  (matchLength == length) ? SmileySize.LARGE : SmileySize.SMALL);
        }
        // If loading failed, this match adds no span and drawable stays null, so the next match
        // tries again.
        if (drawable != null) {
          spans.add(
              new SmileySpan(new ImageSpan(context, drawable, ALIGN), start, end));
        }
      }
    }
    return spans;
  }

  /**
   * Get raw text of the smiley.
   *
   * @return raw text of the smiley.
   */
  public final String toText() {
    // Each returned form matches this smiley's own regex, e.g. ":P" by REGEX_TONGUE; the regexes
    // may also accept '=' or '-' variants that toText never returns.
    switch (this) {
      case WINKING:
        return ";)";
      case TONGUE:
        return ":P";
      case THUMBS_UP:
        return "[+1]";
      case SURPRISED:
        return ":o";
      case SMALL_SMILE:
        return ":)";
      case SICK:
        return ":S";
      case SAD:
        return ":(";
      case LAUGHING:
        return ":'D";
      case HEART:
        return "<3";
      case EMBARRASED:
        return ":/";
      case CRYING:
        return ":'(";
      case COOL:
        return "8)";
      case CONFUSED:
        return "x)";
      case BLUSHING:
        return ":$";
      case BIG_SMILE:
        return ":D";
      case ANGRY:
        return ":@";
      default:
        return "";
    }
  }

  /**
   * Get drawable resource id of the smiley.
   *
   * @param context application context.
   * @return drawable resource id of the smiley.
   */
  public final int getDrawableResId(@NonNull Context context) {
    // For BIG_SMILE this looks up 'crisp_smiley_bigsmile'.
    return DisplayUtils.getDrawableId(context, "crisp_smiley_" + key);
  }
}
