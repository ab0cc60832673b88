package im.crisp.client.internal.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.session.AppInfo;
import im.crisp.client.internal.session.ThemeUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the chat settings.
 */
public final class ChatSettings {
    /**
     * Built during class initialization. The default text theme and welcome message reference
     * DEFAULT_VALUE, which is a compile-time constant, so it is already set when createDefault()
     * runs.
     */
    public static final ChatSettings DEFAULT_SETTINGS = createDefault();
    public static final String DEFAULT_VALUE = "default";

    @SerializedName("activity_metrics")
    public boolean activityMetrics;

    @SerializedName("allowed_pages")
    public List<String> allowedPages;

    @SerializedName("availability_tooltip")
    public boolean availabilityTooltip;

    @SerializedName("blocked_countries")
    public List<String> blockedCountries;

    @SerializedName("blocked_ips")
    public List<String> blockedIps;

    @SerializedName("blocked_locales")
    public List<String> blockedLocales;

    @SerializedName("blocked_pages")
    public List<String> blockedPages;

    @SerializedName("check_domain")
    public boolean checkDomain;

    @SerializedName("color_theme")
    public ThemeUtils.ThemeColor colorTheme;

    @SerializedName("email_visitors")
    public boolean emailVisitors;

    @SerializedName("enrich")
    public boolean enrich;

    @SerializedName("file_transfer")
    public boolean fileTransfer;

    @SerializedName("force_identify")
    public boolean forceIdentify;

    @SerializedName("helpdesk_link")
    public boolean helpdeskLink;

    @SerializedName("helpdesk_only")
    public boolean helpdeskOnly;

    @SerializedName("hide_on_away")
    public boolean hideOnAway;

    @SerializedName("hide_on_mobile")
    public boolean hideOnMobile;

    @SerializedName("hide_vacation")
    public boolean hideVacation;

    @SerializedName("ignore_privacy")
    public boolean ignorePrivacy;

    @SerializedName("junk_filter")
    public boolean junkFilter;

    @SerializedName("last_operator_face")
    public boolean lastOperatorFace;

    @SerializedName("locale")
    public String locale;

    @SerializedName("logo")
    @Nullable
    public URL logo;

    @SerializedName("ongoing_operator_face")
    public boolean ongoingOperatorFace;

    @SerializedName("operator_privacy")
    public boolean operatorPrivacy;

    @SerializedName("phone_visitors")
    public boolean phoneVisitors;

    @SerializedName("position_reverse")
    public boolean positionReverse;

    @SerializedName("rating")
    public boolean rating;

    @SerializedName("status_health_dead")
    public boolean statusHealthDead;

    @SerializedName("text_theme")
    public String textTheme;

    @SerializedName("tile")
    public String tile;

    @SerializedName("transcript")
    public boolean transcript;

    @SerializedName("visitor_compose")
    public boolean visitorCompose;

    @SerializedName("wait_game")
    public boolean waitGame;

    @SerializedName("welcome_message")
    public String welcomeMessage;

    /**
     * Create default chat settings.
     *
     * @return An instance of the default chat settings.
     */
    private static ChatSettings createDefault() {
        // Every list is an immutable empty list, so callers must replace a list rather than add to
        // it; normalizeLocales() replaces blockedLocales with a new list.
        final ChatSettings chatSettings = new ChatSettings();

        chatSettings.activityMetrics = true;
        chatSettings.allowedPages = Collections.emptyList();
        chatSettings.availabilityTooltip = false;
        chatSettings.blockedCountries = Collections.emptyList();
        chatSettings.blockedIps = Collections.emptyList();
        chatSettings.blockedLocales = Collections.emptyList();
        chatSettings.blockedPages = Collections.emptyList();
        chatSettings.checkDomain = false;
        chatSettings.colorTheme = ThemeUtils.ThemeColor.DEFAULT;
        chatSettings.emailVisitors = true;
        chatSettings.enrich = true;
        chatSettings.fileTransfer = true;
        chatSettings.forceIdentify = false;
        chatSettings.helpdeskLink = true;
        chatSettings.helpdeskOnly = false;
        chatSettings.hideOnAway = false;
        chatSettings.hideOnMobile = false;
        chatSettings.hideVacation = false;
        chatSettings.ignorePrivacy = false;
        chatSettings.junkFilter = true;
        chatSettings.lastOperatorFace = false;
        chatSettings.locale = "";
        chatSettings.logo = null;
        chatSettings.ongoingOperatorFace = false;
        chatSettings.operatorPrivacy = false;
        chatSettings.phoneVisitors = false;
        chatSettings.positionReverse = false;
        chatSettings.rating = true;
        chatSettings.statusHealthDead = true;
        chatSettings.textTheme = DEFAULT_VALUE;
        chatSettings.tile = "line-in-motion";
        chatSettings.transcript = true;
        chatSettings.visitorCompose = true;
        chatSettings.waitGame = true;
        chatSettings.welcomeMessage = DEFAULT_VALUE;

        return chatSettings;
    }

