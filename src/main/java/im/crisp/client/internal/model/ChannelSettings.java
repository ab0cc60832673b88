/*
 * Holds the contact channels that Gson reads from JSON keys of the same names, and wraps each one
 * in a ChannelInfo that can build a link, a label, an icon and an open action. getChannels
 * collects the listed channels in a fixed order, while the helpdesk and status channels have their
 * own methods. For the email channel, ChannelInfo reads the current session and settings from
 * SessionStore, so its link and open action give nothing until both are stored.
 */
package im.crisp.client.internal.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;
import im.crisp.client.internal.utils.BrowserUtils;

import java.util.ArrayList;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

/**
 * Channel settings accessor
 */
public final class ChannelSettings {
    /**
     * Each channel field holds the raw handle, number or host for that channel and stays null when
     * the JSON leaves it out. The methods below use null to mean the channel is absent.
     */
    @SerializedName("helpdesk")
    private String helpdesk;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("messenger")
    private String messenger;
    @SerializedName("telegram")
    private String telegram;
    @SerializedName("status")
    private String status;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("whatsapp")
    private String whatsapp;

    /**
     * Retrieves helpdesk channel
     *
     * @return channel info
     */
    @Nullable
    public ChannelInfo findHelpdesk() {
        // Passes false, so the returned info has autoOpen off. Its open() then calls
        // ChatController.dispatchUpdated instead of visiting the helpdesk link.
        return findHelpdesk(false);
    }

    /**
     * Retrieves helpdesk channel
     *
     * @return channel info
     */
    @Nullable
    public ChannelInfo findHelpdesk(boolean disabled) {
        // Returns null when no helpdesk is set. Otherwise the flag given here is stored as the
        // info's autoOpen, which open() checks.
        if (!hasHelpdesk())
            return null;
        return new ChannelInfo(ChannelType.HELPDESK, helpdesk, disabled);
    }

    /**
     * Retrieves status channel
     *
     * @return channel info
     */
    public ChannelInfo getStatusChannel() {
        // Never null: the info is built even when status is null, with autoOpen on through the
        // two-argument constructor. In that case getLink returns null and open() returns at once.
        return new ChannelInfo(ChannelType.STATUS, status);
    }

    /**
     * Checks if helpdesk channel is set
     *
     * @return true if helpdesk channel is enabled
     */
    public boolean hasHelpdesk() {
        return helpdesk != null;
    }

    /**
     * Retrieves list of channels
     *
     * @return list of channels
     */
    public ArrayList<ChannelInfo> getChannels() {
        // A capacity of 7 fits the most this method can add: email plus the six optional channels.
        // Helpdesk and status are never included.
        ArrayList<ChannelInfo> channelInfos = new ArrayList<>(7);
        // Email is added even when its field is null, because its link and open action are built
        // from the session and not from this value.
        channelInfos.add(new ChannelInfo(ChannelType.EMAIL, email));
        // The other channels are added only when set, in this order: phone, messenger, telegram,
        // twitter, whatsapp, instagram. The list follows this order, not the enum order.
        if (phone != null)
            channelInfos.add(new ChannelInfo(ChannelType.PHONE, phone));
        if (messenger != null)
            channelInfos.add(new ChannelInfo(ChannelType.MESSENGER, messenger));
        if (telegram != null)
            channelInfos.add(new ChannelInfo(ChannelType.TELEGRAM, telegram));
        if (twitter != null)
            channelInfos.add(new ChannelInfo(ChannelType.TWITTER, twitter));
        if (whatsapp != null)
            channelInfos.add(new ChannelInfo(ChannelType.WHATSAPP, whatsapp));
        if (instagram != null)
            channelInfos.add(new ChannelInfo(ChannelType.INSTAGRAM, instagram));
        return channelInfos;
    }

    public enum ChannelType {
        HELPDESK("helpdesk"),
        EMAIL("email"),
        PHONE("phone"),
        TWITTER("twitter"),
        MESSENGER("messenger"),
        TELEGRAM("telegram"),
        STATUS("status"),
        INSTAGRAM("instagram"),
        WHATSAPP("whatsapp");
        private final String value;

        ChannelType(String value) {
            this.value = value;
        }

        /**
         * Static accessor for the lowercase name used in labels and icon names. A null type throws
         * here.
         */
        public static String getValue(ChannelType channelType) {
            return channelType.value;
        }
    }

    /**
     * Channel info accessor
     */
    public static final class ChannelInfo {
        private final ChannelType type;
        private final String value;
        /**
         * Set from the constructor flag named disabled. When it is false, opening a helpdesk
         * channel does not visit its link.
         */
        private final boolean autoOpen;

        private ChannelInfo(ChannelType type, String value) {
            this(type, value, true);
        }

        private ChannelInfo(ChannelType type, String value, boolean disabled) {
            this.type = type;
            this.value = value;
            this.autoOpen = disabled;
        }

