/*
 * Concrete binding for the order list layout. It finds the refresh layout and recycler view by id
 * and passes them to the superclass. The layout declares no variables, so the dirty flags only
 * show whether the first pass has run. executeBindings clears them and changes no view, which
 * leaves the list content to whatever code holds these views.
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

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The refresh layout is in slot 1 and the recycler view in slot 2 of the three-slot
        // bindings array. Slot 0 is the root.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ActivityOrderListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are looked up once and handed on to the constructor below
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // 初始化成员变量
    private ActivityOrderListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass takes the recycler view first, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, because no variable can mark any other part dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every variable id and discards the value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
