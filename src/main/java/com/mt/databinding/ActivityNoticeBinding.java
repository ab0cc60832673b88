/*
 * Abstract binding for the notice list layout, holding its recycler view and swipe-refresh layout.
 * Both inflate overloads build ActivityNoticeBindingImpl, which locates those views.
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

public abstract class ActivityNoticeBinding extends ViewDataBinding {
    public static final int layoutId = 0;
        public final RecyclerView recyclerView;
    @NonNull
        public final SwipeRefreshLayout refreshLayout;
  public ActivityNoticeBinding(final DataBindingComponent _bindingComponent, final View _root
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // Passes 0 as the count of observed fields, since this layout watches no observable
        // values.
        super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The view gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflates with attachToRoot false, so root only provides layout params. The view
        // is added to root afterwards only when attachToRoot is true and root is not null.
        View view = inflater.inflate(R.layout.activity_notice, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityNoticeBindingImpl(view, null);
    }
}
