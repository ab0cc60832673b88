/*
 * Shows code and label in the item_invite_code row. Each setter stores its string, sets its own
 * dirty bit, notifies observers and schedules a rebind. executeBindings copies and clears the bits
 * under the lock, then writes codeView for mask 0x5 and labelView for mask 0x6. Bit 0x4 is the
 * invalidate-all bit shared by both masks.
 */
package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.R;

public class ItemInviteCodeBindingImpl extends ItemInviteCodeBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvCopy takes slot 3, so the array needs 4 entries. Slots 1 and 2 come from the binding
        // tags on the code and label views, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvCopy, 3);
    }
    /**
     * Both text views live only in this class, because the abstract type declares no view fields.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView codeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;

    public ItemInviteCodeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields up, then casts slots 1 and 2 to text views and clears their tags.
     * The casts fail if the layout's view types change.
     */
    private ItemInviteCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.codeView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.codeView.setTag(null);
        this.labelView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so the first pass writes both views even
                // before any setter runs.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCode((String) variable);
        }
        else if (58 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCode(@Nullable String Code) {
        this.code = Code;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String code = this.code;
        java.lang.String label = this.label;

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, code);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): code
        flag 1 (0x2L): label
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
