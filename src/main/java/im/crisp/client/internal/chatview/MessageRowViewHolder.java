/*
 * Base holder for chat message rows. It handles the parts every row shares: the sender's avatar,
 * nickname and automated tag, left or right alignment, the bottom margin between messages, the
 * read or error status line, and markdown rendering of text. Subclasses add their own views and
 * call these methods while binding. Two pixel sizes are stored in statics shared by all rows and
 * computed from the first row's context. renderText tries markdown first and falls back to plain
 * text with clickable links if anything fails.
 */
package im.crisp.client.internal.chatview;


import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import im.crisp.client.R;
import im.crisp.client.internal.avatar.AvatarImageTarget;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.ImageUrls;
import im.crisp.client.internal.utils.ImageUrls.AvatarType;
import im.crisp.client.internal.utils.LinkUtils;
import im.crisp.client.internal.link.PressedLinkMovementMethod;
import im.crisp.client.internal.markdown.MarkdownRenderer;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.session.TextUtils2;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;

import java.net.URL;
import java.util.List;
import java.util.Objects;

import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;

import org.commonmark.node.Node;

class MessageRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Size of the operator avatar in pixels.
     */
    private static int avatarSizePx;

    /**
     * Minimum width of text messages that contain an image, in pixels.
     */
    private static int maxTextWidthPx;

    protected final AppCompatImageView avatar;
    private final AvatarImageTarget avatarTarget;
    private final LinearLayoutCompat messageLine;
    protected final ViewGroup operatorContainer;
    private final TextView nickname;
    private final TextView operatorTag;
    protected final ViewGroup content;
    private final ViewGroup statusContainer;
    private final ViewGroup errorStatus;
    private final TextView errorText;
    private final ViewGroup readStatus;
    private final TextView readText;

    public MessageRowViewHolder(@NonNull View rowItem) {
        super(rowItem);

        // Zero means the sizes are not computed yet. After the first row sets them, later rows
        // reuse them without converting again.
        if (avatarSizePx == 0 || maxTextWidthPx == 0) {
            Context context = rowItem.getContext();

            avatarSizePx = DisplayUtils.toPx(context, 32);
            maxTextWidthPx = DisplayUtils.toPx(context, 140);
        }

        avatar = rowItem.findViewById(R.id.crisp_sdk_message_operator_avatar);
        // One target per row holds the avatar load. bindMessage clears it before starting each new
        // load.
        avatarTarget = new AvatarImageTarget(avatar);
        messageLine = rowItem.findViewById(R.id.crisp_sdk_message_line);
        operatorContainer = rowItem.findViewById(R.id.crisp_sdk_message_operator);
        nickname = rowItem.findViewById(R.id.crisp_sdk_message_operator_nickname);
        operatorTag = rowItem.findViewById(R.id.crisp_sdk_message_operator_tag);
        content = rowItem.findViewById(R.id.crisp_sdk_message_content);
        statusContainer = rowItem.findViewById(R.id.crisp_sdk_message_status);
        errorStatus = rowItem.findViewById(R.id.crisp_sdk_message_status_error);
        errorText = rowItem.findViewById(R.id.crisp_sdk_message_status_error_text);
        readStatus = rowItem.findViewById(R.id.crisp_sdk_message_status_read);
        readText = rowItem.findViewById(R.id.crisp_sdk_message_status_read_text);
    }

    public void setStatusTexts(@NonNull Context context) {
        readText.setText(LocalizedStrings.getMessageInfoReadText(context));
        errorText.setText(TextUtils2.formatText(LocalizedStrings.getMessageErrorRetryText(context)));
    }

    public void applySpacing(boolean isLastOfStreak, boolean isLastOfDay) {
        Resources resources = itemView.getResources();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        // Last of day takes precedence over last of streak, so a message that ends both gets the
        // day margin.
        if (isLastOfDay) {
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.crisp_sdk_message_lastOfDay_marginBottom);
        } else if (isLastOfStreak) {
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.crisp_sdk_message_lastOfStreak_marginBottom);
        } else {
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.crisp_sdk_message_default_marginBottom);
        }

        // The params are set again so the changed bottom margin takes effect.
        itemView.setLayoutParams(params);
        itemView.invalidate();
    }

    public void focusInput() {
        // Interactive messages can override this method to focus their input
    }

    public void setAligned(boolean isFromUser) {
        int newGravity;
        if (isFromUser) {
            newGravity = Gravity.END;
        } else {
            newGravity = Gravity.START;
        }
        messageLine.setGravity(newGravity);
        // The content's column fills the row beside the avatar, so it aligns the content too.
        ((LinearLayout) content.getParent()).setGravity(newGravity);
        messageLine.invalidate();
    }

    public final void bindMessage(@NonNull Participant from, boolean isAutomated) {
        Context context = itemView.getContext();

        SessionStore sessionStore = SessionStore.getInstance(context);
        SettingsEvent settings = sessionStore.getSettings();
        // Without settings, the avatar and nickname are left untouched and may still show a
        // recycled row's sender. The automated tag below is still updated.
        if (settings != null) {
            boolean isWebsite = from.isWebsite();

            // Avatar image source.
            URL originalAvatar = from.getAvatar();
            String rawAvatarUrl = originalAvatar != null ? originalAvatar.toExternalForm() : null;
            // Website avatars are keyed by the website id. Operator avatars are keyed by the user
            // id, which must be non-null or requireNonNull throws.
            String rawAvatarUrlWithVersion = isWebsite ?
                    ImageUrls.getAvatarUrl(AvatarType.WEBSITE, settings.getWebsiteIdValue(), rawAvatarUrl, avatarSizePx) :
                    ImageUrls.getAvatarUrl(AvatarType.OPERATOR, Objects.requireNonNull(from.getUserId()), rawAvatarUrl, avatarSizePx);

            // Request loading the avatar into the image view
            RequestManager rm = Glide.with(itemView);
            // Any pending request on this target is cleared first, so a slow load started for the
            // row's previous sender cannot finish into the recycled view.
            rm.clear(avatarTarget);
            avatarTarget.showLoading();

            RequestBuilder<Drawable> builder = rm.load(rawAvatarUrlWithVersion).circleCrop();
                builder.into(avatarTarget);

            // Nickname.
            String nicknameValue = from.getNickname();
            // The website's own nickname falls back to the website name when it is null. Operator
            // nicknames always go through formatNickname.
            this.nickname.setText(
                    isWebsite
                            ? (nicknameValue == null ? settings.getWebsite() : nicknameValue)
                            : TextUtils2.formatNickname(context, nicknameValue)
            );
        }

        if (isAutomated) {
            String automatedString = context.getResources().getString(R.string.crisp_sdk_chat_chat_message_tag_automated);
            operatorTag.setText(automatedString);
            operatorTag.setVisibility(View.VISIBLE);

        } else {
            operatorTag.setVisibility(View.GONE);
        }
    }

    public void setAvatarVisible(boolean isVisible) {
        // A hidden avatar is made invisible, not gone, so it keeps its space and message content
        // stays indented. The operator name row is removed entirely.
        avatar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        operatorContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void updateStatus(boolean hasError, boolean isLast) {
        // This shortcut never shows the read status. An error appears only when the message is not
        // the last one.
        updateStatusFlags(false, false, hasError, isLast);
    }

    public final void updateStatusFlags(boolean isRead, boolean isUnread, boolean hasError, boolean isLast) {
        // Read takes priority over error, but the container is visible only when isUnread is also
        // true. For example, isRead=true with isUnread=false leaves the whole status line hidden.
        // A last message with an error also shows nothing.
        if (isRead) {
            readStatus.setVisibility(View.VISIBLE);
            errorStatus.setVisibility(View.GONE);
            statusContainer.setVisibility(isUnread ? View.VISIBLE : View.GONE);

        } else if (hasError && !isLast) {
            errorStatus.setVisibility(View.VISIBLE);
            readStatus.setVisibility(View.GONE);
            statusContainer.setVisibility(View.VISIBLE);
        } else {
            readStatus.setVisibility(View.GONE);
            errorStatus.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
        }
    }

    public final void renderText(@NonNull View toLink, @ColorInt int linkTextColor, @ColorInt int linkBackground, @NonNull TextView view, @NonNull String text) {
        view.setLinksClickable(false);

        try {
            // Auto-linking and the movement method are switched off so that only the markdown
            // renderer creates links.
            view.setAutoLinkMask(0);
            view.setMovementMethod(null);

            Markwon plugin = MarkdownRenderer.createRenderer(itemView.getContext(), toLink, linkTextColor, linkBackground);
            Node parsedMarkdown = plugin.parse(text);
            // The minimum width is set only when the markdown contains an image. With 8px padding
            // on each side and a stored width of 280px, the result is 296. Otherwise it is 0,
            // which clears a width left over from an earlier bind.
            int widthMax = MarkdownRenderer.containsImage(parsedMarkdown) ? view.getPaddingStart() + maxTextWidthPx + view.getPaddingEnd() : 0;
            view.setMinWidth(widthMax);

            Spanned renderedMarkdown = plugin.render(parsedMarkdown);
            List<? extends MarkwonPlugin> plugins = plugin.getPlugins();
            // Plugin hooks run before and after setText, matching Markwon's own order, so plugins
            // can prepare and then attach to the text view.
            for (MarkwonPlugin pluginToCall : plugins) {
                pluginToCall.beforeSetText(view, renderedMarkdown);
            }
            view.setText(renderedMarkdown, TextView.BufferType.SPANNABLE);
            for (MarkwonPlugin pluginToCall : plugins) {
                pluginToCall.afterSetText(view);
            }
        } catch (Throwable throwable) {
            // Fall back to plain text with auto-linked URLs
            view.setAutoLinkMask(1);
            view.setMovementMethod(new PressedLinkMovementMethod(toLink));
            // The minimum width is reset because a failure after the width was set would otherwise
            // keep the image width on plain text.
            view.setMinWidth(0);

            view.setText(text);

            LinkUtils.makeLinksClickable(view);
        }
    }

}
