/*
 * Connects a dialog layout's views to DialogTipsBinding. The static id table tells mapBindings
 * which array slot each view with an id fills. The private constructor passes those slots, cast to
 * their view types, to the superclass. The layout has no bound variables, so its single dirty bit
 * only records a pending full refresh, which executeBindings clears without writing to any view.
 */
package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.R;

public class DialogTipsBindingImpl extends DialogTipsBinding  {

    /**
     * Maps view resource ids to slots in the bindings array. Slot 0 is kept for the root, so the
     * five ids take slots 1 to 5, and the size 6 passed to mapBindings must stay one above the
     * highest slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.slPositive, 3);
        sViewsWithIds.put(R.id.tvPositive, 4);
        sViewsWithIds.put(R.id.tvNegative, 5);
    }

    public DialogTipsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * The casts must agree with the slots in sViewsWithIds. For example, tvTitle was put at slot
     * 1, so bindings[1] is cast to AppCompatTextView and passed as the last argument, because the
     * superclass parameter order differs from slot order.
     */
    private DialogTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.lihang.ShadowLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets the library find it from the view later.
        // invalidateAll then sets the only flag bit and schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, so setting it makes hasPendingBindings return true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
