/*
 * Adapts a socket emitter callback to one static method of ChatEventHandler, chosen by a fixed
 * integer id. Each instance pairs one handler with one id at construction. When the emitter fires
 * call, the matching static method receives that handler and the raw argument array unchanged. The
 * ids 0 to 19 each select their own method. Any other id, whether negative or above 19, falls
 * through to the default branch.
 */
package im.crisp.client.internal.bus;

import io.socket.emitter.Emitter;

/**
 * Listener that calls a handler method of a ChatEventHandler target, selected by id.
 */
public final class ListenerDispatcher implements Emitter.Listener {
    /**
     * Fixed at construction; it selects the branch in call for the life of this listener.
     */
    public final int id;
    /**
     * Passed as the first argument to whichever static method the id selects.
     */
    public final ChatEventHandler target;

    public ListenerDispatcher(ChatEventHandler hand, int ide) {
        id = ide;
        target = hand;
    }

    @Override
    public final void call(Object[] args) {
        Object handler = target;
        switch (id) {
            case 0:
                ChatEventHandler.OooOOO((ChatEventHandler) handler, args);
                return;
            case 1:
                ChatEventHandler.OooO0o0((ChatEventHandler) handler, args);
                return;
            case 2:
                ChatEventHandler.OooO0Oo((ChatEventHandler) handler, args);
                return;
            case 3:
                ChatEventHandler.OooO0oo((ChatEventHandler) handler, args);
                return;
            case 4:
                ChatEventHandler.OooOOo((ChatEventHandler) handler, args);
                return;
            case 5:
                ChatEventHandler.OooOOOO((ChatEventHandler) handler, args);
                return;
            case 6:
                ChatEventHandler.OooOOO0((ChatEventHandler) handler, args);
                return;
            case 7:
                ChatEventHandler.OooO0oO((ChatEventHandler) handler, args);
                return;
            case 8:
                ChatEventHandler.OooOo0((ChatEventHandler) handler, args);
                return;
            case 9:
                ChatEventHandler.OooOOoo((ChatEventHandler) handler, args);
                return;
            case 10:
                ChatEventHandler.OooOo00((ChatEventHandler) handler, args);
                return;
            case 11:
                ChatEventHandler.OooO0OO((ChatEventHandler) handler, args);
                return;
            case 12:
                ChatEventHandler.OooOOOo((ChatEventHandler) handler, args);
                return;
            case 13:
                ChatEventHandler.OooO0o((ChatEventHandler) handler, args);
                return;
            case 14:
                ChatEventHandler.OooOOo0((ChatEventHandler) handler, args);
                return;
            case 15:
                ChatEventHandler.OooO0O0((ChatEventHandler) handler, args);
                return;
            case 16:
                ChatEventHandler.OooO00o((ChatEventHandler) handler, args);
                return;
            case 17:
                ChatEventHandler.OooOO0O((ChatEventHandler) handler, args);
                return;
            case 18:
                ChatEventHandler.OooOO0((ChatEventHandler) handler, args);
                return;
            case 19:
                ChatEventHandler.OooOo0O((ChatEventHandler) handler, args);
                return;
            // Catches id 20 and every id outside 0 to 19, so no id is ever ignored.
            default:
                ChatEventHandler.OooOO0o((ChatEventHandler) handler, args);
        }
    }
}
