/*
 * Abstract binding for the plan-detail sheet. It holds the recyclerView plus six bindable values:
 * the PlanDetailSheet, the title, subtitle, price and description, and the expanded flag. Each has
 * an abstract setter left to SheetPlanDetailBindingImpl. The inflate methods inflate
 * R.layout.sheet_plan_detail and wrap it in that implementation.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mt.ui.screen.shop.PlanDetailSheet;

public abstract class SheetPlanDetailBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The fields are public and stay null or false until their setters run.
     */
    public PlanDetailSheet mSheet;
    public String mTitle;
    public String mPrice;
    public boolean mExpanded;
    public String mDescription;
    public String mSubtitle;

    public SheetPlanDetailBinding(DataBindingComponent bindingComponent, View root
        , RecyclerView recyclerView
        ) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
    public static final int NO_VARIABLE_ID = 0;
    public abstract void setTitle(String Title);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setSheet(PlanDetailSheet Sheet);
    public abstract void setPrice(String Price);
    public abstract void setExpanded(boolean Expanded);
    public abstract void setDescription(String Description);

    @NonNull
    public static SheetPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached, added to root only when attachToRoot is true and root is
        // non-null, and bound with a null DataBindingComponent.
        View view = inflater.inflate(R.layout.sheet_plan_detail, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new SheetPlanDetailBindingImpl(view, null);
    }
}
