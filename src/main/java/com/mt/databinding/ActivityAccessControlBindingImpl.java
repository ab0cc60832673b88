/*
 * Binds the access-control layout to its two variables. Each setter records its change as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only what they mark. The hidden flag switches the visibility of the
 * search field, the More and Search buttons and the empty text. The three click listeners are
 * attached only on a full rebind. Each click is resolved against whatever activity is set at that
 * moment.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.R;

import callback.ClickHandler;
import callback.ClickListener;

/**
 * Each of the three buttons gets a ClickListener with its own source id, and _internalCallbackOnClick maps
 * those ids to requests on the current activity.
 */
public class ActivityAccessControlBindingImpl extends ActivityAccessControlBinding implements ClickHandler {

    /**
     * mapBindings uses this map to place views found by id. The RecyclerView, which
     * executeBindings never touches, goes into slot 6 of the seven-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    /**
     * Bit 1 marks an activity change, bit 2 a hidden change and bit 4 a full rebind. The starting
     * -1 is replaced by 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ActivityAccessControlBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityAccessControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // These casts fix which array slot feeds each field: slot 0 holds a LinearLayoutCompat,
        // and slots 1 to 5 hold the bound views.
        super(bindingComponent, root,
                (androidx.appcompat.widget.AppCompatEditText) bindings[5],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[1],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[2],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Tags are cleared on each mapped view once mapping is done.
        this.etSearch.setTag(null);
        this.btnBack.setTag(null);
        this.btnMore.setTag(null);
        this.btnSearch.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 must stay in step with the cases in _internalCallbackOnClick.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        // This call comes last, so the first bind, with hidden still false, applies every
        // visibility and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Ids outside 1 to 3 match no case and are ignored.
        switch (sourceId) {
            case 1: {
                // The activity is read once into a local, so the null check and the call see the
                // same object. With no activity set, the click is dropped.
                com.mt.ui.screen.profile.AccessControlActivity activity = this.activity;
                if (activity != null) {
                    activity.request(com.mt.ui.screen.profile.AccessControlActivity.Request.Back);
                }
                break;
            }
            case 2: {
                com.mt.ui.screen.profile.AccessControlActivity activity = this.activity;
                if (activity != null) {
                    activity.request(com.mt.ui.screen.profile.AccessControlActivity.Request.More);
                }
                break;
            }
            case 3: {
                com.mt.ui.screen.profile.AccessControlActivity activity = this.activity;
                if (activity != null) {
                    activity.request(com.mt.ui.screen.profile.AccessControlActivity.Request.Search);
                }
                break;
            }
        }
    }

    @Override
    public final void setActivity(@Nullable com.mt.ui.screen.profile.AccessControlActivity activity) {
        // Storing the activity is enough, because the listeners look it up when clicked. Bit 1 is
        // not among the bits executeBindings tests, so this rebind changes no view.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setHidden(boolean hidden) {
        // Example: setHidden(true) sets bit 2. executeBindings sees 2 & 6 != 0 and updates the
        // visibilities, while 2 & 4 == 0 leaves the listeners alone.
        this.hidden = hidden;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean hidden = this.hidden;
        long dirtyFlags2 = dirtyFlags & 6;
        int hiddenViewToVIEWGONE = 0;
        int hiddenViewToVISIBLE = 0;
        int hiddenViewToVISIBLE2 = 0;
        int hiddenViewToVISIBLE3 = 0;
        if (dirtyFlags2 != 0) {
            if ((dirtyFlags & 6L) != 0) {
                if (hidden) {
                    dirtyFlags |= 16L; dirtyFlags |= 64L; dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L; dirtyFlags |= 32L; dirtyFlags |= 128L;
                }
            }
            // These are View visibility codes: 0 visible, 4 invisible, 8 gone. With hidden true,
            // etSearch is visible, btnMore and btnSearch are gone and tvEmpty is invisible. With
            // hidden false, etSearch is gone and the other three are visible.
            hiddenViewToVIEWGONE = hidden ? 4 : 0;
            hiddenViewToVISIBLE = hidden ? 8 : 0;
            hiddenViewToVISIBLE2 = hidden ? 8 : 0;
            hiddenViewToVISIBLE3 = hidden ? 0 : 8;
        }

        // Mask 6 covers bit 2 and bit 4, so this step runs on a hidden change or a full rebind.
        if ((dirtyFlags & 6) != 0) {
            this.etSearch.setVisibility(hiddenViewToVISIBLE3);
            this.btnMore.setVisibility(hiddenViewToVISIBLE);
            this.btnSearch.setVisibility(hiddenViewToVISIBLE2);
            this.tvEmpty.setVisibility(hiddenViewToVIEWGONE);
        }
        // Listeners are attached only on a full rebind and stay attached, because each callback
        // fetches the current activity itself.
        if ((dirtyFlags & 4L) != 0) {
            this.btnBack.setOnClickListener(this.mCallback1);
            this.btnMore.setOnClickListener(this.mCallback2);
            this.btnSearch.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including an activity change that alters no view.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 41 takes an activity or null. Id 39 needs a non-null Boolean, because the cast and
        // unboxing throw on anything else. Any other id is refused with false.
        if (41 == variableId) {
            setActivity((com.mt.ui.screen.profile.AccessControlActivity) variable);
            variableSet = true;
        } else if (39 == variableId) {
            setHidden((Boolean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since bit 4 alone already triggers both the visibility
            // step and the listener step.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

}
