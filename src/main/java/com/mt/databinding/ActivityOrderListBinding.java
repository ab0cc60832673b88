package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the order list screen; the refresh layout is non-null, while the list may be absent.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @Nullable
        public final RecyclerView recyclerView;
    @NonNull
        public final SwipeRefreshLayout refreshLayout;
  public ActivityOrderListBinding(final DataBindingComponent _bindingComponent, final View _root
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // A count of 0 means this binding watches no observable fields.
        super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
