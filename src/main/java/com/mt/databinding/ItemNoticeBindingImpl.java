/*
 * Writes a notice item's title and content into two text views, redrawing only what changed.
 * Setters store the string, set its dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock, then refreshes each text whose own bit or the rebind-all bit 0x4
 * is set.
 */
package com.mt.databinding;

import com.mt.R;

public class ItemNoticeBindingImpl extends ItemNoticeBinding {

    /**
     * tvContent lands in slot 3 and slView in slot 4 by id lookup; slot 0 is the root layout, and
     * slots 1 and 2 are the tagged title and content texts.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.slView, 4);
    }
    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemNoticeBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((com.lihang.ShadowLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts from the rebind-all bit, so the first pass writes both texts even if neither
        // setter has run.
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
        // Unknown ids return false and change nothing; a value that is not a String fails at the
        // cast.
        if (59 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContent(java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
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
        java.lang.String content = mContent;
        java.lang.String title = mTitle;

        // Mask 0x6 is title plus rebind-all. After setContent alone the mask is 0x1, so only the
        // content text (mask 0x5) is rewritten and the title stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, content);
        }
    }
    // dirty flags: 0x1 content, 0x2 title, 0x4 rebind all
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
