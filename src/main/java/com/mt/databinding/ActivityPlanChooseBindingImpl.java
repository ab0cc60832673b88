/*
 * Concrete binding for the plan choose layout. It finds the refresh layout and recycler view by id
 * and hands them to the superclass. With no layout variables, the dirty flags only record whether
 * the first pass has run. executeBindings clears them and changes no view, so list content and
 * refresh state come from whatever code holds these views.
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

public class ActivityPlanChooseBindingImpl extends ActivityPlanChooseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Refresh layout in slot 1 and recycler view in slot 2 of the three-slot array mapBindings
        // fills. Slot 0 is the root.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ActivityPlanChooseBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are looked up once and handed on to the constructor below
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // 初始化成员变量
    private ActivityPlanChooseBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The recycler view is the superclass's first view argument, so slot 2 is passed before
        // slot 1.
        super(bindingComponent, root, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit suffices, because nothing else can mark this binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, since the field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is reported as set even though the value is dropped.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
