/*
 * Finds the loading dialog's text view in the inflated tree and runs the binding cycle for a
 * layout with no data expressions. The constructor fills a two-slot array, passes slot 1 up as
 * tvLoading, clears the root's tag and marks the binding dirty. executeBindings then only resets
 * that state, because nothing is computed from variables.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id tv fills slot 1, which the constructor passes up as tvLoading; slot 0
        // is the root FrameLayout.
        sViewsWithIds.put(R.id.tv, 1);
    }
    /**
     * All bits start set until invalidateAll in the constructor narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public DialogLoadingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns an array of 2 slots, putting views found in root at their mapped
        // indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so the flags are overwritten rather than ORed.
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
            // No variables are declared; the value is ignored and true is returned for every
            // variableId.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, which turns hasPendingBindings false; there are no
            // view updates to make.
            mDirtyFlags = 0;
        }
    }
}