    /**
     * Whether every locale returned by {@link AppInfo} is blocked.
     *
     * @return Whether all locales are blocked.
     */
    public boolean containsAllLocales() {
        boolean result = true;
        // Each app locale is lower-cased before lookup, but blocked entries are compared as
        // stored, so they must already be lower case to match. With no app locales, this returns
        // true.
        final Iterator<String> defaultLocalesIterator = AppInfo.getLocales().iterator();
        while (result && defaultLocalesIterator.hasNext()) {
            // The loop stops at the first locale that is not blocked.
            result &= blockedLocales.contains(defaultLocalesIterator.next().toLowerCase(Locale.ROOT));
        }

        return result;
    }

    /**
     * Normalize the list of locale codes to their language portion (the part before "-").
     */
    public void normalizeLocales() {
        final ArrayList<String> languageCodes = new ArrayList<>(blockedLocales.size());
        for (final String str : blockedLocales) {
            // Keeps the part before the first "-", for example "pt-BR" becomes "pt"; a code with
            // no "-" is kept whole. Duplicates such as "en-US" and "en-GB" both become "en" and
            // are both kept.
            languageCodes.add(str.split("-")[0]);
        }

        blockedLocales = languageCodes;
    }

    /**
     * Get all the enabled {@link ChatSettings.Contact} methods in the workspace.
     *
     * @return The set of enabled {@link ChatSettings.Contact} methods.
     */
    public EnumSet<Contact> getContactMethods() {
        final EnumSet<Contact> contactMethods = EnumSet.noneOf(Contact.class);
        if (emailVisitors) {
            contactMethods.add(Contact.EMAIL);
        }
        if (phoneVisitors) {
            contactMethods.add(Contact.PHONE);
        }

        return contactMethods;
    }

    /**
     * Whether hide vacation is set in chat settings.
     *
     * @return Whether vacation should be hidden.
     */
    public boolean isHideVacation() {
        return hideVacation;
    }

    /**
     * Whether identification is forced; requires a contact channel to be enabled.
     *
     * @return The setting value.
     */
    public boolean isForceIdentify() {
        // Forced identification is ignored unless email or phone collection is enabled, because
        // the visitor would have no channel to identify with.
        return hasContactChannel() && forceIdentify;
    }

    /**
     * Whether web chat is disabled in favor of helpdesk.
     *
     * @return The value for setting.
     */
    public boolean isHelpdeskOnly() {
        return helpdeskOnly;
    }

    /**
     * Checks whether email or phone contact capabilities is defined in chat settings.
     *
     * @return the value for setting.
     */
    public boolean hasContactChannel() {
        return emailVisitors || phoneVisitors;
    }

    /**
     * Whether the wait game is enabled.
     *
     * @return Whether game is enabled.
     */
    public boolean isWaitGame() {
        return waitGame;
    }

    /**
     * Whether visitor can compose is allowed.
     *
     * @return Whether visitor can compose is allowed.
     */
    public boolean isVisitorCompose() {
        return visitorCompose;
    }

    /**
     * Whether the helpdesk link is enabled.
     *
     * @return Whether the helpdesk link is enabled.
     */
    public boolean isHelpdeskLink() {
        return helpdeskLink;
    }

    /**
     * Whether operator privacy is disabled.
     *
     * @return Whether operator privacy is disabled.
     */
    public boolean isOperatorPrivacyDisabled() {
        // The result is the inverse of the stored flag, so the default of false reads as disabled.
        return !operatorPrivacy;
    }

    /**
     * Contact methods a visitor can be identified with.
     */
    public enum Contact {
        EMAIL("email"),
        PHONE("phone");

        private final String value;

        Contact(@NonNull String value) {
            this.value = value;
        }

        /**
         * Get a localized label for the contact method.
         * Note: falls back to the capitalized value when no context is available.
         *
         * @return The label of the contact method.
         */
        public final String getLabel() {
            String value = this.value;
            Context context = Crisp.getContext();
            if (context != null) {
                switch (this) {
                    case EMAIL:
                        return ThemeUtils.LocalizedStrings.getIdentityPickEmailText(context);
                    case PHONE:
                        return ThemeUtils.LocalizedStrings.getIdentityPickPhoneText(context);
                    default:
                        break;
                }
            }
            // Without a context, the raw value is used with its first letter upper-cased, so
            // "email" becomes "Email". The value must not be empty for substring(0, 1) to work.
            return value.substring(0, 1).toUpperCase(Locale.ROOT) + value.substring(1);
        }

        public final String getValue() {
            return value;
        }
    }

}
