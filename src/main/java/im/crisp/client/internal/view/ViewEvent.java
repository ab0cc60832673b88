package im.crisp.client.internal.view;

/**
 * An event of the chat's views, handed by the controller to its listeners.
 */
public final class ViewEvent {
}
