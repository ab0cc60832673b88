/*
 * Feeds a RecyclerView of picker choice buttons in one of two modes, chosen by the constructor. In
 * PICKER_MESSAGE mode the choices come from a PickerPayload, and the adapter itself listens for
 * taps. It records the chosen answer in the payload, rebinds every button and forwards any link or
 * frame action. In SYSTEM_MESSAGE mode it shows a fixed list and hands taps to a listener supplied
 * by the caller. The answered flag reaches each PickerButtonHolder through bind and decides
 * whether buttons can still be selected.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.content.PickerPayload.PickerChoice;
import im.crisp.client.internal.content.PickerPayload.PickerChoice.ChoiceAction;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.utils.BrowserUtils;

import java.util.Collections;
import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<PickerButtonHolder>
        implements PickerButtonHolder.OnItemSelectedListener {

    public enum Mode {
        PICKER_MESSAGE,
        SYSTEM_MESSAGE,
    }

    /**
     * Fixed per instance, and every switch below branches on it. Only PICKER_MESSAGE reads picker
     * and sessionId, and only SYSTEM_MESSAGE reads choices.
     */
    private final Mode mode;

    private final PickerButtonHolder.OnItemSelectedListener listener;

    private final long sessionId;
    private final List<PickerChoice> choices;
    private PickerPayload picker;
    /**
     * True once any choice is selected. It is passed to each holder so that, after one answer, the
     * selected button stays clickable and the rest are disabled.
     */
    private boolean answered;

    public PickerAdapter(PickerPayload pickerPayload, long sessionId) {
        mode = Mode.PICKER_MESSAGE;
        listener = this;
        this.sessionId = sessionId;
        picker = pickerPayload;
        // A payload that already carries a selected choice, such as a message shown again after it
        // was answered, starts in the answered state, so its buttons render locked from the first
        // bind.
        for (PickerChoice choice : picker.getChoices()) {
            if (choice.isSelected()) {
                answered = true;
                break;
            }
        }
        choices = Collections.emptyList();
    }

    public PickerAdapter(
            List<PickerChoice> choices, PickerButtonHolder.OnItemSelectedListener listener) {
        mode = Mode.SYSTEM_MESSAGE;
        this.listener = listener;
        this.choices = choices;
        sessionId = -1;
        picker = null;
        answered = false;
    }

    /**
     * Only the system-message list is rebound here; picker messages rebind themselves in
     * onItemSelected.
     */
    public final void refresh() {
        switch (mode) {
            case PICKER_MESSAGE:
                break;
            case SYSTEM_MESSAGE:
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemSelected(@NonNull Context context, @NonNull PickerChoice pickerChoice) {
        // Only a tap on a choice the payload does not yet report as selected changes state: the
        // payload records it, all rows rebind with answered true, and the updated payload goes to
        // ChatController under this sessionId. Tapping the already selected button skips this but
        // still runs its action below, so a LINK choice reopens its URL each time.
        if (!picker.isSelected(pickerChoice)) {
            picker.select(pickerChoice);
            answered = true;
            notifyDataSetChanged();
            ChatController.getInstance().updateMessageContent(sessionId, picker);
        }
        ChoiceAction action = pickerChoice.getAction();
        if (action != null) {
            String target = action.getTarget();
            switch (action.getType()) {
                case LINK:
                    BrowserUtils.openUrl(context, target);
                    break;
                case FRAME:
                    // FRAME passes the picker's text along with the action target.
                    ChatController.getInstance().dispatchCommand(picker.getText(), target);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case PICKER_MESSAGE:
                return picker.getChoices().size();
            case SYSTEM_MESSAGE:
                return choices.size();
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PickerButtonHolder holder, int position) {
        switch (mode) {
            case PICKER_MESSAGE:
                holder.bind(picker.getChoices().get(position), answered);
                break;
            case SYSTEM_MESSAGE:
                holder.bind(choices.get(position), answered);
                break;
        }
    }

    @NonNull
    @Override
    public PickerButtonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View button =
                inflater.inflate(R.layout.crisp_sdk_row_message_content_picker, parent, false);
        return new PickerButtonHolder(button, listener);
    }
}
