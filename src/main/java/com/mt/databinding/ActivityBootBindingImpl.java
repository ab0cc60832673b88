/*
 * Binds the boot layout, which has no variables or expressions. The three views are found by id,
 * and all binding work comes down to one dirty flag. invalidateAll sets the flag and requests a
 * rebind, and executeBindings only resets it. As a result, hasPendingBindings reports false after
 * each pass until invalidateAll runs again.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.R;

public class ActivityBootBindingImpl extends ActivityBootBinding {

    /**
     * All three views are found by id and go into slots 1 to 3 of the four-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.shimmer, 2);
        sViewsWithIds.put(R.id.tvCopyright, 3);
    }

    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll. Each pass of
     * executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1;

    public ActivityBootBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityBootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views, so a pass only clears the flag under the
            // lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
