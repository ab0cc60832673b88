package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the notice list screen; the refresh layout is non-null, while the recycler view may be
 * absent from some layout variants.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @Nullable
        public final RecyclerView recyclerView;
    @NonNull
        public final SwipeRefreshLayout refreshLayout;
  public ActivityNoticeBinding(final DataBindingComponent _bindingComponent, final View _root
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // A local field count of 0 means no observable fields are watched.
        super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
