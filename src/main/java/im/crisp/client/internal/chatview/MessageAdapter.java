/*
 * Feeds the chat RecyclerView from a map of message groups sorted by date. rebuildItems turns that
 * map into one flat list of rows: a date row before each group except the welcome and typing
 * groups, then one row per message. It also indexes the message rows by fingerprint.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read that row list. Binding looks
 * at neighbouring messages in the same group to decide avatar, tail, spacing and read status.
 * Every change callback reloads the whole map from SessionStore, rebuilds the rows and redraws,
 * while resetHolderAt and updateIdentityAt reach visible holders through the attached
 * RecyclerView.
 */
package im.crisp.client.internal.chatview;

import android.view.LayoutInflater;
import im.crisp.client.internal.session.MessageUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.content.AnimationPayload;
import im.crisp.client.internal.content.AudioPayload;
import im.crisp.client.internal.content.CarouselPayload;
import im.crisp.client.internal.content.FieldPayload;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.content.TextPayload;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.data.Participant;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.session.AppInfo;
import im.crisp.client.internal.cache.SessionStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * One flattened row. groupIndex is the group's place in messagesByDate key order, messageIndex
   * is the index inside that group's list (-1 for a date row), and position is the adapter
   * position that rebuildItems assigned.
   */
  public static final class MessageItem {
    @NonNull
    private final MessageType type;
    private final int groupIndex;
    private final int messageIndex;
    private final int position;

    private MessageItem(
        @NonNull MessageType type, int groupIndex, int messageIndex, int position) {
      this.type = type;
      this.groupIndex = groupIndex;
      this.messageIndex = messageIndex;
      this.position = position;
    }

    @NonNull
    private static MessageItem createDate(int groupIndex, int position) {
      return new MessageItem(MessageType.DATE, groupIndex, -1, position);
    }

    @NonNull
    private static MessageItem createMessage(
        @NonNull ChatMessage message, int groupIndex, int messageIndex, int position) {
      return new MessageItem(
          MessageType.fromMessage(message), groupIndex, messageIndex, position);
    }
  }

  /**
   * Row kinds. The ordinal doubles as the RecyclerView view type, and onCreateViewHolder turns it
   * back into a constant with values()[ordinal].
   */
  public enum MessageType {
    DATE,
    MESSAGE_ANIMATION,
    MESSAGE_AUDIO,
    MESSAGE_FIELD,
    MESSAGE_FILE,
    MESSAGE_IDENTITY,
    MESSAGE_IMAGE,
    MESSAGE_PICKER,
    MESSAGE_TEXT,
    MESSAGE_TYPING,
    MESSAGE_CAROUSEL,
    MESSAGE_FEEDBACK,
    MESSAGE_GAME_INVITE,
    MESSAGE_NOTIFICATION;

    /**
     * Maps content type to row kind. FILE casts the content to FilePayload to split images from
     * other files. For PICKER, the fingerprints -10002, -10007, -10005 and -10004 select the
     * identity, notification, feedback and game-invite rows, and any other fingerprint gives a
     * plain picker. Every remaining type becomes MESSAGE_TEXT, except fingerprint -10003, which
     * gives the typing row.
     */
    @NonNull
    private static MessageType fromMessage(@NonNull ChatMessage message) {
      switch (message.getType()) {
        case ANIMATION:
          {
            return MESSAGE_ANIMATION;
          }
        case AUDIO:
          {
            return MESSAGE_AUDIO;
          }
        case CAROUSEL:
          {
            return MESSAGE_CAROUSEL;
          }
        case FIELD:
          {
            return MESSAGE_FIELD;
          }
        case FILE:
          {
            return ((FilePayload) message.getContent()).isImage() ? MESSAGE_IMAGE : MESSAGE_FILE;
          }
        case PICKER:
          {
            final long messageId = message.getFingerprint();
            if (messageId == -10002L) {
              return MESSAGE_IDENTITY;
            }
            if (messageId == -10007L) {
              return MESSAGE_NOTIFICATION;
            }
            if (messageId == -10005L) {
              return MESSAGE_FEEDBACK;
            }
            if (messageId == -10004L) {
              return MESSAGE_GAME_INVITE;
            }
            return MESSAGE_PICKER;
          }
        default:
          {
            if (message.getFingerprint() == -10003L) {
              return MESSAGE_TYPING;
            }
            return MESSAGE_TEXT;
          }
      }
    }

    /**
     * Row kinds whose failed content handleMessageClick may resend through updateMessageContent
     * when a message not on the operator-or-user side is tapped.
     */
    private static boolean isUpdatableMessage(@NonNull MessageType messageType) {
      switch (messageType) {
        case MESSAGE_FIELD:
        case MESSAGE_IDENTITY:
        case MESSAGE_NOTIFICATION:
        case MESSAGE_PICKER:
          {
            return true;
          }
        default:
          {
            return false;
          }
      }
    }

    /**
     * Row kinds that isLastInGroup checks when it looks for a later read message; date, typing,
     * picker-style, audio, field and carousel rows are passed over.
     */
    private static boolean isUserMessage(@NonNull MessageType messageType) {
      switch (messageType) {
        case MESSAGE_ANIMATION:
        case MESSAGE_FILE:
        case MESSAGE_IMAGE:
        case MESSAGE_TEXT:
          {
            return true;
          }
        default:
          {
            return false;
          }
      }
    }
  }
  /**
   * Groups keyed by date. TreeMap key order gives the group order, and every groupIndex is a place
   * in this order, so this map and the rows must be rebuilt together.
   */
  @NonNull private TreeMap<Date, ArrayList<ChatMessage>> messagesByDate;
  @Nullable private SettingsEvent settings;
  @Nullable private RecyclerView recyclerView;

  /**
   * Rows indexed by adapter position; getItemViewType and onBindViewHolder look rows up here.
   */
  private ArrayList<MessageItem> messageItems;
  /**
   * Fingerprint to message row, used by getPositionForMessage.
   */
  private TreeMap<Long, MessageItem> itemsByMessageId;


  public MessageAdapter(
      @NonNull TreeMap<Date, ArrayList<ChatMessage>> messages,
      @Nullable SettingsEvent settingsEvent) {

    this.messagesByDate = messages;
    this.settings = settingsEvent;
    // Rows must exist before the RecyclerView asks for counts or view types.
    rebuildItems();
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    // Kept so resetHolderAt and updateIdentityAt can find visible holders; null while detached.
    this.recyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    this.recyclerView = null;
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    // Audio players and typing animations run only while their row is on screen;
    // onViewDetachedFromWindow undoes both.
    if (holder instanceof AudioViewHolder) {
      ((AudioViewHolder) holder).registerPlayer();
    }
    if (holder instanceof TypingIndicatorHolder) {
      ((TypingIndicatorHolder) holder).startAnimation();
    }
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    if (holder instanceof AudioViewHolder) {
      ((AudioViewHolder) holder).unregisterPlayer();
    }
    if (holder instanceof TypingIndicatorHolder) {
      ((TypingIndicatorHolder) holder).stopAnimation();
    }
  }

  @Override
  public int getItemCount() {
    // Counts rows from the map with the same rule as rebuildItems, so the result has to equal
    // messageItems.size(). Example: a dated group of 3 messages plus the typing group of 1 gives 1
    // + 3 + 1 = 5.
    int totalCount = 0;
    for (Map.Entry<Date, ArrayList<ChatMessage>> entry : messagesByDate.entrySet()) {
      if (!entry.getKey().equals(MessageUtils.WELCOME_DATE)
          && !entry.getKey().equals(MessageUtils.TYPING_DATE)) {
        // Every other group gets its own date row
        totalCount++;
      }

      totalCount += entry.getValue().size();
    }
    return totalCount;
  }

  @Override
  public int getItemViewType(int position) {
    return messageItems.get(position).type.ordinal();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup viewGroup, int messageItemOridinal) {
    // All 14 constants have a case below, so the null default is not reached for a type that came
    // from getItemViewType.
    final MessageType messageType = MessageType.values()[messageItemOridinal];

    switch (messageType) {
      case MESSAGE_TEXT:
        {
          // Each message kind inflates the shared row and swaps its ViewStub for a content layout.
          // Bubble-like content (text, image, file, audio, animation, typing) uses WRAP_CONTENT
          // width, while pickers, fields, ask cards and carousels use MATCH_PARENT. The params are
          // set before inflate() so that the inflated view takes them.
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_text);
          stub.inflate();

          return new TextMessageHolder(row);
        }
      case MESSAGE_FILE:
      case MESSAGE_IMAGE:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          if (messageType == MessageType.MESSAGE_IMAGE) {
            final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
            stub.setLayoutParams(
                new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            stub.setLayoutResource(R.layout.crisp_sdk_message_content_image);
            stub.inflate();

            return new ImageViewHolder(row);
          } else {
            final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
            stub.setLayoutParams(
                new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            stub.setLayoutResource(R.layout.crisp_sdk_message_content_file);
            stub.inflate();

            return new FileViewHolder(row);
          }
        }
      case MESSAGE_AUDIO:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_audio);
          stub.inflate();

          return new AudioViewHolder(row);
        }
      case MESSAGE_ANIMATION:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_animation);
          stub.inflate();

          return new AnimationViewHolder(row);
        }
      case MESSAGE_PICKER:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_picker);
          stub.inflate();

          return new PickerMessageHolder(row);
        }
      case MESSAGE_FIELD:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_field);
          stub.inflate();

          return new FieldViewHolder(row);
        }
      case MESSAGE_IDENTITY:
        {
          // Identity, notification, feedback and game-invite rows share the ask layout and differ
          // only in their holder class.
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_ask);
          stub.inflate();

          return new IdentityViewHolder(row);
        }
      case MESSAGE_NOTIFICATION:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_ask);
          stub.inflate();

          return new NotificationViewHolder(row);
        }
      case MESSAGE_FEEDBACK:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_ask);
          stub.inflate();

          return new FeedbackViewHolder(row);
        }
      case MESSAGE_GAME_INVITE:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_ask);
          stub.inflate();

          return new GameInviteViewHolder(row);
        }
      case MESSAGE_TYPING:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);

          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_typing);
          stub.inflate();

          return new TypingIndicatorHolder(row);
        }
      case MESSAGE_CAROUSEL:
        {
          View row =
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(
                      R.layout.crisp_sdk_row_message_content, viewGroup, false);
          final ViewStub stub = row.findViewById(R.id.crisp_sdk_message_content_placeholder);
          stub.setLayoutParams(
              new LinearLayout.LayoutParams(
                      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          stub.setLayoutResource(R.layout.crisp_sdk_message_content_carousel);
          stub.inflate();

          return new CarouselViewHolder(row);
        }
      case DATE:
        {
          return new DateViewHolder(
              LayoutInflater.from(viewGroup.getContext())
                  .inflate(R.layout.crisp_sdk_row_message_date, viewGroup, false));
        }
      default:
        {
          return null;
        }
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Date rows take the key at groupIndex, in TreeMap order, and skip all message logic below.
    if (holder instanceof DateViewHolder) {
      final Object[] objects = messagesByDate.keySet().toArray();
      Date date = (Date) objects[messageItems.get(position).groupIndex];
      ((DateViewHolder) holder).bindDate(date);
      return;
    }

    final MessageItem messageItem = messageItems.get(position);
    // Both lookups depend on groupIndex and messageIndex still matching messagesByDate.
    final List<ChatMessage> messages = getMessagesOfGroup(messageItem);
    final ChatMessage message = getMessage(messages, messageItem);

    final long messageId = message.getFingerprint();
    // isFromOperatorOrUser drives alignment, the tap action and which status branch runs below.
    final boolean messageFromOperator = message.isFromOperatorOrUser();
    final Participant messageParticipant = message.getUser();
    // isAutomated counts as part of sender identity in isSameSender, beside the participant.
    final boolean messageStartsNewDay = message.isAutomated();

    // Read state shows only when no later user-kind row holds a read message from the same side;
    // see isLastInGroup.
    final boolean canBeRead =
        messageFromOperator && message.isRead() && isLastInGroup(position);
    final boolean isLastMessageInGroup =
        isLastMessageInGroup(messageId, messages, messageItem);
    final ChatMessage previousMessage =
        getPreviousMessage(messageId, messages, messageItem);
    final ChatMessage nextMessage =
        isLastMessageInGroup ? null : getNextMessage(messages, messageItem);

    // The tail shows at group end, or when the next message differs in participant or automated
    // flag. Example: two messages in a row from the same participant, neither automated: the first
    // has no tail, and the second gets one because it ends the group.
    final boolean shouldDisplayTail =
        isLastMessageInGroup || !isSameSender(
            messageParticipant, messageStartsNewDay, nextMessage);

    // For the first message of a group, previousMessage is null. This is then true only if the
    // message itself has no participant and is not automated.
    final boolean isSameAsPrevious = isSameSender(
        messageParticipant, messageStartsNewDay, previousMessage);

    // Every non-date holder created above has to be a MessageRowViewHolder, or this cast throws.
    final MessageRowViewHolder messageHolder = ((MessageRowViewHolder) holder);

    messageHolder.setAligned(messageFromOperator);

    // Avatar and name handling applies only to messages not on the operator-or-user side that have
    // a participant.
    final Participant displayParticipant = !message.isFromOperatorOrUser() ? message.getUser() : null;
    if (displayParticipant != null) {
      // -10003 is the typing indicator
      final boolean isSystemMessage = messageId != -10001L &&
          (messageId == -10003L || isSameAsPrevious);

      // -10001 always keeps its avatar. Typing rows and repeats of the previous sender hide the
      // avatar and skip bindMessage. Example: three messages in a row from one participant show
      // the avatar only on the first.
      if (!isSystemMessage) {
        messageHolder.bindMessage(displayParticipant, messageStartsNewDay);
      }
      messageHolder.setAvatarVisible(!isSystemMessage);
      messageHolder.updateStatus(message.isDeliveryFailed(), message.isDelivering());
    } else {
      // Operator-or-user side rows get status flags rather than an avatar.
      messageHolder.setAvatarVisible(false);

      // This flag is true while settings are not loaded yet, or when read receipts are enabled.
      boolean displayName = settings == null || settings.isReadReceiptEnabled();
      messageHolder.updateStatusFlags(
          canBeRead,
          displayName,
          message.isDeliveryFailed(),
          message.isDelivering());
    }

    messageHolder.applySpacing(shouldDisplayTail, isLastMessageInGroup);

    // The listener captures this bind's message and row, and each rebind replaces it.
    holder.itemView.setOnClickListener(
        view -> MessageAdapter.handleMessageClick(
            message, messageFromOperator, messageItem, view));

    // Branches are tried in order, so the first matching holder type wins. Any
    // BaseMessageViewHolder that reaches its branch gets the content cast to PickerPayload.
    if (holder instanceof TextMessageHolder) {
      final TextMessageHolder textHolder = (TextMessageHolder) holder;
      textHolder.bindText(((TextPayload) message.getContent()).getText());
      textHolder.bind(message.getFirstPreview());

    } else if (holder instanceof AnimationViewHolder) {
      ((AnimationViewHolder) holder).bind((AnimationPayload) message.getContent());

    } else if (holder instanceof AudioViewHolder) {
      ((AudioViewHolder) holder).bind((AudioPayload) message.getContent());

    } else if (holder instanceof FieldViewHolder) {
      ((FieldViewHolder) holder)
          .bind((FieldPayload) message.getContent(), message.getFingerprint());

    } else if (holder instanceof FileViewHolder) {
      ((FileViewHolder) holder).bind((FilePayload) message.getContent());

    } else if (holder instanceof ImageViewHolder) {
      ((ImageViewHolder) holder).bind((FilePayload) message.getContent());

    } else if (holder instanceof PickerMessageHolder) {
      ((PickerMessageHolder) holder)
          .bind((PickerPayload) message.getContent(), message.getFingerprint());

    } else if (holder instanceof BaseMessageViewHolder) {
      ((BaseMessageViewHolder) holder)
          .bind((PickerPayload) message.getContent(), message.getFingerprint());

    } else if (holder instanceof CarouselViewHolder) {
      ((CarouselViewHolder) holder).bind((CarouselPayload) message.getContent());

    }
  }


  /**
   * Retries only when delivery failed and no attempt is in progress. Operator-or-user side
   * messages are sent again whole. Others are retried only if their row kind is updatable, by
   * resending the content under the same fingerprint.
   */
  private static void handleMessageClick(
      ChatMessage message, boolean messageFromOperator,
      MessageItem messageItem, View view) {

    if (message.isDeliveryFailed() && !message.isDelivering()) {
      if (messageFromOperator) {
        ChatController.getInstance().sendMessage(message);
      } else if (MessageType.isUpdatableMessage(messageItem.type)) {
        ChatController.getInstance().updateMessageContent(message.getFingerprint(), message.getContent());
      }
    }
  }

  /**
   * Positions are assigned in iteration order. Example: a dated group of 2 messages followed by
   * the typing group of 1 gives the date at 0, messages at 1 and 2, and typing at 3, with
   * groupIndex 0, 0, 0 and 1. Run this after every change to messagesByDate.
   */
  private void rebuildItems() {
    this.messageItems = new ArrayList<>();
    this.itemsByMessageId = new TreeMap<>();

    int groupIndex = 0;
    int position = 0;

    for (Map.Entry<Date, ArrayList<ChatMessage>> entry : messagesByDate.entrySet()) {
      final Date date = entry.getKey();

      // Welcome and typing groups get no date row, so their messages follow the previous row
      // directly.
      if (!date.equals(MessageUtils.WELCOME_DATE) &&
            !date.equals(MessageUtils.TYPING_DATE)) {
        final MessageItem dateItem = MessageItem.createDate(groupIndex, position);
        messageItems.add(dateItem);
        position++;
      }

      {
        int messageIndex = 0;
        for (final ChatMessage message : entry.getValue()) {
          final MessageItem messageItem = MessageItem.createMessage(
              message, groupIndex, messageIndex, position);
          messageItems.add(messageItem);
          // If two messages share a fingerprint, the later row overwrites the earlier one here.
          itemsByMessageId.put(message.getFingerprint(), messageItem);
          messageIndex++;
          position++;
        }
      }

      groupIndex++;
    }
  }



  /**
   * Walks the entry set to the groupIndex-th group. The index is right only while messagesByDate
   * is the map the rows were built from.
   */
  @NonNull
  private List<ChatMessage> getMessagesOfGroup(@NonNull MessageItem messageItem) {
    int groupIndex = messageItem.groupIndex;
    return (List<ChatMessage>) ((Map.Entry) messagesByDate.entrySet().toArray()[groupIndex]).getValue();
  }

  @NonNull
  private ChatMessage getMessage(
      @NonNull List<ChatMessage> messages, @NonNull MessageItem messageItem) {
    final int index = messageItem.messageIndex;
    // messageIndex is -1 only on date rows, and callers reach this only for message rows.
    return messages.get(index);
  }

  /**
   * Scans the rows after messagePosition. It returns false as soon as a later user-kind row holds
   * a message from the operator-or-user side that is read, and true otherwise. Example: read text
   * at 3, date at 4, read same-side text at 5; row 5 ends the scan, so row 3 gets false. A
   * negative position returns true.
   */
  private boolean isLastInGroup(int messagePosition) {
    if (messagePosition < 0) {
      return true;
    }

    final int lastPosition = messageItems.size() - 1;
    boolean result = false;

    while (!result && messagePosition < lastPosition) {
      final MessageItem messageItem = messageItems.get(++messagePosition);
      final MessageType messageType = messageItem.type;

      if (MessageType.isUserMessage(messageType)) {
        final List<ChatMessage> messages = getMessagesOfGroup(messageItem);
        final ChatMessage consecutiveMessage = getMessage(messages, messageItem);

        if (!consecutiveMessage.isFromOperatorOrUser() || !consecutiveMessage.isRead()) {
          continue;
        }
        result = true;
      }
    }
    return !result;
  }


  private boolean isLastMessageInGroup(
      long messageId, @NonNull List<ChatMessage> messages, @NonNull MessageItem messageItem) {

    // Fingerprints -10001 and -10003 always count as closing their group, whatever their index.
    if (messageId == -10001L ||
          messageId == -10003L) {
      return true;
    }

    int messageIndex = messageItem.messageIndex;
    return messageIndex == messages.size() - 1;
  }

  @Nullable
  private ChatMessage getPreviousMessage(
      long messageId, @NonNull List<ChatMessage> messages, @NonNull MessageItem messageItem) {

    // The same two fingerprints never look back, so they never match the sender before them.
    if (messageId == -10001L ||
          messageId == -10003L) {
      return null;
    }

    final int messageIndex = messageItem.messageIndex;
    return (messageIndex > 0) ? messages.get(messageIndex - 1) : null;
  }

  @Nullable
  private ChatMessage getNextMessage(
      @NonNull List<ChatMessage> messages, @NonNull MessageItem messageItem) {

    final int messageIndex = messageItem.messageIndex;
    return (messageIndex < messages.size() - 1)
        ? messages.get(messageIndex + 1)
        : null;
  }

  /**
   * A null message counts as no participant and not automated. A null reference participant that
   * is not automated therefore matches it.
   */
  private boolean isSameSender(
      @Nullable Participant refParticipant,
      boolean refStartsDay, @Nullable ChatMessage message) {

    Participant messageParticipant = null;
    boolean messageNewDay = false;

    if (message != null) {
      messageParticipant = message.getUser();
      messageNewDay = message.isAutomated();
    }
    return Objects.equals(refParticipant, messageParticipant) &&
            refStartsDay == messageNewDay;
  }

  /**
   * Collects fingerprints of sendable messages at adapter positions 0..lastIndex, counting date
   * rows as rebuildItems does. It iterates a copied TreeMap. Example: one dated group of 3 and
   * lastIndex 2; the date takes 0, the first two messages are checked at 1 and 2, and the third
   * breaks the loop.
   */
  public List<Long> getPendingMessageIds(final int lastIndex) {
    final List<Long> messageIds = new ArrayList<>();
    int index = 0;

    for (final Map.Entry<Date, ArrayList<ChatMessage>> entry :
          new TreeMap<>(messagesByDate).entrySet()) {

      if (index <= lastIndex) {
        if (!entry.getKey().equals(MessageUtils.WELCOME_DATE)
            && !entry.getKey().equals(MessageUtils.TYPING_DATE)) {
          index += 1;
        }

        for (final ChatMessage message : entry.getValue()) {
          if (index > lastIndex) {
            break;
          }
          if (message.isSendable()) {
            messageIds.add(message.getFingerprint());
          }
          index += 1;
        }
      } else {
        break;
      }
    }

    return messageIds;
  }

  /**
   * Affects only rows bound afterwards, because no redraw is requested here.
   */
  public void setSettings(@NonNull SettingsEvent settings) {
    this.settings = settings;
  }


  /**
   * Every change callback ignores its argument and rebuilds all rows from the store.
   */
  public void onMessageStatusChanged(@NonNull ChatMessage message) {
    reloadMessages();
  }

  public void onMessageEdited(@NonNull ChatMessage message) {
    reloadMessages();
  }

  public void onMessageRemoved(@NonNull ChatMessage message) {
    reloadMessages();
  }

  public void onMessageChanged(@NonNull ChatMessage message) {
    reloadMessages();
  }

  public void onMessageSeen(@NonNull ChatMessage message) {
    reloadMessages();
  }

  public void onMessagesDeleted(@NonNull List<Long> ids) {
    reloadMessages();
  }

  /**
   * Returns NO_POSITION for an unknown fingerprint. Positions come from the last rebuild.
   */
  public int getPositionForMessage(long messageId) {
    MessageItem item = itemsByMessageId.get(messageId);
    return item != null ? item.position : RecyclerView.NO_POSITION;
  }

  /**
   * Does nothing when detached or when no holder is found at that position.
   */
  public void resetHolderAt(int position) {
    if (recyclerView != null) {
      final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
      if (holder instanceof MessageRowViewHolder) {
        ((MessageRowViewHolder) holder).focusInput();
      }
    }
  }

  /**
   * Changes the ask type only if the holder at that position is an identity row.
   */
  public void updateIdentityAt(int position, @NonNull ChatSettings.Contact method) {
    if (recyclerView != null) {
      final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
      if (holder instanceof IdentityViewHolder) {
        ((IdentityViewHolder) holder).setAskType(method);
      }
    }
  }

  /**
   * Rows are rebuilt before notifyDataSetChanged so that the redraw sees the new counts and types.
   */
  private void reloadMessages() {
    messagesByDate = SessionStore.getInstance().getMessagesByDate();
    rebuildItems();
    notifyDataSetChanged();
  }

}
