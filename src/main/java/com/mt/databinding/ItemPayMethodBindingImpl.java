/*
 * Writes a pay method item's title into its one text view and colours that text by the selected
 * flag. Setters store the value, set a dirty bit and request a rebind. executeBindings takes and
 * clears the mask under the lock and picks the colour only when the selected or rebind-all bit is
 * set. It then rewrites the title and the colour independently.
 */
package com.mt.databinding;

import com.mt.R;

public class ItemPayMethodBindingImpl extends ItemPayMethodBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemPayMethodBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Two tag-based slots with no id map: slot 0 is the shadow layout and slot 1 the title
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemPayMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.lihang.ShadowLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.slView.setTag(null);
        setRootTag(root);
        // Bit 0x4 is rebind-all, so the first pass sets both the title and its colour.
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are matched as literals; unknown ids return false and change nothing. A null for the
        // selected id fails when the cast unboxes it.
        if (27 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Locked so the bit cannot be lost between executeBindings reading the mask and
            // zeroing it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean selected = mSelected;
        int mboundView1SelectedColorTextLightColorTextUnimportantLight = 0;

        // Mask 0x6 is selected plus rebind-all. After setTitle alone the mask is 0x1: only 0x5
        // matches, so the text changes but no colour is looked up or applied.
        if ((dirtyFlags & 0x6L) != 0) {
            if(selected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // read selected ? @color/text_light : @color/text_unimportant_light
            mboundView1SelectedColorTextLightColorTextUnimportantLight = ((selected) ? getColorFromResource(mboundView1, R.color.text_light) : getColorFromResource(mboundView1, R.color.text_unimportant_light));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setTextColor(mboundView1SelectedColorTextLightColorTextUnimportantLight);
        }
    }
    // dirty flags: 0x1 title, 0x2 selected, 0x4 rebind all; 0x8/0x10 record which text color was chosen
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
