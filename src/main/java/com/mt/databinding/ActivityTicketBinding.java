/*
 * Declares the binding type for the ticket list layout. It exposes a RecyclerView and a
 * SwipeRefreshLayout as typed fields, and its inflate helpers build the concrete
 * ActivityTicketBindingImpl. It declares no variables, so callers use it only for typed access to
 * views.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
        // The trailing 0 is the count of observed local fields, the same as LOCAL_FIELD_COUNT.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is always inflated detached so the parent's layout params still apply; it is
        // added to the parent by hand only when attachToRoot is true and a parent exists.
        View view = inflater.inflate(R.layout.activity_ticket, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityTicketBindingImpl(view, null);
    }
}
