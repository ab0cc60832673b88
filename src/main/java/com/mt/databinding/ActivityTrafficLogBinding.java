/*
 * Builds the traffic-log screen from the activity_traffic_log layout and keeps typed references to
 * its list and its pull-to-refresh container. Both inflate overloads hand the inflated view to
 * ActivityTrafficLogBindingImpl. That class finds the two views in the view tree and passes them
 * up to this constructor.
 */
package com.mt.databinding;

import com.mt.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityTrafficLogBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ActivityTrafficLogBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    // The trailing 0 matches LOCAL_FIELD_COUNT, so no slots for observable fields are reserved in
    // the base class.
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

    @NonNull
    public static ActivityTrafficLogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gets no container to build layout params from, and the view
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrafficLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root while attachToRoot is false lets the inflater build layout params from the
        // parent without adding the view. The next line adds it only when attachToRoot is true and
        // root is non-null.
        View view = inflater.inflate(R.layout.activity_traffic_log, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityTrafficLogBindingImpl(view, null);
    }
}
