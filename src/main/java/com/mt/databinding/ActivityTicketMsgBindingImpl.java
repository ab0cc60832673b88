/*
 * Drives the ticket conversation screen: replyVisible shows or hides the reply container, and the
 * reply button sends a Reply request to the current TicketMsgActivity. Each setter stores its
 * value, sets a dirty bit and asks for a rebind. executeBindings takes and clears the bits under
 * the lock, updates the container when its bit or the full-rebind bit 0x4 is set, and attaches the
 * click listener only on a full rebind. Views with no expressions are found by id through
 * sViewsWithIds.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickHandler;
import callback.ClickListener;

import com.lihang.ShadowLayout;
import com.mt.R;
import com.mt.ui.screen.profile.TicketMsgActivity;

public class ActivityTicketMsgBindingImpl extends ActivityTicketMsgBinding implements ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are found by id; slots 0 to 2, the root, replyLayout and btnReply, are the
        // tagged views the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.etContent, 5);
    }
    // dirty bits: 0x1 replyVisible, 0x2 activity, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout replyLayout;
    // listeners
    public final ClickListener listenerReply;

    public ActivityTicketMsgBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityTicketMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[5]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (ShadowLayout) bindings[2]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // replyLayout is the only view this subclass adds; executeBindings toggles its visibility.
        this.replyLayout = (RelativeLayout) bindings[1];
        this.replyLayout.setTag(null);
        this.btnReply.setTag(null);
        setRootTag(root);
        // listeners
        this.listenerReply = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 48 maps to setReplyVisible and 41 to setActivity; any other id is left alone and returns
     * false. A null value for 48 fails when it is unboxed.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (48 == variableId) {
                setReplyVisible((Boolean) variable);
            }
            else if (41 == variableId) {
                setActivity((TicketMsgActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setReplyVisible(boolean ReplyVisible) {
        this.mReplyVisible = ReplyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but no update mask in executeBindings includes it, because the activity is
     * only read at click time.
     */
    @Override
    public final void setActivity(@Nullable TicketMsgActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: setReplyVisible(false) alone leaves dirtyFlags at 0x1, which matches mask 0x5, so
     * replyLayoutVisibility becomes View.GONE and replyLayout is hidden. With true, the default 0,
     * View.VISIBLE, is applied.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean replyVisible = mReplyVisible;
        int replyLayoutVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0L) {
            dirtyFlags |= replyVisible ? 0x10L : 0x8L;
            if (!replyVisible) {
                replyLayoutVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.replyLayout.setVisibility(replyLayoutVisibility);
        }
        // The listener never changes, so it is attached only when the full-rebind bit is set.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.btnReply.setOnClickListener(listenerReply);
        }
    }

    /**
     * sourceId is not checked because listenerReply is the only listener, so every callback is a
     * reply click. The activity is read once into a local, and the request is skipped while no
     * activity has been set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        TicketMsgActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.request(TicketMsgActivity.Request.Reply);
        }
    }
}
