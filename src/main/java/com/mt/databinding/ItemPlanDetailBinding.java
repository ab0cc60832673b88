/*
 * Abstract binding for the plan-detail row layout. It holds the content text view and the
 * supported flag, and its inflate methods build the concrete ItemPlanDetailBindingImpl from
 * R.layout.item_plan_detail.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlanDetailBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView contentView;

    /**
     * Written by the implementation's setSupported and read in its executeBindings; it defaults to
     * false.
     */
    public boolean supported;

    public ItemPlanDetailBinding(DataBindingComponent bindingComponent, View root
        , AppCompatTextView contentView
        ) {
        super((Object) bindingComponent, root, 0);
        this.contentView = contentView;
    }
    public static final int NO_VARIABLE_ID = 0;
    public abstract void setSupported(boolean Supported);

    @NonNull
    public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets root supply layout params without adding the
        // view. The view is added by hand only when attachToRoot is true and root is non-null, and
        // the binding gets a null DataBindingComponent.
        View view = inflater.inflate(R.layout.item_plan_detail, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemPlanDetailBindingImpl(view, null);
    }
}
