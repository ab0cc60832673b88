/*
 * Abstract binding for the order detail layout. It exposes an image view and a recycler view and
 * holds the order details activity and its UiData. Both fields are nullable and set through the
 * abstract setters, which the implementation overrides. Both inflate overloads build
 * ActivityOrderDetailBindingImpl, whose view lookup decides what the two view fields hold.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mt.ui.screen.shop.OrderDetailsActivity;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @Nullable
        public final AppCompatImageView imageView;
    @Nullable
        public final RecyclerView recyclerView;
    @Nullable
        public OrderDetailsActivity mActivity;
    @Nullable
        public OrderDetailsActivity.UiData mUiData;
  public ActivityOrderDetailBinding(final DataBindingComponent _bindingComponent, final View _root
        , final AppCompatImageView imageView, final RecyclerView recyclerView) {
        // Passes 24 to the base class as the number of observed-field slots. Each local field id
        // the implementation registers must lie below this count.
        super((Object) _bindingComponent, _root, 24);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
  /**
   * The activity is expected to be handed to the binding through this setter, which the
   * implementation overrides to store it and schedule a rebind.
   */
  public abstract void setActivity(@Nullable OrderDetailsActivity activity);
  public abstract void setUiData(@Nullable OrderDetailsActivity.UiData uiData);

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so root only provides layout params.
        View view = inflater.inflate(R.layout.activity_order_detail, root, false);
        // The view is attached manually, and only when attachToRoot is true and root is not null.
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityOrderDetailBindingImpl(view, null);
    }
}
