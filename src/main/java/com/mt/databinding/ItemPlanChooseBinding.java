package com.mt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a plan item with four strings: title, subtitle, price and unit. It holds no
 * view fields.
 */
public abstract class ItemPlanChooseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String mTitle;
    public String mSubtitle;
    public String mPrice;
    public String mUnit;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Unlike the other bases, it takes the local field count from the subclass rather than fixing
     * it at 0.
     */
    public ItemPlanChooseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(java.lang.String Title);

    public abstract void setSubtitle(java.lang.String Subtitle);

    public abstract void setPrice(java.lang.String Price);

    public abstract void setUnit(java.lang.String Unit);
}
