/*
 * Binds four strings to the ticket card's text views and a visible flag to the card's visibility.
 * Each setter stores its value, sets one bit in mDirtyFlags, reports the change and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * whose masks match. Visibility maps true to VISIBLE and false to GONE on shadowLayout, so a
 * hidden card takes no space.
 */
package com.mt.databinding;

import android.view.View;

import com.mt.R;

public class ItemTicketBindingImpl extends ItemTicketBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // slView has no binding tag, so it is placed by id in slot 6. shadowLayout, in slot 5, is
        // passed to the parent constructor.
        sViewsWithIds.put(R.id.slView, 6);
    }
    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemTicketBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots are filled: the root at 0, the text views at 1 to 4, shadowLayout at 5 and
        // slView at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.lihang.ShadowLayout) bindings[5]
            );
        ((com.lihang.ShadowLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask, so the first pass writes all four texts and applies
                // visibility. With visible still false, the card starts GONE.
                mDirtyFlags = 0x20L;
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
        // Maps each variable id to its typed setter, which reports the same id through
        // notifyPropertyChanged. Unknown ids return false.
        boolean variableSet = true;
        if (43 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x21, which both computes the visibility value and applies it to
            // shadowLayout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setStatus(String Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setAmount(String Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        boolean visible = this.visible;
        java.lang.String amount = this.amount;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String status = this.status;
        // Starts at 0, which is View.VISIBLE, but it is only applied under the same 0x21 mask that
        // computes it.
        int visibleViewGone = 0;

        // Example: setVisible(false) gives dirtyFlags 0x1. 0x21 & 0x1 is non-zero, so
        // visibleViewGone becomes GONE. The four text masks give zero, so the texts stay as they
        // were.
        if ((dirtyFlags & 0x21L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }

                // read visible ? View.VISIBLE : View.GONE
                visibleViewGone = (visible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each mask combines one variable bit with 0x20. Subtitle (0x8) goes to mboundView2,
        // amount (0x2) to mboundView3, title (0x4) to mboundView1 and status (0x10) to
        // mboundView4.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, amount);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, status);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs only when visible or invalidate-all is dirty, so a text-only change never
            // resets the card's visibility.
            this.shadowLayout.setVisibility(visibleViewGone);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): amount
        flag 2 (0x4L): title
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): status
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): visible is false
        flag 7 (0x80L): visible is true
    flag mapping end*/
}
