/*
 * Commonmark parser extension that replaces the inline parser factory with ParserFactory, adding
 * '$' colour and video parsing, and adds a VideoImageLinkWrapper post-processor only when create
 * received true.
 */
package im.crisp.client.internal.markdown2;

import org.commonmark.Extension;

import org.commonmark.parser.Parser;

import im.crisp.client.internal.image.VideoImageLinkWrapper;

final class MarkdownExtension implements Parser.ParserExtension {
  private final boolean enableSmileys;

  private MarkdownExtension(boolean enableSmileys) {
    super();
    this.enableSmileys = enableSmileys;
  }

  public static Extension create(boolean enableSmileys) {
    return new MarkdownExtension(enableSmileys);
  }

  @Override
  public void extend(Parser.Builder parserBuilder) {
    parserBuilder.inlineParserFactory(new ParserFactory());
    // enableSmileys gates only this post-processor; the inline parser factory is installed either
    // way.
    if (enableSmileys) {
      VideoImageLinkWrapper videoImageLinkWrapper = new VideoImageLinkWrapper();
      parserBuilder.postProcessor(videoImageLinkWrapper);
    }
  }
}
