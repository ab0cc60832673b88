/*
 * Declares the binding type for the ticket conversation screen. It exposes typed references to the
 * reply input, message list, refresh layout and reply button, and two variables: the
 * TicketMsgActivity that receives clicks and a flag that shows or hides the reply area.
 * ActivityTicketMsgBindingImpl implements the abstract setters and is what both inflate helpers
 * return.
 */
package com.mt.databinding;

import com.mt.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lihang.ShadowLayout;
import com.mt.ui.screen.profile.TicketMsgActivity;

public abstract class ActivityTicketMsgBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ShadowLayout btnReply;
    /**
     * Read only when the reply button is clicked; while it is null, clicks do nothing.
     */
    public TicketMsgActivity mActivity;
    /**
     * Written by setReplyVisible; false hides the reply container on the next rebind.
     */
    public boolean mReplyVisible;

    public ActivityTicketMsgBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatEditText etContent
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , ShadowLayout btnReply
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.etContent = etContent;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.btnReply = btnReply;
    }
    /**
     * The implementation stores the flag, marks it dirty and schedules a rebind instead of
     * updating the view at once.
     */
    public abstract void setReplyVisible(boolean replyVisible);

    public abstract void setActivity(@Nullable TicketMsgActivity activity);

    @NonNull
    public static ActivityTicketMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTicketMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is always inflated detached; it is added to the parent by hand only when
        // attachToRoot is true and a parent exists.
        View view = inflater.inflate(R.layout.activity_ticket_msg, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityTicketMsgBindingImpl(view, null);
    }
}
