package callback;

/** A data binding's click target: gets the id of the view's listener that was clicked. */
public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId);
}
