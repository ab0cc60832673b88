/*
 * Abstract binding for a traffic log row with the shadowLayout container and four string
 * variables: value, time, date and name. The setters are implemented by ItemTrafficLogBindingImpl,
 * which the inflate methods create from R.layout.item_traffic_log.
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

import com.lihang.ShadowLayout;

public abstract class ItemTrafficLogBinding extends ViewDataBinding {
    public final com.lihang.ShadowLayout shadowLayout;

    /**
     * These fields are public, but the setters also flag the matching text view for rewrite.
     * Assigning a field directly sets no dirty bit, so no rebind is scheduled for that change.
     */
    public String value;
    public String time;
    public String date;
    public String name;

    public ItemTrafficLogBinding(DataBindingComponent bindingComponent, View root
        , ShadowLayout shadowLayout
        ) {
        super((Object) bindingComponent, root, 0);
        this.shadowLayout = shadowLayout;
    }
    public static final int NO_VARIABLE_ID = 0;
    public abstract void setValue(String Value);
    public abstract void setTime(String Time);
    public abstract void setName(String Name);
    public abstract void setDate(String Date);

    @NonNull
    public static ItemTrafficLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrafficLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params only. Attachment happens by hand when attachToRoot is true
        // and root is non-null.
        View view = inflater.inflate(R.layout.item_traffic_log, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemTrafficLogBindingImpl(view, null);
    }
}
