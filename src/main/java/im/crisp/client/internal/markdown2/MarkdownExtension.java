package im.crisp.client.internal.markdown2;

import im.crisp.client.internal.image.VideoImageLinkWrapper;

import app.marker2.OooO00o_2;

import markup.parser.o0000O0O_2;
import markup.parser.o000OO_2;

final class MarkdownExtension implements o000OO_2 {
  private final boolean enableSmileys;

  private MarkdownExtension(boolean enableSmileys) {
    super();
    this.enableSmileys = enableSmileys;
  }

  public static OooO00o_2 create(boolean enableSmileys) {
    return new MarkdownExtension(enableSmileys);
  }

  @Override
  public void extend(o0000O0O_2 parserBuilder) {
    // Replaces any inline parser factory set earlier on this builder.
    parserBuilder.OooO0o0 = new ParserFactory();
    // The wrapper is registered only when smileys are enabled.
    if (enableSmileys) {
      VideoImageLinkWrapper videoImageLinkWrapper = new VideoImageLinkWrapper();
      parserBuilder.OooO0OO.add(videoImageLinkWrapper);
    }
  }
}
