/*
 * Renders one kind of Markdown node per instance into the o00Ooo_2 passed as node, and the kind is
 * fixed by the integer given at construction. Most cases follow one order. They may call OooO0oO
 * first, then record start from OooOO0O and call OooOOOo on the node. Next they set any node props
 * on the SpannableBuilder held in OooO0O0, call OooOOO with the node and start, and may call
 * OooO0o last. Text is written through the TextWriter in OooO0OO, span factories come from the
 * RenderContext in OooO00o, and both code block kinds go to CodeBlocks.render.
 */
package markdown.render;

import app.markdown.MessageNode;

import spannable.SpannableBuilder;

import com.google.firebase.messaging.o00Ooo_2;

import io.noties.markwon.core.CoreProps$ListItemType;
import io.noties.markwon.image.OooOOO0;

import java.util.Map;

import markup.NodeVisitor;
import markup.Node;
import markup.RenderContext;
import markup.SpanFactory;
import markup.TextWriter;

import spans.SpacerSpan;

import nodes.Block;
import nodes.BlockQuote;
import nodes.Emphasis;
import nodes.FencedCodeBlock;
import nodes.HardLineBreak;
import nodes.Heading;
import nodes.Image;
import nodes.IndentedCodeBlock;
import nodes.InlineCode;
import nodes.Link;
import nodes.ListBlock;
import nodes.ListItem;
import nodes.MarkdownNode;
import nodes.OrderedList;
import nodes.Paragraph;
import nodes.SoftLineBreak;
import nodes.StrongEmphasis;
import nodes.ThematicBreak;

/**
 * Renders Markdown nodes; the constructor argument selects which node type is handled.
 */
public final class MarkdownNodeVisitor implements NodeVisitor {

    /**
     * Node kind handled: 0 thematic break, 1 heading, 2 soft break, 3 hard break, 4 paragraph, 5
     * link, 6 emphasis, 7 strong emphasis, 8 block quote, 9 inline code, 10 fenced code, 11
     * indented code, 12 image, 13 list item, 14 any node handled generically, and any other value
     * a MessageNode; a node of another type throws ClassCastException.
     */
    public final int testMode;

    public MarkdownNodeVisitor(int test) {
        this.testMode = test;
    }

