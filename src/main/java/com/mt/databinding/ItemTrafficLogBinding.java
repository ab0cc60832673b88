package com.mt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

/**
 * Base for a traffic log row showing name, value, date and time texts.
 */
public abstract class ItemTrafficLogBinding extends ViewDataBinding {
    public final com.lihang.ShadowLayout shadowLayout;

    /**
     * The four strings are written straight into text views with no formatting. The caller
     * supplies them ready to show.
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

}
