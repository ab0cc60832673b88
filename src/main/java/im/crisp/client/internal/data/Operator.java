/*
 * Holds an operator's user ID, optional nickname and avatar, and a timestamp, exposed read-only
 * through getters; Gson maps the fields from the user_id, avatar, nickname and timestamp keys, and
 * Java serialization stores the whole object as one JSON string.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

import im.crisp.client.internal.json.GsonHolder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

public final class Operator implements Serializable {

    static final long serialVersionUID = 1L;

    @SerializedName("user_id")
    @NonNull
    private String userId;

    @SerializedName("avatar")
    @Nullable
    private URL avatar;

    @SerializedName("nickname")
    @Nullable
    private String nickname;

    @SerializedName("timestamp")
    @NonNull
    private Date timestamp;

    private Operator(@NonNull String userId, @NonNull Date timestamp, @Nullable String nickname, @Nullable URL avatar) {
        this.userId = userId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.timestamp = timestamp;
    }

    /**
     * Rebuilds every field from the single UTF string written by writeObject, using the same Gson
     * instance, so both methods must stay in step; malformed JSON surfaces as JsonParseException.
     */
    private void readObject(ObjectInputStream input) throws IOException, JsonParseException {
        Operator decoded = GsonHolder.getGson().fromJson(input.readUTF(), Operator.class);
        this.avatar = decoded.avatar;
        this.nickname = decoded.nickname;
        this.timestamp = decoded.timestamp;
        this.userId = decoded.userId;
    }

    /**
     * Writes the object as one JSON string; writeUTF throws UTFDataFormatException if its encoded
     * form exceeds 65535 bytes.
     */
    private void writeObject(ObjectOutputStream output) throws IOException {
        output.writeUTF(GsonHolder.getGson().toJson(this));
    }

    /**
     * @return value of avatar
     */
    @Nullable
    public URL getAvatar() {
        return avatar;
    }

    /**
     * @return value of nickname
     */
    @Nullable
    public String getNickname() {
        return nickname;
    }

    /**
     * @return value of timestamp
     */
    @NonNull
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * @return value of userId.
     */
    @NonNull
    public String getUserId() {
        return userId;
    }
}
