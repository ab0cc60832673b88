/*
 * Fills FragmentWelcomeBinding from the inflated fragment_welcome view. The id table places the
 * four child views in slots 1 to 4 of the array that mapBindings returns, and the root
 * RelativeLayout takes slot 0. There are no variables, so the single dirty bit only tracks a
 * pending full refresh, which executeBindings clears.
 */
package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding  {

    /**
     * Slots are viewCenter 1, iv 2, tvTitle 3 and tvText 4. With the root at 0, the array passed
     * to mapBindings needs 5 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewCenter, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvText, 4);
    }

    public FragmentWelcomeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * The superclass arguments follow its parameter order, not slot order. iv sits in slot 2 but
     * is passed first, and tvText sits in slot 4 but is passed second. The casts fail if the
     * layout's view types change.
     */
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (View) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, then sets the refresh bit and schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so hasPendingBindings stays true until executeBindings
                // runs.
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
