/*
 * Abstract binding for a plan choice item that carries title, subtitle, price and unit strings and
 * has no view fields of its own. inflate builds the layout and returns an
 * ItemPlanChooseBindingImpl for it.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPlanChooseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String title;
    public String subtitle;
    public String price;
    public String unit;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Unlike the other item bindings here, the caller chooses the observable field count, and the
     * binding component is passed through as a plain Object.
     */
    public ItemPlanChooseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(java.lang.String Title);

    public abstract void setSubtitle(java.lang.String Subtitle);

    public abstract void setPrice(java.lang.String Price);

    public abstract void setUnit(java.lang.String Unit);

    @NonNull
    public static ItemPlanChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching; the next line adds the view to the parent only when
        // attachToRoot is true and the parent is non-null.
        View view = inflater.inflate(R.layout.item_plan_choose, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemPlanChooseBindingImpl(view, null);
    }
}
