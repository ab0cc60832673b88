package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the ticket list screen. It has no variables, so it watches no observable
 * fields.
 */
public abstract class ActivityTicketBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public ActivityTicketBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        // The 0 is the number of observable fields, and it must match LOCAL_FIELD_COUNT.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
