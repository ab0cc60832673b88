/*
 * Receives clicks from ClickListener, told apart only by the listener's sourceId.
 */
package callback;

/** The generated binding that takes its views' clicks: each click arrives with the listener's source id. */
public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId);
}
