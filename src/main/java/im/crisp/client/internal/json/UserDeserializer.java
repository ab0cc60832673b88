/*
 * Builds a Participant from a user object in which every field is optional. Fields of the wrong
 * JSON type are skipped rather than failing the parse. A user id gives a full participant. Without
 * an id, only a website-type participant is created. Anything else, including input that is not an
 * object, yields null.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.data.Participant.ParticipantType;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Deserializes a {@link Participant} from a JSON object.
 */
public final class UserDeserializer implements JsonDeserializer {
    private static final String USER_ID_KEY = "user_id";
    private static final String TYPE_KEY = "type";
    private static final String NICKNAME_KEY = "nickname";
    private static final String AVATAR_KEY = "avatar";

    @Override
    public Participant deserialize(JsonElement json,
                                   Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException {
        Participant user = null;
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            String userId = null;
            if (jsonObject.has(USER_ID_KEY)) {
                JsonPrimitive userIdElement = jsonObject.getAsJsonPrimitive(USER_ID_KEY);
                if (userIdElement != null && userIdElement.isString()) {
                    userId = userIdElement.getAsString();
                }
            }
            ParticipantType type = null;
            if (jsonObject.has(TYPE_KEY)) {
                JsonPrimitive typeElement = jsonObject.getAsJsonPrimitive(TYPE_KEY);
                // Only string values are passed to the context for ParticipantType conversion;
                // numbers or booleans leave type null.
                String typeName = typeElement != null && typeElement.isString() ? typeElement.getAsString() : null;
                if (typeName != null) {
                    type = context.deserialize(typeElement, ParticipantType.class);
                }
            }
            String nickname = null;
            // The isJsonPrimitive check keeps getAsJsonPrimitive from being called on an object or
            // array value.
            if (jsonObject.has(NICKNAME_KEY) && jsonObject.get(NICKNAME_KEY).isJsonPrimitive()) {
                JsonPrimitive nicknameElement = jsonObject.getAsJsonPrimitive(NICKNAME_KEY);
                if (nicknameElement != null && nicknameElement.isString()) {
                    nickname = nicknameElement.getAsString();
                }
            }
            String avatar = null;
            if (jsonObject.has(AVATAR_KEY) && jsonObject.get(AVATAR_KEY).isJsonPrimitive()) {
                JsonPrimitive avatarElement = jsonObject.getAsJsonPrimitive(AVATAR_KEY);
                if (avatarElement != null && avatarElement.isString()) {
                    avatar = avatarElement.getAsString();
                }
            }
            URL avatarUrl = null;
            // The URL constructor reports a malformed avatar string, or none at all, as
            // MalformedURLException. avatarUrl then stays null, and the user is still built.
            try {
                avatarUrl = new URL(avatar);
            } catch (MalformedURLException ignored) { }
            // For example, {"user_id":"u1","nickname":"Support"} gives a participant with id u1
            // and a null type and avatar. An id-less object whose type maps to WEBSITE uses the
            // id-less constructor below.
            if (userId != null) {
                user = new Participant(userId, nickname, type, avatarUrl);
            } else if (ParticipantType.WEBSITE.equals(type)) {
                user = new Participant(type, nickname, avatarUrl);
            }
        }
        return user;
    }
}
