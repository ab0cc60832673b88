/*
 * Fills an order item's four text views from four string variables, rewriting only the views whose
 * value changed. Each setter stores its string, sets one dirty bit, sends a property-change notice
 * and asks for a rebind. executeBindings swaps the mask for zero under the lock, then writes each
 * text whose bit, or the rebind-all bit 0x10, was set. The constructor clears the bound views'
 * tags and calls invalidateAll, so the first pass writes all four.
 */
package com.mt.databinding;

import com.mt.R;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    /**
     * dotState and ivRight are found by id into slots 5 and 6 of the seven-slot array; slot 0 is
     * the shadow layout and slots 1 to 4 are the tagged texts.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dotState, 5);
        sViewsWithIds.put(R.id.ivRight, 6);
    }
    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemOrderBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[5]
            , (com.lihang.ShadowLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.slView.setTag(null);
        this.tvAmount.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any single-field bits with 0x10, which every mask in executeBindings
                // includes, so all four texts are rewritten.
                mDirtyFlags = 0x10L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are compared as literals in turn; an unknown id returns false with no state change,
        // and a value that is not a String fails at the cast.
        if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setStatus(java.lang.String Status) {
        this.mStatus = Status;
        // Locked so the OR cannot race with executeBindings reading and zeroing the mask.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setTime(java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setAmount(java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then zero in one locked step: a setter that runs during the view writes below
        // sets a new bit and triggers another rebind, so no change is dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String status = mStatus;
        java.lang.String time = mTime;
        java.lang.String amount = mAmount;

        // Each mask is one field bit plus 0x10. For example, after setTime alone the mask is 0x4
        // and only 0x14 matches, so just tvTime is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, status);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, amount);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // dirty flags: 0x1 title, 0x2 status, 0x4 time, 0x8 amount, 0x10 rebind all
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
