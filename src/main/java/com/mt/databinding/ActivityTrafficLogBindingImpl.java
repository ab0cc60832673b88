/*
 * Finds the traffic-log views in an inflated layout and runs the binding cycle for a layout that
 * binds no data. The constructor fills a three-slot array from the view tree, passes two of its
 * views to the base class and marks the binding dirty. executeBindings then has no variables or
 * expressions to apply, so it only clears the dirty state that hasPendingBindings reports.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mt.R;

public class ActivityTrafficLogBindingImpl extends ActivityTrafficLogBinding {

    /**
     * Maps each view id to its slot in the bindings array: refreshLayout goes to slot 1 and
     * recyclerView to slot 2, while the constructor reads slot 0 as the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x1,
     * the only bit this class ever sets.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public ActivityTrafficLogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root and returns an array of 3 slots, putting each view listed in
        // sViewsWithIds at its mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityTrafficLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only bit this binding uses.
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
            // The layout declares no variables, so nothing is stored; the result is true whatever
            // variableId is.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
