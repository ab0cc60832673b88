/*
 * Abstract binding for the plan config layout. It exposes an edit text and a recycler view and
 * holds a plan config activity and its UiData. Both of these are nullable and set through the
 * abstract setters the implementation overrides. Both inflate overloads build
 * ActivityPlanConfigBindingImpl, whose view lookup fills the two view fields.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mt.ui.screen.shop.PlanConfigActivity;

public abstract class ActivityPlanConfigBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @Nullable
        public final AppCompatEditText editText;
    @Nullable
        public final RecyclerView recyclerView;
    @Nullable
        public PlanConfigActivity activity;
    @Nullable
        public PlanConfigActivity.UiData uiData;
  public ActivityPlanConfigBinding(final DataBindingComponent _bindingComponent, final View _root
        , final AppCompatEditText editText, final RecyclerView recyclerView) {
        // Passes 9 to the base class as the number of observed-field slots, so local field ids the
        // implementation registers must lie below 9.
        super((Object) _bindingComponent, _root, 9);
    this.editText = editText;
    this.recyclerView = recyclerView;
  }
  /**
   * Setting the activity goes through this setter, which the implementation overrides to store the
   * value and schedule a rebind.
   */
  public abstract void setActivity(@Nullable PlanConfigActivity activity);
  public abstract void setUiData(@Nullable PlanConfigActivity.UiData uiData);

    @NonNull
    public static ActivityPlanConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so root only provides layout params.
        View view = inflater.inflate(R.layout.activity_plan_config, root, false);
        // The view is attached manually, and only when attachToRoot is true and root is not null.
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityPlanConfigBindingImpl(view, null);
    }
}
