/*
 * Bridges the SDK's public message content types and its internal payloads. fromContent picks the
 * payload subclass by testing the content's runtime type, and toContent converts back. Subclasses
 * override isMissing and mergeFrom where they hold answers or local state. Instances are
 * Serializable, so every subclass's fields must be serializable too.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.CarouselContent;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FieldContent;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.external.data.message.content.TextContent;

import java.io.Serializable;

/**
 * Content of a chat message, one subclass per message type.
 */
public abstract class MessagePayload implements Serializable {

    /**
     * @return the public form of this content, or null when it can't be built
     */
    @Nullable
    public abstract Content toContent();

    /**
     * @return the payload of a public content, or null for an unknown or invalid one
     */
    @Nullable
    public static MessagePayload fromContent(@NonNull Content content) {
        // The tests run in order and the first match wins, so a content of none of these types
        // yields null, as does one whose fromExternal returns null.
        if (content instanceof TextContent) return TextPayload.fromExternal((TextContent) content);
        if (content instanceof FileContent) return FilePayload.fromExternal((FileContent) content);
        if (content instanceof AnimationContent) return AnimationPayload.fromExternal((AnimationContent) content);
        if (content instanceof AudioContent) return AudioPayload.fromExternal((AudioContent) content);
        if (content instanceof PickerContent) return PickerPayload.fromExternal((PickerContent) content);
        if (content instanceof FieldContent) return FieldPayload.fromExternal((FieldContent) content);
        if (content instanceof CarouselContent) return CarouselPayload.fromExternal((CarouselContent) content);
        return null;
    }

    /**
     * Whether a required answer is still missing; only pickers and fields ask for one.
     */
    public boolean isMissing() {
        // The default for message types that ask nothing of the user.
        return false;
    }

    /**
     * Keeps local state of the previous version of this content; nothing by default.
     */
    public void mergeFrom(@NonNull MessagePayload payload) {
    }
}
