package im.crisp.client.internal.json;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.OooO0O0_2;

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
        // One builder is reused for all three instances. Each create() takes the settings in place
        // at that moment, so the order of calls below decides each instance's configuration.
        builder = new GsonBuilder();

        builder.OooO0OO(ChatMessage.class, new ChatMessageAdapter());
        builder.OooO0OO(java.util.Date.class, new DateAdapter());
        builder.OooO0OO(GameStatus.class, new GameAdapter());
        builder.OooO0OO(FeedbackStatus.class, new FeedbackAdapter());
        builder.OooO0OO(IdentityStatus.class, new IdentityAdapter());
        builder.OooO0OO(ReceivedMessageEvent.class, new MessageReceivedAdapter());
        builder.OooO0OO(SentMessageEvent.class, new MessageSentAdapter());
        builder.OooO0OO(MessageUpdatedEvent.class, new MessageUpdateDeserializer());
        builder.OooO0OO(ChatMessage.Origin.class, new MessageOriginAdapter());
        builder.OooO0OO(Message.Origin.class, new OriginAdapter());
        builder.OooO0OO(Participant.class, new UserDeserializer());
        builder.OooO0OO(Uri.class, new UriAdapter());

        // These factories go straight into the builder's factory list, so all three instances
        // share them.
        builder.OooO0o0.add(new TextMessageSerializer());
        builder.OooO0o0.add(new ChatMessageContentAdapter());
        builder.OooO0o0.add(new SettingsEventAdapter());

        // Gson instances
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
        // Static and transient fields are skipped.
        gson = builder.create();

        // Only static fields are skipped here, so compactGson also (de)serializes transient
        // fields.
        builder.excludeFieldsWithModifiers(Modifier.STATIC);
        compactGson = builder.create();

        // Restores the transient exclusion for lenientGson. The setting on the next line comes
        // after the first two instances are created, so only lenientGson has it.
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
        builder.OooOO0 = Objects.requireNonNull(OooO0O0_2.OooO0o0);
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
