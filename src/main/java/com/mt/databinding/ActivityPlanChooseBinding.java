/*
 * Abstract binding for the plan choose layout, holding a recycler view and a swipe-refresh layout.
 * Both inflate overloads return ActivityPlanChooseBindingImpl, which finds these views and passes
 * them in.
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

public abstract class ActivityPlanChooseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
        public final RecyclerView recyclerView;
    @NonNull
        public final SwipeRefreshLayout refreshLayout;
  public ActivityPlanChooseBinding(final DataBindingComponent _bindingComponent, final View _root
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // Zero observed fields are passed, because this layout has no observable variables.
        super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

    @NonNull
    public static ActivityPlanChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The view gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so root only provides layout params. The view is added
        // to root afterwards only when attachToRoot is true and root is not null.
        View view = inflater.inflate(R.layout.activity_plan_choose, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityPlanChooseBindingImpl(view, null);
    }
}
