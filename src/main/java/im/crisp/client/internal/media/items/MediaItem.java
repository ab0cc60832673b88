package im.crisp.client.internal.media.items;

/**
 * An item of the media picker, handed by the controller to its listeners.
 */
public final class MediaItem {
}
