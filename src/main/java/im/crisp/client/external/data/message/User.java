/*
 * Describes a message's author. Every field is optional, and a User is created only through its
 * Builder, where unset fields stay null.
 */
package im.crisp.client.external.data.message;

import androidx.annotation.Nullable;

/**
 * Public view of a message's author.
 */
public final class User {

    public enum Type {WEBSITE, PARTICIPANT}

    private final Type type;
    private final String userId, nickname, avatar;

    private User(Builder b) {
        type = b.type;
        userId = b.userId;
        nickname = b.nickname;
        avatar = b.avatar;
    }

    @Nullable
    public Type getType() {
        return type;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    @Nullable
    public String getNickname() {
        return nickname;
    }

    @Nullable
    public String getAvatar() {
        return avatar;
    }

    public static final class Builder {
        private Type type;
        private String userId, nickname, avatar;

        public Builder setType(@Nullable Type type) {
            this.type = type;
            return this;
        }

        public Builder setUserId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setNickname(@Nullable String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setAvatar(@Nullable String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * build works even with nothing set, giving a User whose getters all return null.
         */
        public User build() {
            return new User(this);
        }
    }
}
