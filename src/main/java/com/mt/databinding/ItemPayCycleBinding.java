/*
 * Abstract binding for a pay cycle item that holds a title, a value and a selected flag plus the
 * shadow layout view. inflate returns an ItemPayCycleBindingImpl, whose setters store the value
 * and schedule a rebind.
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

public abstract class ItemPayCycleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String mTitle;
    public String mValue;
    public boolean mSelected;
    public final com.lihang.ShadowLayout slView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemPayCycleBinding(DataBindingComponent _bindingComponent, View _root
        , com.lihang.ShadowLayout slView
        ) {
        // Zero observable fields, so data arrives only through the three setters.
        super((Object) _bindingComponent, _root, 0);
        this.slView = slView;
    }
    public abstract void setTitle(java.lang.String Title);
    public abstract void setValue(java.lang.String Value);
    public abstract void setSelected(boolean Selected);

    @NonNull
    public static ItemPayCycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching; the next line adds the view to the parent only when
        // attachToRoot is true and the parent is non-null, so it is added at most once.
        View view = inflater.inflate(R.layout.item_pay_cycle, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemPayCycleBindingImpl(view, null);
    }
}