        public ChannelType getType() {
            return type;
        }

        /**
         * Retrieves channel link
         *
         * @return url as string
         */
        @Nullable
        public String getLink() {
            // A null value means there is no link, for every type except EMAIL, whose address
            // comes from the session.
            if (type != ChannelType.EMAIL && value == null)
                return null;
            switch (type) {
                case HELPDESK:
                case STATUS:
                    return "https://" + value;
                case PHONE:
                    return "tel:" + value;
                case MESSENGER:
                    return "https://m.me/" + value;
                case TWITTER:
                    return "https://twitter.com/" + value;
                case TELEGRAM:
                    return "https://telegram.me/" + value;
                case WHATSAPP:
                    return "https://wa.me/" + value;
                case INSTAGRAM:
                    return "https://www.instagram.com/" + value;
                case EMAIL:
                    // Builds the address from the session hash H and the settings mailer M as
                    // mailto:s.H.i@M. Returns null until both the session and the settings are
                    // stored.
                    SessionStore sessionStore = SessionStore.peekInstance();
                    SessionJoinedEvent sessionJoinedEvent = sessionStore.getSession();
                    SettingsEvent settings = sessionStore.getSettings();
                    if (sessionJoinedEvent == null || settings == null)
                        return null;
                    return "mailto:" + "s." + sessionJoinedEvent.getSessionHash() + ".i@" + settings.mailer;
                default:
                    return null;
            }
        }

        /**
         * Creates channel button label
         *
         * @return button label
         */
        @NonNull
        public String getLabel(@NonNull Context context) {
            // Phone and email use localized button text. Every other type falls back to its
            // capitalized type name.
            switch (type) {
                case PHONE:
                    return LocalizedStrings.getContinuePhoneText(context);
                case EMAIL:
                    return LocalizedStrings.getContinueEmailText(context);
                default:
                    return toString();
            }
        }

        /**
         * Creates label name
         *
         * @return label
         */
        @NonNull
        @Override
        public String toString() {
            // Uppercases only the first character, so WHATSAPP gives Whatsapp. Locale.ROOT keeps
            // the result the same whatever the device language.
            final String typeAsString = ChannelType.getValue(type);
            return typeAsString.substring(0, 1).toUpperCase(Locale.ROOT) + typeAsString.substring(1);
        }

        /**
         * Visits channel through the suitable intent
         *
         * @param context calling context
         */
        public void open(@NonNull Context context) {
            // Does nothing when the value is missing, except for email, which needs no value.
            if (type != ChannelType.EMAIL && value == null)
                return;
            switch (type) {
                case PHONE:
                    String uri = "tel:" + value;
                    // The dialer activity starts only when some app resolves the intent, so
                    // nothing happens on a device without a dialer.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(uri));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                    break;
                case HELPDESK:
                    // With autoOpen off, ChatController.dispatchUpdated is called and the method
                    // returns. With autoOpen on, control falls into the default branch and the
                    // link opens in the browser.
                    if (!autoOpen) {
                        ChatController.getInstance().dispatchUpdated();
                        return;
                    }
                    //fall through
                default:
                    // Default comes before EMAIL in the source, but a switch matches by label, so
                    // EMAIL still reaches its own case. Every other type opens its getLink result.
                    BrowserUtils.openUrl(context, getLink());
                    break;
                case EMAIL:
                    SessionStore sessionStore = SessionStore.peekInstance();
                    SessionJoinedEvent sessionJoinedEvent = sessionStore.getSession();
                    SettingsEvent settings = sessionStore.getSettings();
                    if (sessionJoinedEvent == null || settings == null)
                        return;
                    // Uses the same session-derived address as getLink, passed as EXTRA_EMAIL with
                    // a bare mailto: data URI for ACTION_SENDTO. Returns silently until the
                    // session and settings exist.
                    String[] addresses = {"s." + sessionJoinedEvent.getSessionHash() + ".i@" + settings.mailer};
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses);
                    if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(emailIntent);
                    }
                    break;
            }
        }

        /**
         * Retrieves resource id of channel icon
         *
         * @param context calling context
         * @return resource
         */
        @SuppressLint("DiscouragedApi")
        @DrawableRes
        public int getIconRes(@NonNull Context context) {
            // Status and helpdesk have no header icon and return 0, which is not a valid resource
            // id.
            if (type == ChannelType.STATUS || type == ChannelType.HELPDESK) {
                return 0;
            }
            // Looks the drawable up by name, for example crisp_sdk_header_channel_telegram for
            // TELEGRAM. getIdentifier returns 0 when no such drawable exists.
            return context.getResources().getIdentifier("crisp_sdk_header_channel_" + ChannelType.getValue(type),
                    "drawable",
                    context.getPackageName());
        }
    }
}
