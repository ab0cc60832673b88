/*
 * Builds three Gson instances once, in a static initializer, from one shared GsonBuilder that
 * carries the same custom adapters and factories for all three. Each create call snapshots the
 * builder's settings at that moment, so the order of the exclusion and naming calls between them
 * decides how each instance behaves. getGson skips static and transient fields. getCompactGson
 * skips only static fields, so transient fields are also read and written. getLenientGson skips
 * static and transient fields and maps camelCase field names to lower_case_with_underscores JSON
 * keys.
 */
package im.crisp.client.internal.json;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.FieldNamingPolicy;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.WidgetState.IntentState.FeedbackStatus;
import im.crisp.client.internal.data.WidgetState.IntentState.GameStatus;
import im.crisp.client.internal.data.WidgetState.IntentState.IdentityStatus;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.event.MessageUpdatedEvent;
import im.crisp.client.internal.event.ReceivedMessageEvent;
import im.crisp.client.internal.event.SentMessageEvent;

import im.crisp.client.external.data.message.Message;

import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Objects;

/**
 * Creates and holds initialized {@link Gson} instances.
 */
public final class GsonHolder {

    // Mutable, initialized static references
    private static final GsonBuilder builder;
    private static final Gson gson;
    private static final Gson compactGson;
    private static final Gson lenientGson;

    static {
        builder = new GsonBuilder();

        // ChatMessage gets both this deserializer and the ChatMessageContentAdapter factory below;
        // that factory wraps whatever adapter getDelegateAdapter finds after skipping itself.
        builder.registerTypeAdapter(ChatMessage.class, new ChatMessageAdapter());
        builder.registerTypeAdapter(java.util.Date.class, new DateAdapter());
        builder.registerTypeAdapter(GameStatus.class, new GameAdapter());
        builder.registerTypeAdapter(FeedbackStatus.class, new FeedbackAdapter());
        builder.registerTypeAdapter(IdentityStatus.class, new IdentityAdapter());
        builder.registerTypeAdapter(ReceivedMessageEvent.class, new MessageReceivedAdapter());
        builder.registerTypeAdapter(SentMessageEvent.class, new MessageSentAdapter());
        builder.registerTypeAdapter(MessageUpdatedEvent.class, new MessageUpdateDeserializer());
        builder.registerTypeAdapter(ChatMessage.Origin.class, new MessageOriginAdapter());
        builder.registerTypeAdapter(Message.Origin.class, new OriginAdapter());
        builder.registerTypeAdapter(Participant.class, new UserDeserializer());
        builder.registerTypeAdapter(Uri.class, new UriAdapter());

        builder.registerTypeAdapterFactory(new TextMessageSerializer());
        builder.registerTypeAdapterFactory(new ChatMessageContentAdapter());
        builder.registerTypeAdapterFactory(new SettingsEventAdapter());

        // Gson instances
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
        gson = builder.create();

        // excludeFieldsWithModifiers replaces the earlier modifier set rather than adding to it,
        // so transient fields are included from here on.
        builder.excludeFieldsWithModifiers(Modifier.STATIC);
        compactGson = builder.create();

        // Restores the static and transient exclusion. The naming policy is set only after the
        // first two instances were created, so it affects lenientGson alone.
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        lenientGson = builder.create();
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson getLenientGson() {
        return lenientGson;
    }

    public static Gson getCompactGson() {
        return compactGson;
    }
}
