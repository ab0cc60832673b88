package im.crisp.client.internal.markdown2;

import android.graphics.Color;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import im.crisp.client.internal.color.ColorNode;
import im.crisp.client.internal.video.VideoEmbed;

import io.noties.markwon.inlineparser.InlineProcessor;

import org.commonmark.node.Node;
import org.commonmark.node.Text;

/**
 * Inline parser that tries a '$' element before the default inline rules.
 */
final class ColorParser extends InlineProcessor {
  public ColorParser() {
  }

  /** '$' starts a colour tag or a video embed. */
  @Override
  public char specialCharacter() {
    return '$';
  }

  /**
   * Parses a '$'-prefixed element at the current position; null lets the default parsing go on.
   *
   * @return parsed node.
   */
  @Override
  protected Node parse() {
    return parseColorTag();
  }

  /**
   * Parses an embed or a colored text; restores the position when neither matches.
   *
   * @return a parsed node or {@code null}.
   */
  private Node parseColorTag() {
    // Restored on every null return, so a failed attempt consumes no input.
    int savedPosition = index;
    Pattern pattern = VideoEmbed.pattern;
    String matched = match(pattern);
    // Once the embed pattern matches, the color pattern is never tried, even if an embed group is
    // null.
    if (matched != null) {
      Matcher matcher = pattern.matcher(matched);
      if (matcher.find()) {
        String first = matcher.group(1);
        String second = matcher.group(2);
        String third = matcher.group(3);
        if (first != null && second != null && third != null) {
          return VideoEmbed.toNode(new VideoEmbed(first, second, third));
        }
      }
    } else {
      Pattern colorPattern = ColorNode.COLOR_PATTERN;
      String colorMatched = match(colorPattern);
      if (colorMatched != null) {
        Matcher colorMatcher = colorPattern.matcher(colorMatched);
        if (colorMatcher.find()) {
          String color = colorMatcher.group(1);
          String text = colorMatcher.group(2);
          if (color != null && text != null) {
            try {
              // Unknown color names and malformed hex throw IllegalArgumentException and fall back
              // to default parsing.
              int parsedColor = Color.parseColor(color);
              ColorNode colorNode = new ColorNode(parsedColor);
              Text textNode = new Text(text);
              colorNode.appendChild(textNode);
              return colorNode;
            } catch (IllegalArgumentException e) {
              // Not a valid color; the position is restored below.
            }
          }
        }
      }
    }
    index = savedPosition;
    return null;
  }
}
