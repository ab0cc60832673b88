/*
 * Binds the notice detail layout by copying mTitle into one text view and mContent into another.
 * Each setter stores its string, ORs in its own dirty bit under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the text views whose string
 * changed. invalidateAll sets the initial bit, which both masks include, so the first pass fills
 * both views.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.mt.R;

public class ActivityNoticeDetailBindingImpl extends ActivityNoticeDetailBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The shadow layout goes to slot 3 and the content text view to slot 4 of the five-slot
        // array. Slots 1 and 2 hold the title and content targets.
        sViewsWithIds.put(R.id.slItem, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }
    // views
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;

    public ActivityNoticeDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are looked up once and handed on to the constructor below
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // 初始化成员变量
    private ActivityNoticeDetailBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 is the text view the superclass exposes as contentTextView.
        super(bindingComponent, root, (AppCompatTextView) bindings[4]);
        // The shadow layout is cast but only kept in a local variable, so no field of the binding
        // refers to it.
        ShadowLayout slItem = (ShadowLayout) bindings[3];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks in executeBindings: 0x4 & 0x5 and 0x4 & 0x6 are
                // both non-zero, so both texts are set.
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
        // Accepts ids 59 for the title and 58 for the content, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (59 == variableId) {
            setTitle((String) variable);
        }
        else if (58 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x1 is tested only by the title mask 0x5, so setting the title leaves the
            // content view untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public final void setContent(@Nullable String content) {
        this.mContent = content;
        synchronized(this) {
            // Bit 0x2 is tested only by the content mask 0x6.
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
            // Takes and clears the flags in one locked step, so a setter running during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value written between the snapshot and
        // these reads is shown now and shown again by the pass its setter requested.
        String title = mTitle;
        String content = mContent;
        // Example: after setTitle alone the flags are 0x1, so 0x1 & 0x5 updates the title while
        // 0x1 & 0x6 is zero and the content is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, content);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
