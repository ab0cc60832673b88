/*
 * Binds the invite screen layout to ten bindable values and sends three clicks back to the hosting
 * InviteActivity. Each setter stores its value, ORs one bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the flags under the lock and touches only the
 * views whose bit, or the full-rebind bit 0x400, is set. Boolean values become VISIBLE (0) or GONE
 * (8) visibilities, while strings go straight into text views. Clicks arrive through ClickListener
 * objects numbered 1 to 3 and are turned by _internalCallbackOnClick into activity.request calls.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lihang.ShadowLayout;
import com.mt.R;
import com.mt.base.BaseActivity;
import com.mt.ui.screen.profile.InviteActivity;

import callback.ClickHandler;
import callback.ClickListener;

/**
 * Acts as the ClickHandler for its own three ClickListener objects, so every clickable view in the
 * layout funnels into one switch.
 */
public class ActivityInviteBindingImpl extends ActivityInviteBinding implements ClickHandler {

    /**
     * Lists views that are found by layout id rather than by binding tag: refreshLayout goes to
     * slot 14 and tvPlanExpire to slot 15 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.tvPlanExpire, 15);
    }
    // one bit per variable, 0x400 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatTextView mboundView1;
    /**
     * Shown only while loading is false, always the opposite of rvInvites.
     */
    public final AppCompatTextView mboundView11;
    /**
     * Shown only while empty is false; rvShareOptions always gets the opposite visibility.
     */
    public final AppCompatTextView mboundView13;
    public final AppCompatTextView mboundView2;
    /**
     * Clickable, sending Request.Transfer through mCallback1.
     */
    public final ShadowLayout mboundView3;
    /**
     * Clickable, sending Request.Withdrawal through mCallback2, and visible only while refreshing
     * is true.
     */
    public final ShadowLayout mboundView4;
    public final AppCompatTextView mboundView5;
    public final AppCompatTextView mboundView6;
    public final AppCompatTextView mboundView7;
    public final AppCompatTextView mboundView8;
    /**
     * Clickable, sending Request.Generate through mCallback3.
     */
    public final ShadowLayout mboundView9;
    // listeners
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public ActivityInviteBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings scans root once into a 16-slot array, indices 0 to 15, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views at slots 14, 10 and 12; slots 10 and 12 are read
        // back below as rvInvites and rvShareOptions.
        super(bindingComponent, root
            , (SwipeRefreshLayout) bindings[14]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[12]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Each captured view has its binding tag cleared with setTag(null) right after it is
        // stored.
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ShadowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ShadowLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ShadowLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvInvites.setTag(null);
        this.rvShareOptions.setTag(null);
        // Tags root with this binding so the binding can be looked up again from the root view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // The numbers 1 to 3 are the cases that _internalCallbackOnClick switches on, so the two
        // must stay in step.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Runs last so the final callback fields are already set when the first full pass attaches
        // them as click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 alone is enough, because every view block in executeBindings
                // includes that bit in its mask.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass clears the flags, and again
            // after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Maps a variable id to its typed setter and returns false for ids this layout does not
        // use. The Boolean ids 21, 19 and 51 are unboxed, so passing null for them throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (21 == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (38 == variableId) {
            setInviteCode((String) variable);
        }
        else if (35 == variableId) {
            setShareText((String) variable);
        }
        else if (26 == variableId) {
            setQrCodeUrl((String) variable);
        }
        else if (5 == variableId) {
            setInviteLink((String) variable);
        }
        else if (37 == variableId) {
            setUserName((String) variable);
        }
        else if (41 == variableId) {
            setActivity((InviteActivity) variable);
        }
        else if (19 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (36 == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (51 == variableId) {
            setRefreshing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEmpty(boolean empty) {
        // Every setter follows the same order: store the field, OR in its own bit (0x1 here, up to
        // 0x200 for setRefreshing), notify observers with the same id that setVariable uses, then
        // request a rebind.
        this.empty = empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setShareText(String shareText) {
        this.shareText = shareText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public final void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setUserName(String userName) {
        this.userName = userName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setActivity(InviteActivity activity) {
        // The activity is read only when a click arrives, so its 0x40 bit matches no view block in
        // executeBindings and changes no view.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so there is never a field change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. A setter that runs during the
            // rest of this pass sets its bit again and gets another rebind, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals once means every view in this pass sees the same values.
        boolean empty = this.empty;
        String inviteCode = this.inviteCode;
        String shareText = this.shareText;
        String qrCodeUrl = this.qrCodeUrl;
        String inviteLink = this.inviteLink;
        String userName = this.userName;
        boolean loading = this.loading;
        String avatarUrl = this.avatarUrl;
        boolean refreshing = this.refreshing;
        int goneVisibility = 8;
        // 0x401 is empty's bit 0x1 plus the full-rebind bit. Example: after setEmpty(true) alone,
        // dirtyFlags & 0x401 is 0x1, so emptyShownVisibility becomes 0 (VISIBLE) and
        // emptyHiddenVisibility becomes 8 (GONE).
        long emptyDirty = dirtyFlags & 0x401L;
        int emptyHiddenVisibility;
        int emptyShownVisibility;
        if (emptyDirty != 0) {
            if (emptyDirty != 0) {
                dirtyFlags |= empty ? 0x100000L : 0x80000L;
            }
            emptyShownVisibility = empty ? 0 : 8;
            if ((dirtyFlags & 0x401L) != 0) {
                dirtyFlags |= !empty ? 0x10000L : 0x8000L;
            }
            emptyHiddenVisibility = !empty ? 0 : 8;
        } else {
            // These zeros are never applied, because the view block that would use them tests the
            // same 0x401 mask and is skipped.
            emptyHiddenVisibility = 0;
            emptyShownVisibility = 0;
        }
        // 0x480 is loading's bit 0x80 plus 0x400. loading=true gives rvInvites VISIBLE and
        // mboundView11 GONE; loading=false gives the reverse.
        long loadingDirty = dirtyFlags & 0x480L;
        int loadingShownVisibility;
        int loadingHiddenVisibility;
        if (loadingDirty != 0) {
            if (loadingDirty != 0) {
                dirtyFlags |= loading ? 0x1000L : 0x800L;
            }
            loadingShownVisibility = loading ? 0 : 8;
            if ((dirtyFlags & 0x480L) != 0) {
                dirtyFlags |= !loading ? 0x40000L : 0x20000L;
            }
            if (loading) {
                loadingHiddenVisibility = 8;
            } else {
                loadingHiddenVisibility = 0;
            }
        } else {
            loadingShownVisibility = 0;
            loadingHiddenVisibility = 0;
        }
        // 0x600 is refreshing's bit 0x200 plus 0x400; the result drives only mboundView4.
        long refreshingDirty = dirtyFlags & 0x600L;
        int refreshingVisibility;
        if (refreshingDirty != 0) {
            if (refreshingDirty != 0) {
                dirtyFlags |= refreshing ? 0x4000L : 0x2000L;
            }
            refreshingVisibility = refreshing ? 0 : goneVisibility;
        } else {
            refreshingVisibility = 0;
        }
        // Each text block tests one variable bit plus 0x400, so a single setter updates only its
        // own view. For example, setInviteLink sets 0x10, and only mboundView1 passes the 0x410
        // test.
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, inviteLink);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.mboundView11.setVisibility(loadingHiddenVisibility);
            this.rvInvites.setVisibility(loadingShownVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.mboundView13.setVisibility(emptyHiddenVisibility);
            this.rvShareOptions.setVisibility(emptyShownVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, qrCodeUrl);
        }
        // Listeners are attached only on a full rebind. Later passes need not touch them, because
        // each callback reads the activity field at click time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView4.setVisibility(refreshingVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, shareText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, avatarUrl);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, userName);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, inviteCode);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Called by a ClickListener with the number it was built with. Each case reads activity at
        // click time, so a click before setActivity, or after it is set to null, does nothing.
        // Numbers outside 1 to 3 fall to the empty default.
        switch(sourceId) {
            case 3: {
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.request(InviteActivity.Request.Generate);
                }
                break;
            }
            case 1: {
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.request(InviteActivity.Request.Transfer);
                }
                break;
            }
            case 2: {
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.request(InviteActivity.Request.Withdrawal);
                }
                break;
            }
            default: {
            }
        }
    }
}
