/*
 * Turns a chatbox theme, read from JSON into the nested Settings tree, into Android color ints and
 * nullable UI strings. Settings and its nested Colors, Layout and Texts classes mirror the JSON
 * shape through Gson SerializedName keys. ChatboxTheme, a ConfigHolder over Settings, reads the
 * inherited data object and walks down that tree. Each ChatboxTheme accessor tests the sections
 * marked Nullable before it descends, and returns null when a section or key is absent, so callers
 * must handle null themselves. The color accessors also pass the stored string through
 * Color.parseColor, and they log and return null when Android rejects its format.
 */
package im.crisp.client.internal.plugin;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;

import com.google.gson.annotations.SerializedName;

/**
 * Silences unused-member warnings. Many fields here are written only by Gson through reflection,
 * and many getters are read only from outside this class, so an IDE would otherwise flag them.
 */
@SuppressWarnings("unused")
public final class ChatboxTheme extends ConfigHolder<ChatboxTheme.Settings> {

    /**
     * Returns the "100" shade of the chatbox palette as a packed ARGB int, or null. The result is
     * a boxed Integer, not an int, so that "no usable color" can be told apart from a real color
     * whose int value happens to be zero or negative.
     */
    @Nullable
    @ColorInt
    public Integer getShade100Color() {
        // The && short-circuits left to right. getChatbox() is reached only after the color
        // section is known to exist, and parseColor is reached only when the shade string itself
        // is non-null.
        if (data.getColor() != null &&
                data.getColor().getChatbox().getShade100() != null) {
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and a set of color names. For
            // example, "#336699" yields 0xFF336699 because a missing alpha is set to fully opaque,
            // while "#80336699" keeps its 0x80 alpha.
            try {
                return Color.parseColor(data.getColor().getChatbox().getShade100());
            } catch (IllegalArgumentException e) {
                // A malformed value such as "#369" (three digits are not accepted) throws
                // IllegalArgumentException. It is handed to Crisp.log instead of being rethrown,
                // so a bad theme value cannot crash the caller, and control falls through to the
                // null below.
                Crisp.log("Crisp", e);
            }
        }
        // Null covers three distinct cases that the caller cannot tell apart: no "color" section,
        // no "100" key, or a string that parseColor rejected.
        return null;
    }

    /**
     * Same lookup and parsing as the "100" shade above, but reads the palette's "500" key. A
     * rejected string is logged and yields null.
     */
    @Nullable
    @ColorInt
    public Integer getShade500Color() {
        // Checks the color section and then this shade; the chatbox palette itself is taken as
        // present whenever color is non-null.
        if (data.getColor() != null &&
                data.getColor().getChatbox().getShade500() != null) {
            // A valid "#AARRGGBB" value returns its alpha unchanged, so a theme can supply a
            // translucent shade.
            try {
                return Color.parseColor(data.getColor().getChatbox().getShade500());
            } catch (IllegalArgumentException e) {
                Crisp.log("Crisp", e);
            }
        }
        return null;
    }

    /**
     * Reads the palette's "700" key and converts it through Color.parseColor. It returns null when
     * the key is missing or cannot be parsed.
     */
    @Nullable
    @ColorInt
    public Integer getShade700Color() {
        if (data.getColor() != null &&
                data.getColor().getChatbox().getShade700() != null) {
            // Only IllegalArgumentException is caught here, and that is the exception parseColor
            // throws for an unrecognized color string.
            try {
                return Color.parseColor(data.getColor().getChatbox().getShade700());
            } catch (IllegalArgumentException e) {
                Crisp.log("Crisp", e);
            }
        }
        return null;
    }

    /**
     * Reads the palette's "900" key, which is the last numbered shade with an accessor, and
     * follows the same null-or-parsed-int rules as the other shade getters.
     */
    @Nullable
    @ColorInt
    public Integer getShade900Color() {
        if (data.getColor() != null &&
                data.getColor().getChatbox().getShade900() != null) {
            // The parsed int is returned directly from inside the try. The final return null is
            // reached only when the guard fails or an exception was caught.
            try {
                return Color.parseColor(data.getColor().getChatbox().getShade900());
            } catch (IllegalArgumentException e) {
                Crisp.log("Crisp", e);
            }
        }
        return null;
    }

    /**
     * Reads the palette's "reverse" key, which sits beside the numbered shades, and parses it
     * exactly like them. It returns null when the key is absent or unparsable.
     */
    @Nullable
    @ColorInt
    public Integer getReverseColor() {
        if (data.getColor() != null &&
                data.getColor().getChatbox().getReverse() != null) {
            try {
                // The string is parsed on every call and never cached, so repeated calls repeat
                // the parse and, for a bad value, repeat the log entry.
                return Color.parseColor(data.getColor().getChatbox().getReverse());
            } catch (IllegalArgumentException e) {
                Crisp.log("Crisp", e);
            }
        }
        return null;
    }

    /**
     * Returns default_chat from the "theme_welcome" section. Only text and themeWelcome are
     * checked for null, because WelcomeTexts marks defaultChat NonNull and its value is returned
     * as given.
     */
    @Nullable
    public String getThemeWelcomeDefaultChat() {
        return data.getText() != null && data.getText().getThemeWelcome() != null ?
                data.getText().getThemeWelcome().getDefaultChat() : null;
    }

    /**
     * Same shape as the welcome getter but reads the "theme_text" section. Both sections share the
     * WelcomeTexts type, so each holds a single default_chat string.
     */
    @Nullable
    public String getThemeTextDefaultChat() {
        return data.getText() != null && data.getText().getThemeText() != null ?
                data.getText().getThemeText().getDefaultChat() : null;
    }

    /**
     * First of the getters over the "chat" section. Each one checks text and then chat, and
     * returns the raw string or null, so a missing section and a missing key both give null.
     */
    @Nullable
    public String getChatOfflineMain() {
        // The ternary evaluates its middle branch only when both guards pass, so the getChat()
        // call in that branch never runs on a null text.
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatOfflineMain() : null;
    }

