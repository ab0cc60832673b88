/*
 * Resolves the chat interface's visible strings, theme colors and style ids. Each lookup first
 * checks a ChatboxTheme plugin config taken from the SettingsEvent held by SessionStore, and falls
 * back to the app's bundled resources when no value is found there. SessionStore is read again on
 * every call rather than cached, so results follow whatever settings were stored last. Before any
 * settings exist, the bundled strings and ThemeColor.DEFAULT apply. LocalizedStrings fills "%1s"
 * placeholders itself when text comes from config and lets getString format resource text.
 * ThemeColor turns the settings color into resource-name keys and ColorStateLists, and the
 * top-level methods turn the same key into dialog and screen style ids.
 */
package im.crisp.client.internal.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

import im.crisp.client.internal.utils.ColorStates;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.plugin.ChatboxTheme;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;

import com.google.gson.annotations.SerializedName;

/**
 * Holds static members only. The two private readers at the bottom are the one place every string
 * and color lookup gets plugin config from, so a change to how config is found changes every
 * override at once.
 */
public final class ThemeUtils {

    /**
     * Returns the config for the settings currently in the session. The result is null until a
     * SettingsEvent has been stored, and also when the stored event carries no plugin config.
     * Every caller then takes its bundled fallback.
     */
    @Nullable
    public static ChatboxTheme getConfig() {
        return readCurrentConfig();
    }

    /**
     * Does the same lookup against the settings stored for websiteId. It goes through the
     * Context-taking SessionStore accessor, so it can resolve a website other than the current
     * session's. Its null cases match getConfig.
     */
    @Nullable
    public static ChatboxTheme getConfigFor(@NonNull Context context, @NonNull String websiteId) {
        return readConfig(context, websiteId);
    }

    /**
     * Every getter follows one pattern. It reads the current config and returns the matching field
     * when both the config and the field are non-null; otherwise it loads the bundled string
     * resource. An empty string from config counts as non-null and is returned unchanged, so it
     * blanks the label instead of falling back.
     */
    public static final class LocalizedStrings {

        @NonNull
        public static String getAttachAlertErrorText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormAttachAlertError();

                if (text != null) {
                    return text;
                }
            }

