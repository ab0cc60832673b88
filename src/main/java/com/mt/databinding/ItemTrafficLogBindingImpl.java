/*
 * Binds four strings to the traffic log row's text views through per-variable dirty bits. Each
 * setter records its value, sets its bit, reports its id and requests a rebind. executeBindings
 * takes and clears the bits under the lock and rewrites only the matching views. The root view
 * itself is the shadowLayout, so no extra container lookup is needed.
 */
package com.mt.databinding;

import android.view.View;

public class ItemTrafficLogBindingImpl extends ItemTrafficLogBinding  {

    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemTrafficLogBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // With no id map, all five slots come from binding tags: the root at 0 and the text views
        // at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemTrafficLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed up as shadowLayout. Its tag is cleared below, together with
        // the text views' tags.
        super(bindingComponent, root
            , (com.lihang.ShadowLayout) bindings[0]
            );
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
                // 0x10 is part of every mask, so the pass that follows construction writes all
                // four texts, including any still null.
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
        // Dispatches ids 13, 64, 60 and 58 to setTime, setDate, setName and setValue. Other ids
        // return false without any change.
        boolean variableSet = true;
        if (13 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setValue(java.lang.String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setTime(java.lang.String Time) {
        this.time = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setName(java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public final void setDate(java.lang.String Date) {
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the same lock the setters use means a value set during this pass leaves a
        // new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = this.time;
        java.lang.String date = this.date;
        java.lang.String name = this.name;
        java.lang.String value = this.value;
        // Each mask pairs a variable bit with 0x10: name (0x4) goes to mboundView1, value (0x8) to
        // mboundView2, date (0x2) to mboundView3 and time (0x1) to mboundView4. Example: setDate
        // then setTime leaves 0x3, so only mboundView3 and mboundView4 are rewritten.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, date);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, time);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): date
        flag 2 (0x4L): name
        flag 3 (0x8L): value
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
