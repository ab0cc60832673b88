/*
 * Binds four strings to the four text views of a plan-choice item. Each setter stores its value,
 * sets its own bit in mDirtyFlags, reports its variable id and asks for a rebind. executeBindings
 * later takes and clears the flags under the lock and rewrites only the text views whose mask
 * matches a set bit. The constructor must locate the views through mapBindings before calling
 * invalidateAll. invalidateAll sets the invalidate-all bit that every mask includes, so the first
 * pass writes all four views.
 */
package com.mt.databinding;

import android.view.View;

import com.mt.R;

public class ItemPlanChooseBindingImpl extends ItemPlanChooseBinding  {

    /**
     * Maps view ids that have no binding tag to slots in the bindings array. slView goes in slot
     * 5, after the root and the four tagged text views in slots 0 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slView, 5);
    }
    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemPlanChooseBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots are filled: the root at 0, the tagged text views at 1 to 4, and slView at 5
        // from sViewsWithIds. The null argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemPlanChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((com.lihang.ShadowLayout) bindings[0]).setTag(null);
        // Each tag that mapBindings used to find a view is cleared here. setRootTag then records
        // this binding on the root view.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any per-variable bits, because 0x10 alone
                // already matches every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views still lag behind the fields, including a bit left by a
            // setter after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Routes a generic variable id to its typed setter, and that setter passes the same id to
        // notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x1 selects only the mboundView2 update in executeBindings, through mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setUnit(java.lang.String Unit) {
        this.price = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setPrice(java.lang.String Price) {
        this.unit = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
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
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String unit = this.price;
        java.lang.String title = this.title;
        java.lang.String price = this.unit;
        // Example: after only setTitle, dirtyFlags is 0x4. 0x14 & 0x4 is non-zero, so mboundView1
        // is rewritten. 0x11, 0x12 and 0x18 each give zero, so those views keep their text.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, unit);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, price);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): unit
        flag 2 (0x4L): title
        flag 3 (0x8L): price
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
