/*
 * Shows a pay cycle item's title and value and colours the value text by the selected flag.
 * Setters store their value, set a dirty bit and request a rebind. executeBindings takes and
 * clears the mask under the lock and resolves the text colour from resources when the selected or
 * rebind-all bit is set. It then writes only the views whose masks match.
 */
package com.mt.databinding;

import com.mt.R;

public class ItemPayCycleBindingImpl extends ItemPayCycleBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemPayCycleBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id map: all three slots come from binding tags, with slot 0 the shadow layout, slot 1
        // the value text and slot 2 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemPayCycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.lihang.ShadowLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.slView.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit 0x8, so the first pass writes both texts and the colour even if
        // no setter has run.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Ids are matched as literals, and unknown ids return false. A null for the selected id
        // fails because the cast unboxes it.
        if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setValue((java.lang.String) variable);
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
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setValue(java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Locked so the OR cannot fall between executeBindings reading the mask and zeroing
            // it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String value = mValue;
        boolean selected = mSelected;
        int mboundView1SelectedColorTextLightColorTextUnimportantLight = 0;

        // Mask 0xc is selected plus rebind-all, and the colour is looked up only then. Otherwise
        // the local stays 0, but the setTextColor call below uses the same mask, so 0 is never
        // applied.
        if ((dirtyFlags & 0xcL) != 0) {
            if(selected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // read selected ? @color/text_light : @color/text_unimportant_light
            mboundView1SelectedColorTextLightColorTextUnimportantLight = ((selected) ? getColorFromResource(mboundView1, R.color.text_light) : getColorFromResource(mboundView1, R.color.text_unimportant_light));
        }

        // For example, after only setSelected(true) the mask is 0x4. It matches 0xc, so the value
        // text turns text_light, while 0xa and 0x9 miss and both strings stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setTextColor(mboundView1SelectedColorTextLightColorTextUnimportantLight);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // dirty flags: 0x1 title, 0x2 value, 0x4 selected, 0x8 rebind all; 0x10/0x20 record which text color was chosen
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
