package im.crisp.client.internal.content;

/**
 * An event on a message's content, handed by the controller to its listeners.
 */
public final class ContentEvent {
}