            // Reached in three cases: no settings are stored, the stored event has no plugin
            // config, or the config leaves this one field null. Each field falls back on its own,
            // so a config can override some labels and leave the rest bundled.
            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_attach_alert_error);
        }
        
        @NonNull
        public static String getAttachAlertQuotaText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormAttachAlertQuota();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_attach_alert_quota);
        }

        /**
         * Reads the size variant of the attach alerts. The error and quota variants above use
         * separate config fields and resources, so each alert can be overridden on its own.
         */
        @NonNull
        public static String getAttachAlertSizeText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormAttachAlertSize();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_attach_alert_size);
        }

        /**
         * Returns the preparing-stage attachment wait text. The uploading stage below has its own
         * field and resource, and neither falls back to the other.
         */
        @NonNull
        public static String getAttachWaitPreparingText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormAttachWaitPreparing();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_attach_wait_preparing);
        }

        @NonNull
        public static String getAttachTooltip(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormAttachTooltip();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_attach_tooltip);
        }

        /**
         * Returns the uploading-stage counterpart of the preparing text above, with the same null
         * handling.
         */
        @NonNull
        public static String getAttachWaitUploadingText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormAttachWaitUploading();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_attach_wait_uploading);
        }

        /**
         * Reads the feedback tooltip field of the chat form. It is separate from the feedback
         * message texts further down, which read the chat message text fields.
         */
        @NonNull
        public static String getFeedbackFormTooltip(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormFeedbackTooltip();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_feedback_tooltip);
        }

        /**
         * Returns the send-box hint. It is read again on each call, so a settings change takes
         * effect the next time the hint is set, not on text already shown.
         */
        @NonNull
        public static String getSendHintText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormSendHint();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_send_hint);
        }

        @NonNull
        public static String getSmileyTooltip(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFormSmileyTooltip();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_smiley_tooltip);
        }

        /**
         * Reads the game ask text, which sits in the chat message text group. The stop-control
         * text below comes from the game controls group instead.
         */
        @NonNull
        public static String getGameAskText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextGameAsk();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_game_ask);
        }

        @NonNull
        public static String getGameControlsStopText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatGameControlsStop();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_game_controls_stop);
        }

        /**
         * urgent chooses the force variant and false chooses the default variant. The same flag
         * picks both the config field and the fallback resource, so the two sources stay paired. A
         * config that overrides only one variant still leaves the other bundled.
         */
        @NonNull
        public static String getReplyEmailWarning(@NonNull Context context, boolean urgent) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = urgent ? theme.getChatAlertsWarnReplyEmailForce() : theme.getChatAlertsWarnReplyEmailDefault();

                if (text != null) {
                    return text;
                }
            }

            return urgent ?
                    context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_alerts_warn_reply_email_force)
                    : context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_alerts_warn_reply_email_default);
        }

        /**
         * Mirrors getReplyEmailWarning for the phone channel. It uses the same urgent flag
         * mapping: force when true, default when false.
         */
        @NonNull
        public static String getReplyPhoneWarning(@NonNull Context context, boolean urgent) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = urgent ? theme.getChatAlertsWarnReplyPhoneForce() : theme.getChatAlertsWarnReplyPhoneDefault();

                if (text != null) {
                    return text;
                }
            }

            return urgent ?
                    context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_alerts_warn_reply_phone_force)
                    : context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_alerts_warn_reply_phone_default);
        }

        /**
         * Here urgent true gives the message-field text and false gives the disabled-field text.
         * The same choice applies in the config and in the resources.
         */
        @NonNull
        public static String getFormFieldMessageText(@NonNull Context context, boolean urgent) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = urgent ? theme.getChatFormFieldMessage() : theme.getChatFormFieldDisabled();

                if (text != null) {
                    return text;
                }
            }

            return urgent ?
                    context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_field_message)
                    : context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_form_field_disabled);
        }

        /**
         * Joins operator, a localized linking word and channel with single spaces. For example,
         * operator "Support", word "from" and channel "email" give "Support from email". Only the
         * middle word is localized; the order of the three parts is fixed by this code.
         */
        @NonNull
        public static String getOngoingFromText(@NonNull Context context, @NonNull String operator, @NonNull String channel) {
            ChatboxTheme theme = getConfig();
            String text;

            // The assignment inside the condition runs only when theme is non-null, so the config
            // field is read at most once. text is definitely assigned on the branch that uses it.
            if (theme != null && (text = theme.getChatHeaderOngoingFrom()) != null) {
                return operator + " " + text + " " + channel;
            }

            return operator + " " + context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_ongoing_from) + " " + channel;
        }

        /**
         * elapsed goes through TimeFormatter.formatDuration and is lower-cased in the device's
         * default locale before insertion, so the duration reads as part of the sentence on both
         * paths.
         */
        @NonNull
        public static String getOngoingMetricsText(@NonNull Context context, long elapsed) {
            String lastEvent = TimeFormatter.formatDuration(context, elapsed).toLowerCase(Locale.getDefault());
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderOngoingStatusMetrics();

                if (text != null) {
                    // replaceFirst treats "%1s" as a regex, which matches those three characters
                    // literally. Only the first occurrence is filled, and config text without the
                    // placeholder comes back unchanged with no error.
                    return text.replaceFirst("%1s", lastEvent);
                }
            }

            // On the resource path, getString fills the placeholder through its format arguments
            // rather than replaceFirst.
            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_ongoing_status_metrics, lastEvent);
        }

        /**
         * Works like getOngoingMetricsText, but the value is TimeFormatter.formatDate of
         * lastSeenDate, lower-cased in the default locale.
         */
        @NonNull
        public static String getOngoingLastText(@NonNull Context context, @NonNull Date lastSeenDate) {
            String lastSeen = TimeFormatter.formatDate(context, lastSeenDate).toLowerCase(Locale.getDefault());
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderOngoingStatusLast();

                if (text != null) {
                    return text.replaceFirst("%1s", lastSeen);
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_ongoing_status_last, lastSeen);
        }

        /**
         * The channel string goes into the first "%1s" of the config text, or is passed as the
         * format argument of the bundled resource.
         */
        @NonNull
        public static String getOngoingChannelContinueText(@NonNull Context context, @NonNull String channel) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderOngoingChannelContinue();

                if (text != null) {
                    return text.replaceFirst("%1s", channel);
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_ongoing_channel_continue, channel);
        }

        @NonNull
        public static String getEmailInvalidText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatAlertsEmailInvalid();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_alerts_email_invalid);
        }

        /**
         * available true chooses the online text and false chooses the away text. The same mapping
         * applies to the config fields and the resources.
         */
        @NonNull
        public static String getWaitReplyText(@NonNull Context context, boolean available) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = available ? theme.getChatAlertsWaitReplyOnline() : theme.getChatAlertsWaitReplyAway();

                if (text != null) {
                    return text;
                }
            }

            return available ?
                    context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_alerts_wait_reply_online)
                    : context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_alerts_wait_reply_away);
        }

        /**
         * Returns the new-messages alert, with the standard field-then-resource fallback.
         */
        @NonNull
        public static String getNewMessagesAlertText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatAlertsNewMessages();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_alerts_new_messages);
        }

        /**
         * A config override wins first. Without one, the resource name is built from the textTheme
         * in the stored settings and looked up by name, so the bundled variant follows the
         * settings chosen for the website.
         */
        @NonNull
        public static String getChatText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getThemeTextDefaultChat();

                if (text != null) {
                    return text;
                }
            }

            int stringId;
            SettingsEvent event = SessionStore.getInstance().getSettings();

            // Used when no settings are stored. It resolves the same resource as the explicit
            // fallback further down.
            String segment = "default";

            if (event != null) {
                segment = event.settings.textTheme;
            }

            // For example, a textTheme of "default" builds the name ending in
            // "_text_default_chat". That is the same resource the fallback below names directly.
            String stringName = "crisp_sdk_theme_text_" + segment + "_chat";
            stringId = DisplayUtils.getStringResourceId(context, stringName);

            // A resource id of 0 is treated as "no such resource". An unknown or unmapped
            // textTheme therefore yields the default chat text instead of an exception from
            // getString.
            if (stringId == 0) {
                stringId = im.crisp.client.R.string.crisp_sdk_theme_text_default_chat;
            }

            return context.getString(stringId);
        }

        /**
         * The website name comes from the same stored settings on both paths. With no stored
         * settings, neither path substitutes a name.
         */
        @NonNull
        public static String getWelcomeText(@NonNull Context context) {
            SettingsEvent event = SessionStore.getInstance().getSettings();
            String websiteName = null;
            if (event != null) {
                websiteName = event.website;
            }

            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getThemeWelcomeDefaultChat();

                if (text != null) {
                    if (websiteName != null) {
                        // Matcher.quoteReplacement keeps any $ or \ in the website name literal.
                        // Without it, replaceFirst would read a $ as a group reference and could
                        // throw on a name such as "Shop $1".
                        return text.replaceFirst("%1s", Matcher.quoteReplacement(websiteName));
                    } else {
                        // Config text with no website name is returned as is, with its placeholder
                        // still in place.
                        return text;
                    }
                }
            }

            int stringId;

            String segment = "default";

            if (event != null) {
                // The resource variant is chosen by welcomeMessage from settings, the same way
                // getChatText uses textTheme.
                segment = event.settings.welcomeMessage;
            }

            String stringName = "crisp_sdk_theme_welcome_" + segment + "_chat";
            stringId = DisplayUtils.getStringResourceId(context, stringName);

            // As in getChatText, an id of 0 selects the bundled default welcome text.
            if (stringId == 0) {
                stringId = im.crisp.client.R.string.crisp_sdk_theme_welcome_default_chat;
            }

            // With a name, the resource is used as a format string. Without one, getString returns
            // the raw text, so a placeholder in the resource would appear literally.
            if (websiteName != null) {
                return context.getString(stringId, websiteName);
            } else {
                return context.getString(stringId);
            }
        }

        /**
         * Reads the email continue label of the header's ongoing-channel group. The phone label
         * below is a separate field with its own resource.
         */
        @NonNull
        public static String getContinueEmailText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderOngoingChannelContinueEmail();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_ongoing_channel_continue_email);
        }

        /**
         * Returns the frozen-state offline label. The offline main text below has a separate
         * field, so the two can differ.
         */
        @NonNull
        public static String getOfflineFrozenText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatOfflineLabelFrozen();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_offline_label_frozen);
        }

        @NonNull
        public static String getContinuePhoneText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderOngoingChannelContinuePhone();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_ongoing_channel_continue_phone);
        }

        @NonNull
        public static String getOfflineMainText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatOfflineMain();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_offline_main);
        }

        /**
         * The health link, main and updates texts each use their own field and resource.
         * Overriding one leaves the others bundled.
         */
        @NonNull
        public static String getHealthLinkText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHealthLabelLink();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_health_label_link);
        }

        @NonNull
        public static String getHealthMainText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHealthMain();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_health_main);
        }

        @NonNull
        public static String getHealthUpdatesText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHealthLabelUpdates();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_health_label_updates);
        }

        /**
         * Reads the feedback ask text from the message text group. The rate placeholder, submit
         * and title getters below read the separate feedback rate fields instead.
         */
        @NonNull
        public static String getFeedbackAskText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextFeedbackAsk();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_feedback_ask);
        }

        @NonNull
        public static String getFeedbackMainText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextFeedbackMain();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_feedback_main);
        }

        @NonNull
        public static String getFeedbackPickIgnoreText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextFeedbackPickIgnore();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_feedback_pick_ignore);
        }

        @NonNull
        public static String getFeedbackPickRateText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextFeedbackPickRate();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_feedback_pick_rate);
        }

        /**
         * Reads the placeholder from the feedback rate group, not from the message text group the
         * other feedback getters use.
         */
        @NonNull
        public static String getFeedbackRatePlaceholder(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFeedbackRatePlaceholder();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_feedback_rate_placeholder);
        }

        @NonNull
        public static String getFeedbackRateSubmitText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFeedbackRateSubmit();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_feedback_rate_submit);
        }

        @NonNull
        public static String getFeedbackRateTitleText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatFeedbackRateTitle();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_feedback_rate_title);
        }

        @NonNull
        public static String getFeedbackSubmittedText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextFeedbackSubmitted();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_feedback_submitted);
        }

        /**
         * Returns the GIF tab label for the picker selector. The smileys getter right below
         * follows the same pattern.
         */
        @NonNull
        public static String getSelectorGifsText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatPickersSelectorGifs();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_pickers_selector_gifs);
        }

        @NonNull
        public static String getSelectorSmileysText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatPickersSelectorSmileys();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_pickers_selector_smileys);
        }

        @NonNull
        public static String getIdentityAskText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextIdentityAsk();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_identity_ask);
        }

        /**
         * Reads the email field label, the config field whose name ends in FieldEmail.
         * getIdentityAskEmailText below reads a different field ending in AskEmail, so the two
         * texts are independent.
         */
        @NonNull
        public static String getIdentityAskFieldEmailText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextIdentityAskFieldEmail();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_identity_ask_field_email);
        }

        @NonNull
        public static String getIdentityAskEmailText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextIdentityAskEmail();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_identity_ask_email);
        }

        /**
         * The method name says PhoneField, but it reads the config field whose name ends in
         * FieldPhone and the resource ending in field_phone. It is the phone counterpart of
         * getIdentityAskFieldEmailText.
         */
        @NonNull
        public static String getIdentityAskPhoneFieldText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextIdentityAskFieldPhone();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_identity_ask_field_phone);
        }

        @NonNull
        public static String getIdentityAskPhoneText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextIdentityAskPhone();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_identity_ask_phone);
        }

        /**
         * Returns the identity main text. The pick-email and pick-phone getters that follow read
         * their own fields.
         */
        @NonNull
        public static String getIdentityMainText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextIdentityMain();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_identity_main);
        }

        @NonNull
        public static String getIdentityPickEmailText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextIdentityPickEmail();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_identity_pick_email);
        }

        @NonNull
        public static String getIdentityPickPhoneText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextIdentityPickPhone();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_identity_pick_phone);
        }

        /**
         * count is turned into a decimal string first. The config path then puts it into "%1s",
         * and the resource path passes it to getString as a string argument. For example, count 3
         * becomes "3" in both cases.
         */
        @NonNull
        public static String getInitialAvatarWebsiteTooltip(@NonNull Context context, int count) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderInitialAvatarWebsiteTooltip();

                if (text != null) {
                    return text.replaceFirst("%1s", Integer.toString(count));
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_initial_avatar_website_tooltip, Integer.toString(count));
        }

        /**
         * Returns the retry label shown for a message error, with the standard fallback.
         */
        @NonNull
        public static String getMessageErrorRetryText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageErrorRetry();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_error_retry);
        }

        @NonNull
        public static String getMessageInfoReadText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageInfoRead();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_info_read);
        }

        /**
         * Reads the channels label of the header group. The helpdesk and mode labels further down
         * are separate header fields.
         */
        @NonNull
        public static String getChannelsText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderChannels();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_channels);
        }

        /**
         * Away and online texts are separate fields with separate resources. The caller picks the
         * getter that matches the current status.
         */
        @NonNull
        public static String getOngoingAwayText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderOngoingStatusAway();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_ongoing_status_away);
        }

        @NonNull
        public static String getOngoingOnlineText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderOngoingStatusOnline();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_ongoing_status_online);
        }

        /**
         * The search empty, form field and unpopulated texts each have their own field and
         * resource in the helpdesk group.
         */
        @NonNull
        public static String getHelpdeskSearchEmptyText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHelpdeskSearchEmpty();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_helpdesk_search_empty);
        }

        @NonNull
        public static String getHelpdeskSearchFormFieldText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHelpdeskSearchFormField();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_helpdesk_search_form_field);
        }

        /**
         * Reads the tooltip field of the helpdesk viewer, which is in the helpdesk group despite
         * the method's shorter name.
         */
        @NonNull
        public static String getViewerOpenTooltip(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHelpdeskViewerOpenTooltip();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_helpdesk_viewer_open_tooltip);
        }

        @NonNull
        public static String getHelpdeskSearchUnpopulatedText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHelpdeskSearchUnpopulated();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_helpdesk_search_unpopulated);
        }

        /**
         * Returns the GIF picker's no-results text. The GIF search text below is a separate field.
         */
        @NonNull
        public static String getGifNoResultsText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatPickersGifNoResults();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_pickers_gif_no_results);
        }


        @NonNull
        public static String getGifSearchText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatPickersGifSearch();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_pickers_gif_search);
        }

        /**
         * The game main, pick-no and pick-yes texts come from the message text group. They are
         * resolved independently of the game ask and stop texts above.
         */
        @NonNull
        public static String getGameMainText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextGameMain();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_game_main);
        }

        @NonNull
        public static String getGamePickNoText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextGamePickNo();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_game_pick_no);
        }

        @NonNull
        public static String getGamePickYesText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatMessageTextGamePickYes();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_game_pick_yes);
        }

        /**
         * Returns the curated and results headers of the helpdesk, each with its own field and
         * resource.
         */
        @NonNull
        public static String getHelpdeskCuratedText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderHelpdeskCurated();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_helpdesk_curated);
        }

        @NonNull
        public static String getHelpdeskResultsText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderHelpdeskResults();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_helpdesk_results);
        }

        /**
         * The chat and helpdesk mode labels are paired header fields. Each falls back to its own
         * resource.
         */
        @NonNull
        public static String getModeChatText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderModeChat();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_mode_chat);
        }

        @NonNull
        public static String getModeHelpdeskText(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                String text = theme.getChatHeaderModeHelpdesk();

                if (text != null) {
                    return text;
                }
            }

            return context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_header_mode_helpdesk);
        }

    }

    public enum ThemeColor {

        @SerializedName("default") DEFAULT("blue"),
        @SerializedName("amber") AMBER("amber"),
        @SerializedName("black") BLACK("black"),
        @SerializedName("blue") BLUE("blue"),
        @SerializedName("blue_grey") BLUE_GREY("bluegrey"),
        @SerializedName("light_blue") LIGHT_GLUE("lightblue"),
        @SerializedName("brown") BROWN("brown"),
        @SerializedName("cyan") CYAN("cyan"),
        @SerializedName("green") GREEN("green"),
        @SerializedName("light_green") LIGHT_GREEN("lightgreen"),
        @SerializedName("grey") GREY("grey"),
        @SerializedName("indigo") INDIGO("indigo"),
        @SerializedName("orange") ORANGE("orange"),
        @SerializedName("deep_orange") DEEP_ORANGE("deeporange"),
        @SerializedName("pink") PINK("pink"),
        @SerializedName("purple") PURPLE("purple"),
        @SerializedName("deep_purple") DEEP_PURPLE("deeppurple"),
        @SerializedName("red") RED("red"),
        @SerializedName("teal") TEAL("teal");

        /**
         * Color resource names are built as THEME, then the key, then one of these suffixes. For
         * example, BLUE_GREY with REGULAR gives the name ending in "theme_bluegrey_regular".
         */
        private static final String REGULAR = "_regular";
        private static final String SHADE_100 = "_shade100";
        private static final String SHADE_600 = "_shade600";
        private static final String SHADE_700 = "_shade700";
        private static final String SHADE_800 = "_shade800";
        private static final String SHADE_900 = "_shade900";
        private static final String THEME = "crisp_sdk_theme_";

        /**
         * Holds the resource-name fragment. It can differ from the serialized name: "blue_grey"
         * maps to "bluegrey" and "default" maps to "blue".
         */
        @NonNull
        private final String key;

        ThemeColor(@NonNull String key) {
            this.key = key;
        }

        /**
         * Returns the same value as getKey, as a static form. A null argument throws
         * NullPointerException.
         */
        public static String keyOf(ThemeColor color) {
            return color.key;
        }

        /**
         * Builds a tint with three states. Enabled and checked gets the caller's color. Enabled
         * but unchecked gets the bundled default icon color. Every other state, which in practice
         * means disabled, gets the theme's colorOnSurface passed to ColorStates.withAlpha with
         * 0.38.
         */
        @NonNull
        public static ColorStateList getCheckableIconTint(@NonNull Context context, @ColorInt int iconOnCheckedColor) {
            int[] colors = new int[3];

            final Resources resources = context.getResources();

            colors[0] = iconOnCheckedColor;

            // colorOnSurface is resolved from the Material attribute of the context's theme.
            // getColor(0, 0) yields 0 when the theme does not define it. The recycle call must
            // come after the read, because the TypedArray can't be used once it is recycled.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[] { R.attr.colorOnSurface });
            int onSurfaceColor = attributes.getColor(0, 0);
            attributes.recycle();

            colors[1] = resources.getColor(im.crisp.client.R.color.crisp_sdk_chat_textview_buttons_icon_default);
            // The colors array must line up index by index with the state sets below.
            // ColorStateList returns the first spec that matches, so the empty catch-all set must
            // stay last or it would hide the other two.
            colors[2] = ColorStates.withAlpha(onSurfaceColor, 0.38f);

            // Checked, enabled and disabled states, in that order
            return new ColorStateList(new int[][]{
                    new int[] { android.R.attr.state_enabled, android.R.attr.state_checked },
                    new int[] { android.R.attr.state_enabled },
                    new int[] {}
            }, colors);
        }

        /**
         * Looks a color up by name in the app's package at run time. When no resource has that
         * name, getIdentifier returns 0 and the method returns transparent instead of throwing. A
         * missing shade therefore shows as invisible, not as a crash.
         */
        @SuppressLint("DiscouragedApi")
        @ColorInt
        private static int getColor(@NonNull Context context, @NonNull String colorName) {
            final Resources resources = context.getResources();

            final int colorId = resources.getIdentifier(colorName, "color", context.getPackageName());

            if (colorId != 0) {
                return resources.getColor(colorId);
            }

            return Color.TRANSPARENT;
        }

        /**
         * The checked segment uses the current theme color's shade 700, and the config's shade-700
         * color wins when one is present. Unchecked segments are transparent.
         */
        @NonNull
        public static ColorStateList getSegmentedHeaderBackgroundColor(@NonNull Context context) {
            return new ColorStateList(new int[][]{
                    new int[] { android.R.attr.state_checked },
                    new int[] { }
            }, new int[] { getThemeColor().getShade700(context), Color.TRANSPARENT });
        }

        /**
         * The checked segment uses the regular shade, or the config's shade-500 color when
         * present. Unchecked segments use a fixed bundled background that ignores the theme color.
         */
        @NonNull
        public static ColorStateList getSegmentedMediaBackgroundColor(@NonNull Context context) {
            return new ColorStateList(new int[][]{
                    new int[] { android.R.attr.state_checked },
                    new int[] { }
            }, new int[] { getThemeColor().getRegular(context), context.getResources().getColor(im.crisp.client.R.color.crisp_sdk_chat_mediaselection_selectionbutton_background_unchecked) });
        }

        /**
         * Checked text uses the reverse color so it stays readable on the regular-shade background
         * from getSegmentedMediaBackgroundColor. Unchecked text uses a fixed bundled color.
         */
        @NonNull
        public static ColorStateList getSegmentedMediaTextColor(@NonNull Context context) {
            return new ColorStateList(new int[][]{
                    new int[] { android.R.attr.state_checked },
                    new int[] { }
            }, new int[] { getThemeColor().getReverse(context), context.getResources().getColor(im.crisp.client.R.color.crisp_sdk_chat_mediaselection_selectionbutton_text_unchecked) });
        }

        /**
         * Reads colorTheme from the stored settings on every call. DEFAULT is returned only when
         * no settings are stored at all.
         */
        @NonNull
        public static ThemeColor getThemeColor() {
            SettingsEvent event = SessionStore.getInstance().getSettings();
            if (event != null) {
                return event.settings.colorTheme;
            } else {
                return ThemeColor.DEFAULT;
            }
        }

        @NonNull
        public final String getKey() {
            return key;
        }

        /**
         * A shade-500 color in config wins, and it is returned no matter which constant this is
         * called on. Otherwise the regular resource for this key is used; for example TEAL looks
         * up the name ending in "teal_regular". The result is transparent when that name has no
         * resource.
         */
        @ColorInt
        public final int getRegular(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                Integer color = theme.getShade500Color();

                if (color != null) {
                    return color;
                }
            }

            return getColor(context, THEME + getKey() + REGULAR);
        }

        /**
         * Has no per-color resource. When config gives no reverse color, the context theme's
         * Material colorOnPrimary is used, or 0 when the theme lacks that attribute.
         */
        @ColorInt
        public final int getReverse(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                Integer color = theme.getReverseColor();

                if (color != null) {
                    return color;
                }
            }

            TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[] { R.attr.colorOnPrimary });
            int onPrimaryColor = attributes.getColor(0, 0);
            attributes.recycle();

            return onPrimaryColor;
        }

        /**
         * Like getRegular, but it reads the config's shade-100 color and falls back to the
         * shade100 resource of this key.
         */
        @ColorInt
        public final int getShade100(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                Integer color = theme.getShade100Color();

                if (color != null) {
                    return color;
                }
            }

            return getColor(context, THEME + getKey() + SHADE_100);
        }

        /**
         * Has no config override and always reads the shade600 resource of this key. A plugin
         * config cannot change this shade.
         */
        @ColorInt
        public final int getShade600(@NonNull Context context) {
            return getColor(context, THEME + getKey() + SHADE_600);
        }

        /**
         * Used by getSegmentedHeaderBackgroundColor. A shade-700 color in config replaces it for
         * every constant.
         */
        @ColorInt
        public final int getShade700(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                Integer color = theme.getShade700Color();

                if (color != null) {
                    return color;
                }
            }

            return getColor(context, THEME + getKey() + SHADE_700);
        }

        /**
         * Like getShade600, this shade comes only from resources. It is transparent when no
         * shade800 resource exists for the key.
         */
        @ColorInt
        public final int getShade800(@NonNull Context context) {
            return getColor(context, THEME + getKey() + SHADE_800);
        }

        /**
         * Reads the config's shade-900 color first, then the shade900 resource of this key.
         */
        @ColorInt
        public final int getShade900(@NonNull Context context) {
            ChatboxTheme theme = getConfig();

            if (theme != null) {
                Integer color = theme.getShade900Color();

                if (color != null) {
                    return color;
                }
            }

            return getColor(context, THEME + getKey() + SHADE_900);
        }

        /**
         * Per-website version of getThemeColor. It reads the settings stored for websiteId and
         * returns DEFAULT only when that website has no stored settings.
         */
        @NonNull
        public static ThemeColor getThemeColor(@NonNull Context context, @NonNull String websiteId) {
            SettingsEvent event = SessionStore.getInstance(context).getSettingsForWebsite(websiteId);
            if (event != null) {
                return event.settings.colorTheme;
            } else {
                return ThemeColor.DEFAULT;
            }
        }

        /**
         * The override comes from websiteId's config, but the resource fallback uses this
         * constant's key. Calling it on the constant returned by getThemeColor(context, websiteId)
         * keeps both sources on the same website.
         */
        @ColorInt
        public int getRegular(@NonNull Context context, @NonNull String websiteId) {
            ChatboxTheme theme = getConfigFor(context, websiteId);

            if (theme != null) {
                Integer color = theme.getShade500Color();

                if (color != null) {
                    return color;
                }
            }

            return getColor(context, THEME + getKey() + REGULAR);
        }

    }

    /**
     * Resolves a dialog style by name in the app's package and returns 0 when no style has that
     * name. Every key shown is non-empty, so substring(0, 1) cannot throw.
     */
    @SuppressLint("DiscouragedApi")
    public static int getDialogThemeId(@NonNull Context context) {
        ThemeColor theme = ThemeColor.getThemeColor();
        // Only the first letter is upper-cased. For example, "deeporange" becomes "Deeporange" and
        // "lightblue" becomes "Lightblue". Locale.ROOT keeps that casing independent of the device
        // locale, so under a Turkish locale "indigo" still becomes "Indigo" rather than a dotted
        // capital I.
        String themeName = "Theme.Crisp.SDK.Dialog." + ThemeColor.keyOf(theme).substring(0, 1).toUpperCase(Locale.ROOT) + ThemeColor.keyOf(theme).substring(1);
        return context.getResources().getIdentifier(themeName, "style", context.getPackageName());
    }

    /**
     * Uses the same name building as getDialogThemeId under the no-action-bar style prefix. It
     * returns 0 when no style has the built name.
     */
    @SuppressLint("DiscouragedApi")
    public static int getNoActionBarThemeId(@NonNull Context context) {
        ThemeColor theme = ThemeColor.getThemeColor();
        String themeName = "Theme.Crisp.SDK.NoActionBar." + ThemeColor.keyOf(theme).substring(0, 1).toUpperCase(Locale.ROOT) + ThemeColor.keyOf(theme).substring(1);
        return context.getResources().getIdentifier(themeName, "style", context.getPackageName());
    }

    /**
     * Backs getConfig. It returns null both when no settings are stored and when getPluginConfig
     * yields null, so callers can't tell those two cases apart.
     */
    @Nullable
    private static ChatboxTheme readCurrentConfig() {
        SettingsEvent event = SessionStore.getInstance().getSettings();
        if (event != null) {
            return event.getPluginConfig();
        } else {
            return null;
        }
    }

    /**
     * Backs getConfigFor. It reads the settings of the named website instead of the current ones,
     * with the same two null cases.
     */
    @Nullable
    private static ChatboxTheme readConfig(@NonNull Context context, @NonNull String websiteId) {
        SettingsEvent event = SessionStore.getInstance(context).getSettingsForWebsite(websiteId);
        if (event != null) {
            return event.getPluginConfig();
        } else {
            return null;
        }
    }

}
