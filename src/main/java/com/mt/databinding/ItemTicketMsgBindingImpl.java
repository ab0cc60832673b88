/*
 * Writes a title and a body string into the message row's two text views. setTitle marks 0x1 and
 * setBody marks 0x2. executeBindings clears the flags under the lock, then sends the title to
 * mboundView1 and the body to messageView. Each view is updated only when its own bit or the 0x4
 * invalidate-all bit is set.
 */
package com.mt.databinding;

import android.view.View;

import com.mt.R;

public class ItemTicketMsgBindingImpl extends ItemTicketMsgBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // slItem has no binding tag, so it is placed by id in slot 3 and handed to the parent as
        // shadowLayout.
        sViewsWithIds.put(R.id.slItem, 3);
    }
    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemTicketMsgBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTicketMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes messageView and slot 2 becomes mboundView1, so the name mboundView1 does
        // not match its slot number.
        super(bindingComponent, root
            , (com.lihang.ShadowLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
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
        // Only ids 58 and 9 are accepted, each matching what its setter passes to
        // notifyPropertyChanged. Anything else returns false.
        if (58 == variableId) {
            setBody((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBody(java.lang.String Body) {
        this.body = Body;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        java.lang.String title = this.title;
        java.lang.String body = this.body;
        // Example: setBody alone leaves 0x2. 0x5 & 0x2 is zero, so the title view is untouched,
        // while 0x6 & 0x2 is non-zero and messageView is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, body);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): body
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
