package im.crisp.client.internal.bus;

/**
 * Runnable that calls a method of a ChatEventHandler or ChatController target, selected by id.
 */
public final class RunnableDispatcher implements Runnable {

    public final int id;
    public final Object target;

    /**
     * target must be a ChatEventHandler for ids 0 and 1 and a ChatController for any other id, or
     * the cast throws.
     */
    public RunnableDispatcher(Object r, int i) {
        id = i;
        target = r;
    }

    @Override
    public final void run() {
        int i = id;
        if (i == 0) {
            ChatEventHandler.Flusher.OooO00o((ChatEventHandler) target);
            return;
        } else if (i == 1) {
            ChatEventHandler.OooO((ChatEventHandler) target);
            return;
        }
        ((ChatController) target).registerBus();
    }
}
