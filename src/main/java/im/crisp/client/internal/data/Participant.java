package im.crisp.client.internal.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.message.User;

import java.net.URL;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the WidgetState operator.
 */
public final class Participant {

    @SerializedName("type")
    @Nullable
    private ParticipantType type;

    @SerializedName("nickname")
    @Nullable
    private String nickname;

    @SerializedName("avatar")
    @Nullable
    private URL avatar;

    @SerializedName("user_id")
    @Nullable
    private String userId;

    public Participant(@NonNull String userId, @Nullable String nickname, @Nullable ParticipantType type, @Nullable URL avatar) {
        this.userId = userId;
        this.nickname = nickname;
        this.type = type;
        this.avatar = avatar;
    }

    public Participant(@NonNull ParticipantType type, @Nullable String nickname, @Nullable URL avatar) {
        this.type = type;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    /**
     * Create participant from operator profile.
     *
     * @param operator The operator.
     * @return         The operator participant.
     */
    @NonNull
    public static Participant fromOperator(@NonNull Operator operator) {
        return new Participant(operator.getUserId(), operator.getNickname(), operator.getAvatar());
    }

    /**
     * Create participant of type website.
     *
     * @return The website participant.
     */
    @NonNull
    public static Participant createWebsite() {
        // A website participant has no user id, so equality with it depends only on its type.
        return new Participant(ParticipantType.WEBSITE, null, null);
    }

    /**
     * Creates a new Participant instance.
     *
     * @param userId   The user id.
     * @param nickname The user nickname.
     * @param avatar   The URL of the profile picture.
     */
    public Participant(@NonNull String userId, @Nullable String nickname, @Nullable URL avatar) {
        this(userId, nickname, null, avatar);
    }

    /**
     * Get the operator name.
     *
     * @return The nickname of operator.
     */
    @Nullable
    public String getNickname() {
        return nickname;
    }

    /**
     * Get the URL for operator profile picture.
     *
     * @return The URL of the operator avatar.
     */
    @Nullable
    public URL getAvatar() {
        return avatar;
    }

    /**
     * Get the type of participant {@link ParticipantType}
     *
     * @return The {@link ParticipantType} enum value, website or participant.
     */
    @Nullable
    public ParticipantType getType() {
        return type;
    }

    /**
     * Get the user id of the participant.
     *
     * @return The user id.
     */
    @Nullable
    public String getUserId() {
        return userId;
    }

    /**
     * Whether the participant is of type website.
     *
     * @return Whether participant is the website.
     */
    public boolean isWebsite() {
        return ParticipantType.WEBSITE.equals(type);
    }

    /**
     * Check if the current participant matches another participant.
     *
     * @param obj The object to evaluate.
     * @return    Whether participants match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!super.equals(obj)) {
            if (obj instanceof Participant) {
                // When both user ids are set they decide equality; when either is null,
                // equality falls back to comparing types.
                if (this.userId != null && ((Participant) obj).userId != null) {
                    return this.userId.equals(((Participant) obj).userId);
                }

                // Without both ids, two participants of the same type are equal, so any
                // two website participants match. No hashCode is defined alongside this, so equal
                // participants may hash differently.
                if (this.type != null && ((Participant) obj).type != null) {
                    return this.type.equals(((Participant) obj).type);
                }
            }

            // Also reached when either type is null, so a participant without an id and type
            // matches only itself.
            return false;
        }

        return true;
    }

    /**
     * Parse the model into external type and convert types.
     *
     * @return The model as {@link im.crisp.client.external.data.message.User}.
     */
    @Nullable
    public User toUser() {
        User.Type externalType = this.type != null ? this.type.toExternal() : null;
        final String avatarUrl = this.avatar != null ? this.avatar.toExternalForm() : null;
        // Returns null only when a type is set but has no external mapping; a null type still
        // builds a user with a null type.
        return this.type != null && externalType == null
                ? null
                : new User.Builder()
                .setType(externalType)
                .setUserId(userId)
                .setNickname(nickname)
                .setAvatar(avatarUrl)
                .build();
    }

    public enum ParticipantType {

        @SerializedName("website")
        WEBSITE,

        @SerializedName("participant")
        PARTICIPANT;

        /**
         * Convert type to the external {@link User.Type} model type equivalent.
         *
         * @return The user type model.
         */
        @Nullable
        private User.Type toExternal() {
            try {
                switch (this) {
                    case WEBSITE:
                        return User.Type.WEBSITE;
                    case PARTICIPANT:
                        return User.Type.PARTICIPANT;
                    default:
                        // Thrown and caught in the same method so a type with no mapping is logged
                        // and returns null instead of failing.
                        throw new EnumConstantNotPresentException(ParticipantType.class, this.name());
                }
            } catch (EnumConstantNotPresentException e) {
                Crisp.log(Logger.Level.ERROR, "Crisp", "Expected one of website or participant in Type. Received " + e.constantName() + " instead.");
                return null;
            }
        }
    }

}
