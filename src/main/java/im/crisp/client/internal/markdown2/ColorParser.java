package im.crisp.client.internal.markdown2;

import android.graphics.Color;

import java.util.BitSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import im.crisp.client.internal.color.ColorNode;
import im.crisp.client.internal.parser.InlineParserBase;
import im.crisp.client.internal.video.VideoEmbed;

import o000oo0O.o000000_2;
import o000oo0O.o00000OO_2;

import markup.parser.o0000oo_2;

/**
 * Inline parser that tries a '$' element before the default inline rules.
 */
final class ColorParser extends InlineParserBase {
  public ColorParser(o0000oo_2 context) {
    super(context);

  }

  /** Adds '$' (code 36) to the special characters. */
  @Override
  public BitSet specialCharacters(BitSet characters) {
    BitSet result = super.specialCharacters(characters);
    result.set(36);
    return result;
  }

  /**
   * Parses a '$'-prefixed element at the current position, otherwise falls back to the default
   * parsing.
   *
   * @param parent the node passed on to the default parsing.
   * @return parsed node.
   */
  @Override
  public o000000_2 parseInline(o000000_2 parent) {
    // Only '$' triggers the custom parse; on null the default parser starts at the same position.
    o000000_2 node = '$' == peekChar() ? parseColorTag() : null;
    if (node == null) {
      node = super.parseInline(parent);
    }
    return node;
  }

  /**
   * Parses an embed or a colored text; restores the position when neither matches.
   *
   * @return a parsed node or {@code null}.
   */
  private o000000_2 parseColorTag() {
    // Restored on every null return, so a failed attempt consumes no input.
    int savedPosition = position;
    Pattern pattern = VideoEmbed.REGEX;
    String matched = matchPattern(pattern);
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
      String colorMatched = matchPattern(colorPattern);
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
              o00000OO_2 textNode = new o00000OO_2(text);
              colorNode.appendChild(textNode);
              return colorNode;
            } catch (IllegalArgumentException e) {
              // Not a valid color; the position is restored below.
            }
          }
        }
      }
    }
    position = savedPosition;
    return null;
  }
}
