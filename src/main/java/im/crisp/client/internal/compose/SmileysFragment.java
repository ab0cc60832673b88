/*
 * Shows the ChatStatusEvent list in a RecyclerView laid out by Flexbox: the adapter is built from
 * ChatStatusEvent.getList() on attach, and the view created later reuses it.
 */
package im.crisp.client.internal.compose;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import im.crisp.client.R;
import im.crisp.client.internal.smiley.SmileyAdapter;
import im.crisp.client.internal.smiley2.ChatStatusEvent;

import java.util.List;

public final class SmileysFragment extends Fragment {

    private SmileyAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        List<ChatStatusEvent> availableList = ChatStatusEvent.getList();
        adapter = new SmileyAdapter(availableList);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crisp_sdk_fragment_smileys, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.crisp_sdk_smileys_recycler);
        // The layout manager comes from the inflated layout, as this code never sets one; the cast
        // requires a FlexboxLayoutManager, and the value 2 is passed to setJustifyContent as it
        // stands.
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
        int count = 2;
        layoutManager.setJustifyContent(count);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
