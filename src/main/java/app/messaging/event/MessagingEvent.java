/*
 * Immutable record of one messaging client event, covering its time, message and instance ids,
 * type, platform, package, collapse key, priority, ttl, topic, event kind, analytics label and
 * project number. The constructor is the only place fields are set.
 */
package app.messaging.event;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessagingEvent {
    public final long eventTime;

    /**
     * Assigned 0 in the static initializer; no field here defaults to it automatically.
     */
    public static final int UNSET_VALUE;
    public final MessagingClientEvent.SDKPlatform sdkPlatform;

    public final String packageName;

    public final int priority;
    public final String collapseKey;
    public final String analyticsLabel;

    public final int ttl;
    public final MessagingClientEvent.Event event;
    public final String projectNumber;

    public final String messageId;
    public final String instanceId;
    public final MessagingClientEvent.MessageType messageType;
    public final String topic;

    static {
        UNSET_VALUE = 0;
        MessagingClientEvent.MessageType type = MessagingClientEvent.MessageType.UNKNOWN;
        MessagingClientEvent.SDKPlatform platform = MessagingClientEvent.SDKPlatform.UNKNOWN_OS;
        MessagingClientEvent.Event event = MessagingClientEvent.Event.UNKNOWN_EVENT;
    }

    /**
     * Copies each argument into its final field without validation or defaults, so a null string
     * or enum stays null, and priority and ttl keep whatever int is passed, including 0.
     */
    public MessagingEvent(
            long eventTime,
            String messageId,
            String instanceId,
            MessagingClientEvent.MessageType messageType,
            MessagingClientEvent.SDKPlatform sdkPlatform,
            String packageName,
            String collapseKey,
            int priority,
            int ttl,
            String topic,
            MessagingClientEvent.Event event,
            String analyticsLabel,
            String projectNumber) {
        this.eventTime = eventTime;
        this.messageId = messageId;
        this.instanceId = instanceId;
        this.messageType = messageType;
        this.sdkPlatform = sdkPlatform;
        this.packageName = packageName;
        this.collapseKey = collapseKey;
        this.priority = priority;
        this.ttl = ttl;
        this.topic = topic;
        this.event = event;
        this.analyticsLabel = analyticsLabel;
        this.projectNumber = projectNumber;
    }
}
