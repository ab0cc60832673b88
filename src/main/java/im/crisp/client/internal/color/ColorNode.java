/*
 * Custom CommonMark node holding one color integer; its pattern matches text starting with
 * ${color}[#RRGGBB](text), capturing the '#' plus six hex digits and the non-empty parenthesised
 * text.
 */
package im.crisp.client.internal.color;

import java.util.regex.Pattern;

import org.commonmark.node.CustomNode;

public final class ColorNode extends CustomNode {
    public static final Pattern COLOR_PATTERN = Pattern.compile("^\\$\\{color\\}\\[(#[a-fA-F0-9]{6})\\]\\(([^\\)]+)\\)");

    private final int color;

    public ColorNode(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String toStringAttributes() {
        return "color=" + color;
    }
}
