/*
 * Finds the five welcome-screen views in the inflated tree and runs the binding cycle for a layout
 * with no data expressions. The constructor fills a six-slot array using sViewsWithIds, passes
 * five of the slots to the base class in its parameter order and marks the binding dirty.
 * executeBindings only clears that state, because nothing in the layout is computed from
 * variables.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;
import com.mt.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    /**
     * Slot map: viewpager 1, tvSkip 2, llPoint 3, slDone 4 and tvDone 5; the constructor treats
     * slot 0 as the root LinearLayoutCompat.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.tvSkip, 2);
        sViewsWithIds.put(R.id.llPoint, 3);
        sViewsWithIds.put(R.id.slDone, 4);
        sViewsWithIds.put(R.id.tvDone, 5);
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public ActivityWelcomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: llPoint takes slot 3,
        // slDone 4, tvDone 5, tvSkip 2 and viewpager 1. Changing the slot map without updating
        // these casts would give a field the wrong view or throw ClassCastException.
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[3]
            , (ShadowLayout) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (ShadowLayout) bindings[2]
            , (ViewPager2) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so invalidateAll overwrites the flags instead of ORing
                // them.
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
            // No variables are declared; the value is ignored and true is returned for any
            // variableId.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to apply, a pass only clears the flags so that hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
