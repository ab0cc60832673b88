package im.crisp.client.external.data.message.content;

/**
 * Public content of a chat message; each message type has its own subclass.
 */
public abstract class Content {
}
