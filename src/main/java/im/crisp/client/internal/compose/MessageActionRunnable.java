/*
 * Runnable that holds a Listener and a ChatMessage and, when run, passes the message to one of
 * eight static Listener handlers selected by the kind code.
 */
package im.crisp.client.internal.compose;

import im.crisp.client.internal.data.ChatMessage;

public final class MessageActionRunnable implements Runnable {
    public final int kind;
    public final Listener target;
    public final ChatMessage message;

    public MessageActionRunnable(Listener listener, ChatMessage chatMessage, int i) {
        this.kind = i;
        this.target = listener;
        this.message = chatMessage;
    }

    @Override
    public final void run() {
        // Codes 0 to 6 each have their own handler. Any other value goes to handleMessageAdded, so
        // every run delivers the message to exactly one handler.
        switch (this.kind) {
            case 0:
                Listener.handleMessageUpdated(this.target, this.message);
                break;
            case 1:
                Listener.handleMessageFocus(this.target, this.message);
                break;
            case 2:
                Listener.handleMessageModified(this.target, this.message);
                break;
            case 3:
                Listener.handleMessageAppended(this.target, this.message);
                break;
            case 4:
                Listener.handleMessageDeleted(this.target, this.message);
                break;
            case 5:
                Listener.handleMessageInserted(this.target, this.message);
                break;
            case 6:
                Listener.handleMessageRead(this.target, this.message);
                break;
            default:
                Listener.handleMessageAdded(this.target, this.message);
                break;
        }
    }
}
