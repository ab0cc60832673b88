/*
 * Holds only the ActionType enum, naming the default, picker and carousel kinds of action.
 */
package im.crisp.client.internal.session;

/**
 * Actions that prepare a session's storage.
 */
public final class SessionAction {

    private SessionAction() {
    }

    public enum ActionType {
        DEFAULT,
        PICKER,
        CAROUSEL
    }
}
