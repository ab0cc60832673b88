/*
 * Holds an ImageSpan with the start and end offsets of the smiley text it covers, as built by
 * getSmileySpans. getFlags returns the same fixed value for every instance.
 */
package im.crisp.client.internal.smiley2;

import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public final class SmileySpan {
  private final ImageSpan span;
  private final int start;
  private final int end;

  public SmileySpan(@NonNull ImageSpan imageSpan, int start, int end) {
    super();
    span = imageSpan;
    this.start = start;
    this.end = end;
  }

  public int getEnd() {
    return end;
  }

  public int getFlags() {
    return 17;
  }

  @NonNull
  public ImageSpan getSpan() {
    return span;
  }

  public int getStart() {
    return start;
  }
}