    /**
     * Both arguments are cast without checks: node must be an o00Ooo_2, and markdownNode must
     * match the type for testMode, except in case 14, which accepts any MarkdownNode.
     */
    @Override
    public void visit(Node node, MarkdownNode markdownNode) {

        switch (testMode) {

            case 0:
                ThematicBreak thematicBreak = (ThematicBreak) markdownNode;
                o00Ooo_2 visitor = (o00Ooo_2) node;

                // The single character appended after start keeps the range later passed to OooOOO
                // non-empty.
                visitor.OooO0oO();
                int start = visitor.OooOO0O();
                ((TextWriter) visitor.OooO0OO).append('\u00A0');// 使用非破坏性空格
                visitor.OooOOO(thematicBreak, start);
                visitor.OooO0o(thematicBreak);
                break;

            case 1:
                Heading heading = (Heading) markdownNode;
                visitor = (o00Ooo_2) node;

                visitor.OooO0oO();

                start = visitor.OooOO0O();

                visitor.OooOOOo(heading);
                // The level is stored after OooOOOo and before OooOOO, so it is already in the
                // props when OooOOO runs for this heading.
                MarkdownProps.HEADING_LEVEL.set((SpannableBuilder) visitor.OooO0O0, heading.level);
                visitor.OooOOO(heading, start);
                visitor.OooO0o(heading);
                break;

            case 2:
                SoftLineBreak softLineBreak = (SoftLineBreak) markdownNode;
                visitor = (o00Ooo_2) node;

                ((TextWriter) visitor.OooO0OO).append(' ');
                break;

            case 3:
                HardLineBreak hardLineBreak = (HardLineBreak) markdownNode;
                visitor = (o00Ooo_2) node;

                // A hard break writes no character itself and only calls OooO0oO.
                visitor.OooO0oO();
                break;

            case 4:
                Paragraph paragraph = (Paragraph) markdownNode;
                visitor = (o00Ooo_2) node;

                // 段落是否位于紧凑列表中
                Block parentBlock = paragraph.getParentBlock();
                // tightList is true only when the paragraph's parent block has a ListBlock parent
                // whose tight flag is set; a null parent block or any other grandparent leaves it
                // false.
                boolean tightList = false;
                if (parentBlock != null) {
                    MarkdownNode listParent = parentBlock.getParent();
                    if (listParent instanceof ListBlock) {
                        tightList = ((ListBlock) listParent).tight;
                    }
                }

                // In a tight list both the OooO0oO before and the OooO0o after are skipped, while
                // TIGHT_LIST still records the flag before OooOOO.
                if (!tightList) {
                    visitor.OooO0oO();
                }

                start = visitor.OooOO0O();

                visitor.OooOOOo(paragraph);
                MarkdownProps.TIGHT_LIST.set((SpannableBuilder) visitor.OooO0O0, tightList);
                visitor.OooOOO(paragraph, start);

                if (!tightList) {
                    visitor.OooO0o(paragraph);
                }
                break;

            case 5:
                Link link = (Link) markdownNode;
                visitor = (o00Ooo_2) node;


                start = visitor.OooOO0O();
                visitor.OooOOOo(link);
                // A link writes no extra characters; only its destination is stored before OooOOO.
                MarkdownProps.LINK_DESTINATION.set((SpannableBuilder) visitor.OooO0O0, link.destination);
                visitor.OooOOO(link, start);
                break;

            case 6:
                Emphasis emphasis = (Emphasis) markdownNode;
                visitor = (o00Ooo_2) node;

                start = visitor.OooOO0O();
                visitor.OooOOOo(emphasis);
                visitor.OooOOO(emphasis, start);
                break;

            case 7:
                StrongEmphasis strongEmphasis = (StrongEmphasis) markdownNode;
                visitor = (o00Ooo_2) node;

                start = visitor.OooOO0O();
                visitor.OooOOOo(strongEmphasis);
                visitor.OooOOO(strongEmphasis, start);
                break;

            case 8:
                BlockQuote blockQuote = (BlockQuote) markdownNode;
                visitor = (o00Ooo_2) node;

                visitor.OooO0oO();
                start = visitor.OooOO0O();
                visitor.OooOOOo(blockQuote);
                visitor.OooOOO(blockQuote, start);
                visitor.OooO0o(blockQuote);
                break;

            case 9:
                InlineCode inlineCode = (InlineCode) markdownNode;
                visitor = (o00Ooo_2) node;

                start = visitor.OooOO0O();
                TextWriter textWriter = (TextWriter) visitor.OooO0OO;
                // The literal is written between two non-breaking spaces, all after start, so a
                // literal of x puts three characters in the range given to OooOOO.
                textWriter.builder.append('\u00A0').append(inlineCode.literal);// 使用非破坏性空格
                textWriter.append('\u00A0');// 使用非破坏性空格
                visitor.OooOOO(inlineCode, start);
                break;

            case 10:

                FencedCodeBlock fencedCodeBlock = (FencedCodeBlock) markdownNode;
                visitor = (o00Ooo_2) node;

                CodeBlocks.render(visitor, fencedCodeBlock.info, fencedCodeBlock.literal, fencedCodeBlock);
                break;

            case 11:

                IndentedCodeBlock indentedCodeBlock = (IndentedCodeBlock) markdownNode;
                visitor = (o00Ooo_2) node;

                // An indented block has no info string, so null goes where a fenced block passes
                // its info.
                CodeBlocks.render(visitor, null, indentedCodeBlock.literal, indentedCodeBlock);
                break;

            case 12:

                Image image = (Image) markdownNode;
                visitor = (o00Ooo_2) node;

                RenderContext renderContext = (RenderContext) visitor.OooO00o;

                // Looks up the factory registered for Image.class through a raw Map cast, so
                // neither the key nor the value type is checked.
                SpanFactory handler = (SpanFactory) ((Map) renderContext.spansFactory.factories).get(Image.class);
                // Without a factory, OooOOOo still runs on the image but no span is applied.
                if (handler == null) {
                    visitor.OooOOOo(image);
                } else {

                    start = visitor.OooOO0O();
                    // Comparing OooOO0O before and after OooOOOo detects an image that wrote
                    // nothing, and the placeholder then gives the span a character to cover.
                    visitor.OooOOOo(image);
                    // 如果没有内容，则插入占位字符
                    if (start == visitor.OooOO0O()) {
                        ((TextWriter) visitor.OooO0OO).append('\uFFFC');
                    }

                    // True only when the image's direct parent is a Link.
                    final boolean imageSizeSupported = image.getParent() instanceof Link;
                    SpannableBuilder props = (SpannableBuilder) visitor.OooO0O0;

                    // The three image props are written to the shared SpannableBuilder just before
                    // getSpans reads them, and OooO0OO is reset to null every time.
                    OooOOO0.OooO00o.set(props, image.getDestination());
                    OooOOO0.OooO0O0.set(props, imageSizeSupported);
                    OooOOO0.OooO0OO.set(props, null);

                    visitor.OooOOO0(start, handler.getSpans(renderContext, props));
                }
                break;

            case 13:
                ListItem listItem = (ListItem) markdownNode;
                visitor = (o00Ooo_2) node;

                start = visitor.OooOO0O();
                SpannableBuilder spannableBuilder = (SpannableBuilder) visitor.OooO0O0;
                visitor.OooOOOo(listItem);

                Block parentNode = listItem.getParentBlock();
                if (parentNode instanceof OrderedList) {

                    // 如果父节点是有序列表
                    OrderedList orderedList = (OrderedList) parentNode;

                    // The counter lives on the list node and grows by one per item, so items must
                    // be visited in order; a list starting at 3 numbers its items 3, 4, 5.
                    int orderedListIndex = orderedList.startNumber;
                    MarkdownProps.LIST_ITEM_TYPE.set(spannableBuilder, CoreProps$ListItemType.ORDERED);
                    MarkdownProps.ORDERED_NUMBER.set(spannableBuilder, orderedListIndex);

                    orderedList.startNumber++;
                } else {
                    MarkdownProps.LIST_ITEM_TYPE.set(spannableBuilder, CoreProps$ListItemType.BULLET);

                    // 缩进级别
                    int level = 0;
                    // Counts ListItem ancestors, so a top-level item gets level 0 and an item
                    // nested in another item's sublist gets 1.
                    MarkdownNode parent = listItem.getParent();
                    while (parent != null) {
                        if (parent instanceof ListItem) {
                            level++;
                        }
                        parent = parent.getParent();
                    }

                    MarkdownProps.BULLET_LEVEL.set(spannableBuilder, level);
                }
                visitor.OooOOO(listItem, start);

                // OooO0oO follows every item except the last sibling.
                if (listItem.getNext() != null) {
                    // 如果不是最后一个项目
                    visitor.OooO0oO();
                }
                break;

            case 14:

                visitor = (o00Ooo_2) node;

                // Generic block path with no cast and no props, usable for any MarkdownNode.
                visitor.OooO0oO();

                start = visitor.OooOO0O();

                visitor.OooOOOo(markdownNode);
                visitor.OooOOO(markdownNode, start);
                visitor.OooO0o(markdownNode);
                break;

            default:

                MessageNode messageNode = (MessageNode) markdownNode;
                visitor = (o00Ooo_2) node;

                visitor.OooO0oO();
                start = visitor.OooOO0O();
                visitor.OooOOOo(messageNode);
                // In place of OooOOO, a new SpacerSpan is applied from start through OooOOO0.
                visitor.OooOOO0(start, new SpacerSpan());
                visitor.OooO0o(messageNode);
            break;

        }

    }

}
