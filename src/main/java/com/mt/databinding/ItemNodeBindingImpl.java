/*
 * Keeps a node list item's views in step with three bound values by way of a bitmask of pending
 * changes. Each setter stores its value, sets one dirty bit, sends a property-change notice and
 * asks for a rebind. executeBindings later takes and clears the whole mask under the object lock.
 * It then touches only the views whose bit, or the rebind-all bit, was set. The constructor pulls
 * the views out of the inflated tree, clears their tags and calls invalidateAll, so the first pass
 * writes all three bound views.
 */
package com.mt.databinding;

import com.mt.R;

/**
 * Binding for a node list item: a title text, a visibility flag for the signal icon and a checked
 * state for the radio button.
 */
public class ItemNodeBindingImpl extends ItemNodeBinding {

    /**
     * Puts the one view found by id, not by binding tag, into slot 4 of the array that mapBindings
     * builds.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivNode, 4);
    }
    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemNodeBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The array has five slots: 0 to 3 come from binding tags and 4 from the id map, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.lihang.ShadowLayout) bindings[0]
            );
        this.shadowLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.radioButton.setTag(null);
        this.ivStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending single-field bits give way to 0x8,
                // which every mask in executeBindings includes, so all three views are written.
                mDirtyFlags = 0x8L;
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
        // Ids are matched as literals; an unknown id returns false and changes nothing. A null for
        // either boolean id fails because the cast unboxes it.
        if (29 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setVisible((boolean) variable);
        }
        else if (6 == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero in one locked step; a setter that runs during the view writes below
        // sets a fresh bit and triggers another rebind, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean visible = this.visible;
        boolean checked = this.checked;
        int dataBindingVisibilityGone1 = 0;
        // Mask 0xa is visible plus rebind-all. After only setVisible(false) the mask is 0x2: the
        // status icon gets View.GONE, while 0x9 and 0xc miss, leaving the title and radio button
        // alone.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read visible ? View.VISIBLE : View.GONE
            dataBindingVisibilityGone1 = (visible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.ivStatus.setVisibility(dataBindingVisibilityGone1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
        }
    }
    // dirty flags: 0x1 title, 0x2 visible, 0x4 checked, 0x8 rebind all
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
