/*
 * Holds one MessagingEvent in a final field, stored without checks.
 */
package app.messaging.event;

public final class MessagingEventWrapper {

    public MessagingEventWrapper(MessagingEvent event) {
        this.event = event;
    }


    public final MessagingEvent event;
}