    /**
     * Reads chat_offline_label_frozen. No fallback or default text is supplied here; a null result
     * is left to the caller to handle.
     */
    @Nullable
    public String getChatOfflineLabelFrozen() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatOfflineLabelFrozen() : null;
    }

    /**
     * Reads the health message text from chat_health_main. It is the first of three health
     * strings, alongside the link and updates labels below.
     */
    @Nullable
    public String getChatHealthMain() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHealthMain() : null;
    }

    /**
     * Reads chat_health_label_link. The string is returned exactly as it appears in the JSON, with
     * no trimming or formatting.
     */
    @Nullable
    public String getChatHealthLabelLink() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHealthLabelLink() : null;
    }

    /**
     * Reads chat_health_label_updates, the third health string, with the same two-level null
     * guard.
     */
    @Nullable
    public String getChatHealthLabelUpdates() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHealthLabelUpdates() : null;
    }

    /**
     * Reads chat_helpdesk_search_empty. This is one of three helpdesk-search strings, together
     * with the form field and unpopulated texts.
     */
    @Nullable
    public String getChatHelpdeskSearchEmpty() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHelpdeskSearchEmpty() : null;
    }

    /**
     * Reads chat_helpdesk_search_form_field. In ChatTexts this field is declared among the
     * feedback fields, not with the other helpdesk keys, but only the JSON key matters to Gson, so
     * the lookup is unaffected.
     */
    @Nullable
    public String getChatHelpdeskSearchFormField() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHelpdeskSearchFormField() : null;
    }

    /**
     * Reads chat_helpdesk_search_unpopulated with the same guard; the line wrap changes nothing in
     * the logic.
     */
    @Nullable
    public String getChatHelpdeskSearchUnpopulated() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHelpdeskSearchUnpopulated() :
                null;
    }

    /**
     * Reads chat_header_mode_chat. It starts the header-text getters, which all go through the
     * same text-then-chat null check.
     */
    @Nullable
    public String getChatHeaderModeChat() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderModeChat() : null;
    }

    /**
     * Reads chat_header_mode_helpdesk, the helpdesk counterpart of the chat header mode string.
     */
    @Nullable
    public String getChatHeaderModeHelpdesk() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderModeHelpdesk() : null;
    }

    /**
     * Reads chat_header_initial_avatar_website_tooltip from the chat section, and returns null if
     * either enclosing section is missing.
     */
    @Nullable
    public String getChatHeaderInitialAvatarWebsiteTooltip() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderInitialAvatarWebsiteTooltip() :
                null;
    }

    /**
     * Reads chat_header_ongoing_from. It begins the ongoing-header strings that follow.
     */
    @Nullable
    public String getChatHeaderOngoingFrom() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderOngoingFrom() : null;
    }

    /**
     * Reads chat_header_ongoing_status_online, which is paired with the away status below.
     */
    @Nullable
    public String getChatHeaderOngoingStatusOnline() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderOngoingStatusOnline() : null;
    }

    /**
     * Reads chat_header_ongoing_status_away; a null here is independent of whether the online
     * variant exists.
     */
    @Nullable
    public String getChatHeaderOngoingStatusAway() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderOngoingStatusAway() : null;
    }

    /**
     * Reads chat_header_ongoing_status_last. Each key is looked up on its own, so any subset of
     * these status strings may be present.
     */
    @Nullable
    public String getChatHeaderOngoingStatusLast() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderOngoingStatusLast() : null;
    }

    /**
     * Reads chat_header_ongoing_status_metrics, with the same guard and raw-string result.
     */
    @Nullable
    public String getChatHeaderOngoingStatusMetrics() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderOngoingStatusMetrics() : null;
    }

    /**
     * Reads chat_header_ongoing_channel_continue. The email and phone variants below are separate
     * keys, not derived from this one.
     */
    @Nullable
    public String getChatHeaderOngoingChannelContinue() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderOngoingChannelContinue() : null;
    }

    /**
     * Reads chat_header_ongoing_channel_continue_email.
     */
    @Nullable
    public String getChatHeaderOngoingChannelContinueEmail() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderOngoingChannelContinueEmail() :
                null;
    }

    /**
     * Reads chat_header_ongoing_channel_continue_phone.
     */
    @Nullable
    public String getChatHeaderOngoingChannelContinuePhone() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderOngoingChannelContinuePhone() :
                null;
    }

    /**
     * Reads chat_header_channels from the chat section.
     */
    @Nullable
    public String getChatHeaderChannels() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderChannels() : null;
    }

    /**
     * Reads chat_header_helpdesk_curated. It is paired with the results header string below.
     */
    @Nullable
    public String getChatHeaderHelpdeskCurated() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderHelpdeskCurated() : null;
    }

    /**
     * Reads chat_header_helpdesk_results.
     */
    @Nullable
    public String getChatHeaderHelpdeskResults() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHeaderHelpdeskResults() : null;
    }

    /**
     * Reads chat_alerts_new_messages. It begins the alert-text getters.
     */
    @Nullable
    public String getChatAlertsNewMessages() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatAlertsNewMessages() : null;
    }

    /**
     * Reads chat_alerts_email_invalid. No validation happens here; this only supplies the text.
     */
    @Nullable
    public String getChatAlertsEmailInvalid() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatAlertsEmailInvalid() : null;
    }

    /**
     * Reads chat_alerts_wait_reply_online. The away variant is a separate key, and neither falls
     * back to the other.
     */
    @Nullable
    public String getChatAlertsWaitReplyOnline() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatAlertsWaitReplyOnline() : null;
    }

    /**
     * Reads chat_alerts_wait_reply_away.
     */
    @Nullable
    public String getChatAlertsWaitReplyAway() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatAlertsWaitReplyAway() : null;
    }

    /**
     * Reads chat_alerts_warn_reply_email_default. The default and force variants for email and
     * phone are four independent keys.
     */
    @Nullable
    public String getChatAlertsWarnReplyEmailDefault() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatAlertsWarnReplyEmailDefault() : null;
    }

    /**
     * Reads chat_alerts_warn_reply_email_force.
     */
    @Nullable
    public String getChatAlertsWarnReplyEmailForce() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatAlertsWarnReplyEmailForce() : null;
    }

    /**
     * Reads chat_alerts_warn_reply_phone_default.
     */
    @Nullable
    public String getChatAlertsWarnReplyPhoneDefault() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatAlertsWarnReplyPhoneDefault() : null;
    }

    /**
     * Reads chat_alerts_warn_reply_phone_force.
     */
    @Nullable
    public String getChatAlertsWarnReplyPhoneForce() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatAlertsWarnReplyPhoneForce() : null;
    }

    /**
     * Reads chat_pickers_selector_smileys. It begins the picker strings, each guarded the same
     * way.
     */
    @Nullable
    public String getChatPickersSelectorSmileys() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatPickersSelectorSmileys() : null;
    }

    /**
     * Reads chat_pickers_selector_gifs.
     */
    @Nullable
    public String getChatPickersSelectorGifs() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatPickersSelectorGifs() : null;
    }

    /**
     * Reads chat_pickers_gif_search.
     */
    @Nullable
    public String getChatPickersGifSearch() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatPickersGifSearch() : null;
    }

    /**
     * Reads chat_pickers_gif_no_results.
     */
    @Nullable
    public String getChatPickersGifNoResults() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatPickersGifNoResults() : null;
    }

    /**
     * Reads chat_form_field_message. It begins the message-form strings, which map one-to-one onto
     * ChatTexts getters of the same name.
     */
    @Nullable
    public String getChatFormFieldMessage() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormFieldMessage() : null;
    }

    /**
     * Reads chat_form_field_disabled.
     */
    @Nullable
    public String getChatFormFieldDisabled() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormFieldDisabled() : null;
    }

    /**
     * Reads chat_form_send_hint.
     */
    @Nullable
    public String getChatFormSendHint() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormSendHint() : null;
    }

    /**
     * Reads chat_form_attach_tooltip. The attach wait and alert strings that follow are looked up
     * independently of it.
     */
    @Nullable
    public String getChatFormAttachTooltip() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormAttachTooltip() : null;
    }

    /**
     * Reads chat_form_attach_wait_preparing.
     */
    @Nullable
    public String getChatFormAttachWaitPreparing() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormAttachWaitPreparing() : null;
    }

    /**
     * Reads chat_form_attach_wait_uploading.
     */
    @Nullable
    public String getChatFormAttachWaitUploading() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormAttachWaitUploading() : null;
    }

    /**
     * Reads chat_form_attach_alert_quota. Quota, size and error are three separate keys with no
     * shared fallback.
     */
    @Nullable
    public String getChatFormAttachAlertQuota() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormAttachAlertQuota() : null;
    }

    /**
     * Reads chat_form_attach_alert_size.
     */
    @Nullable
    public String getChatFormAttachAlertSize() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormAttachAlertSize() : null;
    }

    /**
     * Reads chat_form_attach_alert_error.
     */
    @Nullable
    public String getChatFormAttachAlertError() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormAttachAlertError() : null;
    }

    /**
     * Reads chat_form_smiley_tooltip.
     */
    @Nullable
    public String getChatFormSmileyTooltip() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormSmileyTooltip() : null;
    }

    /**
     * Reads chat_form_feedback_tooltip.
     */
    @Nullable
    public String getChatFormFeedbackTooltip() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFormFeedbackTooltip() : null;
    }

    /**
     * Reads chat_game_controls_stop.
     */
    @Nullable
    public String getChatGameControlsStop() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatGameControlsStop() : null;
    }

    /**
     * Reads chat_message_text_identity_main. It begins the identity-prompt strings for the main
     * text, the ask texts, the input fields and the picks.
     */
    @Nullable
    public String getChatMessageTextIdentityMain() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextIdentityMain() : null;
    }

    /**
     * Reads chat_message_text_identity_ask.
     */
    @Nullable
    public String getChatMessageTextIdentityAsk() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextIdentityAsk() : null;
    }

    /**
     * Reads chat_message_text_identity_ask_email. Email and phone each have an ask text, a field
     * text and a pick text, all stored as separate keys.
     */
    @Nullable
    public String getChatMessageTextIdentityAskEmail() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextIdentityAskEmail() : null;
    }

    /**
     * Reads chat_message_text_identity_ask_field_email.
     */
    @Nullable
    public String getChatMessageTextIdentityAskFieldEmail() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextIdentityAskFieldEmail() :
                null;
    }

    /**
     * Reads chat_message_text_identity_ask_phone.
     */
    @Nullable
    public String getChatMessageTextIdentityAskPhone() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextIdentityAskPhone() : null;
    }

    /**
     * Reads chat_message_text_identity_ask_field_phone.
     */
    @Nullable
    public String getChatMessageTextIdentityAskFieldPhone() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextIdentityAskFieldPhone() :
                null;
    }

    /**
     * Reads chat_message_text_identity_pick_email.
     */
    @Nullable
    public String getChatMessageTextIdentityPickEmail() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextIdentityPickEmail() : null;
    }

    /**
     * Reads chat_message_text_identity_pick_phone.
     */
    @Nullable
    public String getChatMessageTextIdentityPickPhone() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextIdentityPickPhone() : null;
    }

    /**
     * Reads chat_message_text_game_main. It begins the game message strings: main, ask, and the
     * yes and no picks.
     */
    @Nullable
    public String getChatMessageTextGameMain() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextGameMain() : null;
    }

    /**
     * Reads chat_message_text_game_ask.
     */
    @Nullable
    public String getChatMessageTextGameAsk() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextGameAsk() : null;
    }

    /**
     * Reads chat_message_text_game_pick_yes.
     */
    @Nullable
    public String getChatMessageTextGamePickYes() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextGamePickYes() : null;
    }

    /**
     * Reads chat_message_text_game_pick_no.
     */
    @Nullable
    public String getChatMessageTextGamePickNo() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextGamePickNo() : null;
    }

    /**
     * Reads chat_message_text_feedback_main. It begins the feedback message strings.
     */
    @Nullable
    public String getChatMessageTextFeedbackMain() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextFeedbackMain() : null;
    }

    /**
     * Reads chat_message_text_feedback_ask.
     */
    @Nullable
    public String getChatMessageTextFeedbackAsk() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextFeedbackAsk() : null;
    }

    /**
     * Reads chat_message_text_feedback_pick_rate.
     */
    @Nullable
    public String getChatMessageTextFeedbackPickRate() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextFeedbackPickRate() : null;
    }

    /**
     * Reads chat_message_text_feedback_pick_ignore.
     */
    @Nullable
    public String getChatMessageTextFeedbackPickIgnore() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextFeedbackPickIgnore() : null;
    }

    /**
     * Reads chat_message_text_feedback_submitted.
     */
    @Nullable
    public String getChatMessageTextFeedbackSubmitted() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageTextFeedbackSubmitted() : null;
    }

    /**
     * Reads chat_message_error_retry from the chat section.
     */
    @Nullable
    public String getChatMessageErrorRetry() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageErrorRetry() : null;
    }

    /**
     * Reads chat_message_info_read from the chat section.
     */
    @Nullable
    public String getChatMessageInfoRead() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatMessageInfoRead() : null;
    }

    /**
     * Reads chat_helpdesk_viewer_open_tooltip.
     */
    @Nullable
    public String getChatHelpdeskViewerOpenTooltip() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatHelpdeskViewerOpenTooltip() : null;
    }

    /**
     * Reads chat_feedback_rate_title. It begins the three rating-form strings: title, placeholder
     * and submit.
     */
    @Nullable
    public String getChatFeedbackRateTitle() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFeedbackRateTitle() : null;
    }

    /**
     * Reads chat_feedback_rate_placeholder.
     */
    @Nullable
    public String getChatFeedbackRatePlaceholder() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFeedbackRatePlaceholder() : null;
    }

    /**
     * Reads chat_feedback_rate_submit. It is the last chat-section getter and follows the same
     * text-then-chat guard as all the others.
     */
    @Nullable
    public String getChatFeedbackRateSubmit() {
        return data.getText() != null && data.getText().getChat() != null ?
                data.getText().getChat().getChatFeedbackRateSubmit() : null;
    }

    /**
     * Root of the Gson-mapped theme. It has three optional sections, color, position and text, and
     * any of them stays null when its key is missing from the JSON. ChatboxTheme reads this tree
     * through the inherited data field.
     */
    public static final class Settings extends ConfigHolder.Settings {

        /**
         * Palette container under the JSON key "color". The ChatboxTheme color getters check it
         * first and return null whenever it is absent.
         */
        @SerializedName("color")
        @Nullable
        private Colors color;

        /**
         * Button size layout under the JSON key "position". Settings exposes no getter for it, so
         * nothing in this class reads it after deserialization.
         */
        @SerializedName("position")
        @Nullable
        private Layout position;

        /**
         * All UI string sections under the JSON key "text". Every ChatboxTheme text getter starts
         * by checking this for null.
         */
        @SerializedName("text")
        @Nullable
        private Texts text;

        /**
         * Returns the raw Colors object or null. Parsing into color ints happens in ChatboxTheme,
         * not here.
         */
        @Nullable
        public Colors getColor() {
            return color;
        }

        /**
         * Returns the raw Texts object or null, exactly as Gson filled it.
         */
        @Nullable
        public Texts getText() {
            return text;
        }

        /**
         * Wraps the single chatbox palette found under "color".
         */
        public static final class Colors {

            /**
             * Annotated NonNull, and the ChatboxTheme color getters call getChatbox() without a
             * null check once color exists, so a "color" object is expected to carry a "chatbox"
             * entry.
             */
            @SerializedName("chatbox")
            @NonNull
            private Palette chatbox;

            /**
             * The private no-argument constructor blocks construction outside ChatboxTheme while
             * still letting Gson instantiate the class reflectively, which keeps unset fields at
             * their Java defaults.
             */
            private Colors() {}

            public @NonNull Palette getChatbox() {
                return chatbox;
            }

            /**
             * Holds color strings exactly as they appear in the JSON, one per shade key plus
             * reverse. Values are never validated here; ChatboxTheme parses them on read.
             */
            public static final class Palette {

                /**
                 * JSON keys such as "100" cannot be Java identifiers, so SerializedName maps each
                 * numeric key onto a named field.
                 */
                @SerializedName("100")
                @Nullable
                private String shade100;

                /**
                 * Shades 200, 300, 400, 600 and 800 are filled by Gson like the others, but this
                 * class gives them no accessor.
                 */
                @SerializedName("200")
                @Nullable
                private String shade200;

                @SerializedName("300")
                @Nullable
                private String shade300;

                @SerializedName("400")
                @Nullable
                private String shade400;

                @SerializedName("500")
                @Nullable
                private String shade500;

                @SerializedName("600")
                @Nullable
                private String shade600;

                @SerializedName("700")
                @Nullable
                private String shade700;

                @SerializedName("800")
                @Nullable
                private String shade800;

                @SerializedName("900")
                @Nullable
                private String shade900;

                /**
                 * The "reverse" entry sits alongside the numbered shades and is read through
                 * getReverse, then parsed by getReverseColor.
                 */
                @SerializedName("reverse")
                @Nullable
                private String reverse;

                /**
                 * Private for the same reason as the Colors constructor: Gson creates palettes, so
                 * other code does not.
                 */
                private Palette() {}

                /**
                 * The shade getters return the unparsed string. Callers that want a color int
                 * should go through ChatboxTheme, which handles parse failures.
                 */
                public @Nullable String getShade100() {
                    return shade100;
                }

                public @Nullable String getShade500() {
                    return shade500;
                }

                public @Nullable String getShade700() {
                    return shade700;
                }

                public @Nullable String getShade900() {
                    return shade900;
                }

                public @Nullable String getReverse() {
                    return reverse;
                }
            }
        }

        /**
         * Maps the "position" section. It holds only the nested "chatbox" button sizes.
         */
        public static final class Layout {

            /**
             * The sizes object under "chatbox". It has the same key name as the palette entry
             * under "color", but it is a different type in a different section.
             */
            @SerializedName("chatbox")
            @NonNull
            private ButtonSizes chatbox;

            private Layout() {}

            /**
             * Four button dimensions read as ints. A key absent from the JSON leaves its field at
             * 0, since Gson does not assign absent fields and primitives start at zero.
             */
            public static final class ButtonSizes {
                /**
                 * The JSON key names give default and mobile variants for the horizontal and
                 * vertical cases, each as an independent number.
                 */
                @SerializedName("default_button_horizontal")
                private int defaultButtonHorizontal;

                @SerializedName("default_button_vertical")
                private int defaultButtonVertical;

                @SerializedName("mobile_button_horizontal")
                private int mobileButtonHorizontal;

                @SerializedName("mobile_button_vertical")
                private int mobileButtonVertical;

                private ButtonSizes() {}
            }
        }

        /**
         * Groups the string sections under "text": two welcome-style sections, the minimized
         * tooltips and the large chat section.
         */
        public static final class Texts {

            /**
             * Both theme_welcome and theme_text deserialize into WelcomeTexts, so each exposes
             * just a default_chat string.
             */
            @SerializedName("theme_welcome")
            @Nullable
            private WelcomeTexts themeWelcome;

            @SerializedName("theme_text")
            @Nullable
            private WelcomeTexts themeText;

            /**
             * Tooltip strings under "minimized". Texts exposes no getter for this section.
             */
            @SerializedName("minimized")
            @Nullable
            private Tooltips minimized;

            /**
             * The flat map of chat UI strings that most ChatboxTheme getters read through getChat.
             */
            @SerializedName("chat")
            @Nullable
            private ChatTexts chat;

            private Texts() {}

            @Nullable
            public WelcomeTexts getThemeWelcome() {
                return themeWelcome;
            }

            @Nullable
            public WelcomeTexts getThemeText() {
                return themeText;
            }

            @Nullable
            public ChatTexts getChat() {
                return chat;
            }

            /**
             * A single-string holder shared by the two welcome-style sections.
             */
            public static final class WelcomeTexts {

                /**
                 * Marked NonNull, and ChatboxTheme returns it without checking once its section
                 * exists. A section present in JSON without default_chat would still leave this
                 * field null after Gson fills it.
                 */
                @SerializedName("default_chat")
                @NonNull
                private String defaultChat;

                private WelcomeTexts() {}

                public @NonNull String getDefaultChat() {
                    return defaultChat;
                }
            }

            /**
             * Six tooltip strings whose JSON keys all begin with "tooltip_". The field names drop
             * that prefix, so the SerializedName values, not the field names, are what must match
             * the JSON.
             */
            public static final class Tooltips {

                @SerializedName("tooltip_entice_status_online")
                @Nullable
                private String enticeStatusOnline;

                @SerializedName("tooltip_entice_status_away")
                @Nullable
                private String enticeStatusAway;

                @SerializedName("tooltip_entice_action_chat")
                @Nullable
                private String enticeActionChat;

                @SerializedName("tooltip_entice_action_helpdesk")
                @Nullable
                private String enticeActionHelpdesk;

                @SerializedName("tooltip_button_open_hint")
                @Nullable
                private String buttonOpenHint;

                @SerializedName("tooltip_button_close_hint")
                @Nullable
                private String buttonCloseHint;

                private Tooltips() {}
            }

            /**
             * One flat object of chat strings, each keyed by its snake_case JSON name and each
             * optional. Getters return values unchanged; ChatboxTheme adds only the section null
             * checks around them.
             */
            public static final class ChatTexts {

                /**
                 * The minimized_* and chat_message_tag_* keys, and the file name, send-abort and
                 * audio-error keys, are deserialized like the rest but have no getter in this
                 * class.
                 */
                @SerializedName("minimized_tooltip_message_from")
                @Nullable
                private String minimizedTooltipMessageFrom;

                @SerializedName("minimized_tooltip_message_compose")
                @Nullable
                private String minimizedTooltipMessageCompose;

                @SerializedName("minimized_connect_alert_failure")
                @Nullable
                private String minimizedConnectAlertFailure;

                @SerializedName("chat_message_tag_translated")
                @Nullable
                private String chatMessageTagTranslated;

                @SerializedName("chat_message_tag_edited")
                @Nullable
                private String chatMessageTagEdited;

                @SerializedName("chat_message_tag_participant")
                @Nullable
                private String chatMessageTagParticipant;

                @SerializedName("chat_message_file_name")
                @Nullable
                private String chatMessageFileName;

                @SerializedName("chat_message_send_abort_warn")
                @Nullable
                private String chatMessageSendAbortWarn;

                /**
                 * From here the form, game, identity, feedback, offline, health, helpdesk, header,
                 * alerts, pickers and rating keys follow. Most of them are exposed through a
                 * matching ChatboxTheme getter.
                 */
                @SerializedName("chat_form_field_message")
                @Nullable
                private String chatFormFieldMessage;

                @SerializedName("chat_form_field_disabled")
                @Nullable
                private String chatFormFieldDisabled;

                @SerializedName("chat_form_send_hint")
                @Nullable
                private String chatFormSendHint;

                @SerializedName("chat_form_attach_tooltip")
                @Nullable
                private String chatFormAttachTooltip;

                @SerializedName("chat_form_attach_wait_preparing")
                @Nullable
                private String chatFormAttachWaitPreparing;

                @SerializedName("chat_form_attach_wait_uploading")
                @Nullable
                private String chatFormAttachWaitUploading;

                @SerializedName("chat_form_attach_alert_quota")
                @Nullable
                private String chatFormAttachAlertQuota;

                @SerializedName("chat_form_attach_alert_size")
                @Nullable
                private String chatFormAttachAlertSize;

                @SerializedName("chat_form_attach_alert_error")
                @Nullable
                private String chatFormAttachAlertError;

                /**
                 * The attach abort-warning and confirm-upload strings sit between the alert and
                 * smiley fields but, unlike their neighbours, are given no getter.
                 */
                @SerializedName("chat_form_attach_abort_warn")
                @Nullable
                private String chatFormAttachAbortWarn;

                @SerializedName("chat_form_attach_confirm_upload")
                @Nullable
                private String chatFormAttachConfirmUpload;

                @SerializedName("chat_form_smiley_tooltip")
                @Nullable
                private String chatFormSmileyTooltip;

                @SerializedName("chat_form_feedback_tooltip")
                @Nullable
                private String chatFormFeedbackTooltip;

                @SerializedName("chat_game_controls_stop")
                @Nullable
                private String chatGameControlsStop;

                @SerializedName("chat_message_text_identity_main")
                @Nullable
                private String chatMessageTextIdentityMain;

                @SerializedName("chat_message_text_identity_ask")
                @Nullable
                private String chatMessageTextIdentityAsk;

                @SerializedName("chat_message_text_identity_ask_email")
                @Nullable
                private String chatMessageTextIdentityAskEmail;

                @SerializedName("chat_message_text_identity_ask_field_email")
                @Nullable
                private String chatMessageTextIdentityAskFieldEmail;

                @SerializedName("chat_message_text_identity_ask_phone")
                @Nullable
                private String chatMessageTextIdentityAskPhone;

                @SerializedName("chat_message_text_identity_ask_field_phone")
                @Nullable
                private String chatMessageTextIdentityAskFieldPhone;

                @SerializedName("chat_message_text_identity_pick_email")
                @Nullable
                private String chatMessageTextIdentityPickEmail;

                @SerializedName("chat_message_text_identity_pick_phone")
                @Nullable
                private String chatMessageTextIdentityPickPhone;

                @SerializedName("chat_message_text_game_main")
                @Nullable
                private String chatMessageTextGameMain;

                @SerializedName("chat_message_text_game_ask")
                @Nullable
                private String chatMessageTextGameAsk;

                @SerializedName("chat_message_text_game_pick_yes")
                @Nullable
                private String chatMessageTextGamePickYes;

                @SerializedName("chat_message_text_game_pick_no")
                @Nullable
                private String chatMessageTextGamePickNo;

                @SerializedName("chat_message_text_feedback_main")
                @Nullable
                private String chatMessageTextFeedbackMain;

                @SerializedName("chat_message_text_feedback_ask")
                @Nullable
                private String chatMessageTextFeedbackAsk;

                @SerializedName("chat_message_text_feedback_pick_rate")
                @Nullable
                private String chatMessageTextFeedbackPickRate;

                @SerializedName("chat_message_text_feedback_pick_ignore")
                @Nullable
                private String chatMessageTextFeedbackPickIgnore;

                @SerializedName("chat_message_text_feedback_submitted")
                @Nullable
                private String chatMessageTextFeedbackSubmitted;

                @SerializedName("chat_message_audio_play_error")
                @Nullable
                private String chatMessageAudioPlayError;

                /**
                 * Of the offline strings, only chat_offline_main and chat_offline_label_frozen
                 * have getters; inactive, fail and label_resume are stored only.
                 */
                @SerializedName("chat_offline_main")
                @Nullable
                private String chatOfflineMain;

                @SerializedName("chat_offline_inactive")
                @Nullable
                private String chatOfflineInactive;

                @SerializedName("chat_offline_fail")
                @Nullable
                private String chatOfflineFail;

                @SerializedName("chat_offline_label_frozen")
                @Nullable
                private String chatOfflineLabelFrozen;

                @SerializedName("chat_offline_label_resume")
                @Nullable
                private String chatOfflineLabelResume;

                @SerializedName("chat_health_main")
                @Nullable
                private String chatHealthMain;

                @SerializedName("chat_health_label_link")
                @Nullable
                private String chatHealthLabelLink;

                @SerializedName("chat_health_label_updates")
                @Nullable
                private String chatHealthLabelUpdates;

                @SerializedName("chat_helpdesk_search_empty")
                @Nullable
                private String chatHelpdeskSearchEmpty;

                @SerializedName("chat_helpdesk_search_unpopulated")
                @Nullable
                private String chatHelpdeskSearchUnpopulated;

                @SerializedName("chat_header_mode_chat")
                @Nullable
                private String chatHeaderModeChat;

                @SerializedName("chat_header_mode_helpdesk")
                @Nullable
                private String chatHeaderModeHelpdesk;

                @SerializedName("chat_header_initial_avatar_website_tooltip")
                @Nullable
                private String chatHeaderInitialAvatarWebsiteTooltip;

                @SerializedName("chat_header_ongoing_from")
                @Nullable
                private String chatHeaderOngoingFrom;

                @SerializedName("chat_header_ongoing_status_metrics")
                @Nullable
                private String chatHeaderOngoingStatusMetrics;

                @SerializedName("chat_header_ongoing_status_last")
                @Nullable
                private String chatHeaderOngoingStatusLast;

                @SerializedName("chat_header_ongoing_status_online")
                @Nullable
                private String chatHeaderOngoingStatusOnline;

                @SerializedName("chat_header_ongoing_status_away")
                @Nullable
                private String chatHeaderOngoingStatusAway;

                @SerializedName("chat_header_ongoing_channel_continue")
                @Nullable
                private String chatHeaderOngoingChannelContinue;

                @SerializedName("chat_header_ongoing_channel_continue_email")
                @Nullable
                private String chatHeaderOngoingChannelContinueEmail;

                @SerializedName("chat_header_ongoing_channel_continue_phone")
                @Nullable
                private String chatHeaderOngoingChannelContinuePhone;

                @SerializedName("chat_header_channels")
                @Nullable
                private String chatHeaderChannels;

                @SerializedName("chat_header_helpdesk_curated")
                @Nullable
                private String chatHeaderHelpdeskCurated;

                @SerializedName("chat_header_helpdesk_results")
                @Nullable
                private String chatHeaderHelpdeskResults;

                @SerializedName("chat_alerts_new_messages")
                @Nullable
                private String chatAlertsNewMessages;

                @SerializedName("chat_alerts_email_invalid")
                @Nullable
                private String chatAlertsEmailInvalid;

                @SerializedName("chat_alerts_wait_reply_online")
                @Nullable
                private String chatAlertsWaitReplyOnline;

                @SerializedName("chat_alerts_wait_reply_away")
                @Nullable
                private String chatAlertsWaitReplyAway;

                @SerializedName("chat_alerts_warn_reply_email_default")
                @Nullable
                private String chatAlertsWarnReplyEmailDefault;

                @SerializedName("chat_alerts_warn_reply_email_force")
                @Nullable
                private String chatAlertsWarnReplyEmailForce;

                @SerializedName("chat_alerts_warn_reply_phone_default")
                @Nullable
                private String chatAlertsWarnReplyPhoneDefault;

                @SerializedName("chat_alerts_warn_reply_phone_force")
                @Nullable
                private String chatAlertsWarnReplyPhoneForce;

                @SerializedName("chat_pickers_selector_smileys")
                @Nullable
                private String chatPickersSelectorSmileys;

                @SerializedName("chat_pickers_selector_gifs")
                @Nullable
                private String chatPickersSelectorGifs;

                @SerializedName("chat_pickers_gif_search")
                @Nullable
                private String chatPickersGifSearch;

                @SerializedName("chat_pickers_gif_no_results")
                @Nullable
                private String chatPickersGifNoResults;

                @SerializedName("chat_feedback_rate_title")
                @Nullable
                private String chatFeedbackRateTitle;

                /**
                 * Field order does not affect Gson's key matching, so this helpdesk field placed
                 * among the feedback fields still maps correctly from
                 * chat_helpdesk_search_form_field.
                 */
                @SerializedName("chat_helpdesk_search_form_field")
                @Nullable
                private String chatHelpdeskSearchFormField;

                @SerializedName("chat_feedback_rate_placeholder")
                @Nullable
                private String chatFeedbackRatePlaceholder;

                @SerializedName("chat_helpdesk_viewer_open_tooltip")
                @Nullable
                private String chatHelpdeskViewerOpenTooltip;

                @SerializedName("chat_feedback_rate_submit")
                @Nullable
                private String chatFeedbackRateSubmit;

                @SerializedName("chat_message_info_read")
                @Nullable
                private String chatMessageInfoRead;

                @SerializedName("chat_message_error_retry")
                @Nullable
                private String chatMessageErrorRetry;

                /**
                 * Private like the other holders. Gson builds the instance and assigns only the
                 * keys present in the JSON, leaving all others null.
                 */
                private ChatTexts() {}

                /**
                 * Plain getters with no logic. The null checks for the enclosing text and chat
                 * sections live in the ChatboxTheme methods of the same name.
                 */
                public @Nullable String getChatFormFieldMessage() {
                    return chatFormFieldMessage;
                }

                public @Nullable String getChatFormFieldDisabled() {
                    return chatFormFieldDisabled;
                }

                public @Nullable String getChatFormSendHint() {
                    return chatFormSendHint;
                }

                public @Nullable String getChatFormAttachTooltip() {
                    return chatFormAttachTooltip;
                }

                public @Nullable String getChatFormAttachWaitPreparing() {
                    return chatFormAttachWaitPreparing;
                }

                public @Nullable String getChatFormAttachWaitUploading() {
                    return chatFormAttachWaitUploading;
                }

                public @Nullable String getChatFormAttachAlertQuota() {
                    return chatFormAttachAlertQuota;
                }

                public @Nullable String getChatFormAttachAlertSize() {
                    return chatFormAttachAlertSize;
                }

                public @Nullable String getChatFormAttachAlertError() {
                    return chatFormAttachAlertError;
                }

                public @Nullable String getChatFormSmileyTooltip() {
                    return chatFormSmileyTooltip;
                }

                public @Nullable String getChatFormFeedbackTooltip() {
                    return chatFormFeedbackTooltip;
                }

                public @Nullable String getChatGameControlsStop() {
                    return chatGameControlsStop;
                }

                public @Nullable String getChatMessageTextIdentityMain() {
                    return chatMessageTextIdentityMain;
                }

                public @Nullable String getChatMessageTextIdentityAsk() {
                    return chatMessageTextIdentityAsk;
                }

                public @Nullable String getChatMessageTextIdentityAskEmail() {
                    return chatMessageTextIdentityAskEmail;
                }

                public @Nullable String getChatMessageTextIdentityAskFieldEmail() {
                    return chatMessageTextIdentityAskFieldEmail;
                }

                public @Nullable String getChatMessageTextIdentityAskPhone() {
                    return chatMessageTextIdentityAskPhone;
                }

                public @Nullable String getChatMessageTextIdentityAskFieldPhone() {
                    return chatMessageTextIdentityAskFieldPhone;
                }

                public @Nullable String getChatMessageTextIdentityPickEmail() {
                    return chatMessageTextIdentityPickEmail;
                }

                public @Nullable String getChatMessageTextIdentityPickPhone() {
                    return chatMessageTextIdentityPickPhone;
                }

                public @Nullable String getChatMessageTextGameMain() {
                    return chatMessageTextGameMain;
                }

                public @Nullable String getChatMessageTextGameAsk() {
                    return chatMessageTextGameAsk;
                }

                public @Nullable String getChatMessageTextGamePickYes() {
                    return chatMessageTextGamePickYes;
                }

                public @Nullable String getChatMessageTextGamePickNo() {
                    return chatMessageTextGamePickNo;
                }

                public @Nullable String getChatMessageTextFeedbackMain() {
                    return chatMessageTextFeedbackMain;
                }

                public @Nullable String getChatMessageTextFeedbackAsk() {
                    return chatMessageTextFeedbackAsk;
                }

                public @Nullable String getChatMessageTextFeedbackPickRate() {
                    return chatMessageTextFeedbackPickRate;
                }

                public @Nullable String getChatMessageTextFeedbackPickIgnore() {
                    return chatMessageTextFeedbackPickIgnore;
                }

                public @Nullable String getChatMessageTextFeedbackSubmitted() {
                    return chatMessageTextFeedbackSubmitted;
                }

                /**
                 * The getters are not grouped in field order, but each one returns exactly the
                 * field whose SerializedName its name mirrors.
                 */
                public @Nullable String getChatOfflineMain() {
                    return chatOfflineMain;
                }

                public @Nullable String getChatOfflineLabelFrozen() {
                    return chatOfflineLabelFrozen;
                }

                public @Nullable String getChatHealthMain() {
                    return chatHealthMain;
                }

                public @Nullable String getChatHealthLabelLink() {
                    return chatHealthLabelLink;
                }

                public @Nullable String getChatHealthLabelUpdates() {
                    return chatHealthLabelUpdates;
                }

                public @Nullable String getChatHelpdeskSearchEmpty() {
                    return chatHelpdeskSearchEmpty;
                }

                public @Nullable String getChatHelpdeskSearchUnpopulated() {
                    return chatHelpdeskSearchUnpopulated;
                }

                public @Nullable String getChatHeaderModeChat() {
                    return chatHeaderModeChat;
                }

                public @Nullable String getChatHeaderModeHelpdesk() {
                    return chatHeaderModeHelpdesk;
                }

                public @Nullable String getChatHeaderInitialAvatarWebsiteTooltip() {
                    return chatHeaderInitialAvatarWebsiteTooltip;
                }

                public @Nullable String getChatHeaderOngoingFrom() {
                    return chatHeaderOngoingFrom;
                }

                public @Nullable String getChatHeaderOngoingStatusMetrics() {
                    return chatHeaderOngoingStatusMetrics;
                }

                public @Nullable String getChatHeaderOngoingStatusLast() {
                    return chatHeaderOngoingStatusLast;
                }

                public @Nullable String getChatHeaderOngoingStatusOnline() {
                    return chatHeaderOngoingStatusOnline;
                }

                public @Nullable String getChatHeaderOngoingStatusAway() {
                    return chatHeaderOngoingStatusAway;
                }

                public @Nullable String getChatHeaderOngoingChannelContinue() {
                    return chatHeaderOngoingChannelContinue;
                }

                public @Nullable String getChatHeaderOngoingChannelContinueEmail() {
                    return chatHeaderOngoingChannelContinueEmail;
                }

                public @Nullable String getChatHeaderOngoingChannelContinuePhone() {
                    return chatHeaderOngoingChannelContinuePhone;
                }

                public @Nullable String getChatHeaderChannels() {
                    return chatHeaderChannels;
                }

                public @Nullable String getChatHeaderHelpdeskCurated() {
                    return chatHeaderHelpdeskCurated;
                }

                public @Nullable String getChatHeaderHelpdeskResults() {
                    return chatHeaderHelpdeskResults;
                }

                public @Nullable String getChatAlertsNewMessages() {
                    return chatAlertsNewMessages;
                }

                public @Nullable String getChatAlertsEmailInvalid() {
                    return chatAlertsEmailInvalid;
                }

                public @Nullable String getChatAlertsWaitReplyOnline() {
                    return chatAlertsWaitReplyOnline;
                }

                public @Nullable String getChatAlertsWaitReplyAway() {
                    return chatAlertsWaitReplyAway;
                }

                public @Nullable String getChatAlertsWarnReplyEmailDefault() {
                    return chatAlertsWarnReplyEmailDefault;
                }

                public @Nullable String getChatAlertsWarnReplyEmailForce() {
                    return chatAlertsWarnReplyEmailForce;
                }

                public @Nullable String getChatAlertsWarnReplyPhoneDefault() {
                    return chatAlertsWarnReplyPhoneDefault;
                }

                public @Nullable String getChatAlertsWarnReplyPhoneForce() {
                    return chatAlertsWarnReplyPhoneForce;
                }

                public @Nullable String getChatPickersSelectorSmileys() {
                    return chatPickersSelectorSmileys;
                }

                public @Nullable String getChatPickersSelectorGifs() {
                    return chatPickersSelectorGifs;
                }

                public @Nullable String getChatPickersGifSearch() {
                    return chatPickersGifSearch;
                }

                public @Nullable String getChatPickersGifNoResults() {
                    return chatPickersGifNoResults;
                }

                public @Nullable String getChatFeedbackRateTitle() {
                    return chatFeedbackRateTitle;
                }

                public @Nullable String getChatHelpdeskSearchFormField() {
                    return chatHelpdeskSearchFormField;
                }

                public @Nullable String getChatFeedbackRatePlaceholder() {
                    return chatFeedbackRatePlaceholder;
                }

                public @Nullable String getChatHelpdeskViewerOpenTooltip() {
                    return chatHelpdeskViewerOpenTooltip;
                }

                public @Nullable String getChatFeedbackRateSubmit() {
                    return chatFeedbackRateSubmit;
                }

                /**
                 * Returns the chat_message_error_retry string that
                 * ChatboxTheme.getChatMessageErrorRetry forwards after its null checks.
                 */
                public @Nullable String getChatMessageErrorRetry() {
                    return chatMessageErrorRetry;
                }

                /**
                 * Returns chat_message_info_read, the final raw accessor, which
                 * ChatboxTheme.getChatMessageInfoRead wraps with the same guard as every other
                 * chat string.
                 */
                public @Nullable String getChatMessageInfoRead() {
                    return chatMessageInfoRead;
                }
            }
        }
    }
}
