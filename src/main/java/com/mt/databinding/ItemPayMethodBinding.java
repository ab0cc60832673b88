/*
 * Abstract binding for a pay method item that holds a title, a selected flag and the shadow layout
 * view. inflate builds the layout and returns an ItemPayMethodBindingImpl, whose setters store
 * each value and schedule a rebind.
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

public abstract class ItemPayMethodBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public boolean mSelected;
    public String mTitle;
    public final com.lihang.ShadowLayout slView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemPayMethodBinding(DataBindingComponent _bindingComponent, View _root
        , com.lihang.ShadowLayout slView
        ) {
        // Zero observable fields, so only setTitle and setSelected feed in new data.
        super((Object) _bindingComponent, _root, 0);
        this.slView = slView;
    }
    public abstract void setTitle(java.lang.String Title);
    public abstract void setSelected(boolean Selected);

    @NonNull
    public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent gives layout params only; the next line attaches the view when attachToRoot
        // is true and the parent is non-null.
        View view = inflater.inflate(R.layout.item_pay_method, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemPayMethodBindingImpl(view, null);
    }
}
