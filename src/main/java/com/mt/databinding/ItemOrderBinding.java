/*
 * Abstract binding for an order item. It holds the title, status, time and amount strings and the
 * views the implementation writes or exposes, and its inflate helpers return an
 * ItemOrderBindingImpl. That implementation stores each value passed to a setter, marks a dirty
 * bit and requests a rebind.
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

public abstract class ItemOrderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String mAmount;
    public String mStatus;
    public String mTime;
    public String mTitle;
    public final View dotState;
    public final com.lihang.ShadowLayout slView;
    public final androidx.appcompat.widget.AppCompatTextView tvAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvStatus;
    public final androidx.appcompat.widget.AppCompatTextView tvTime;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemOrderBinding(DataBindingComponent _bindingComponent, View _root
        , View dotState
        , com.lihang.ShadowLayout slView
        , androidx.appcompat.widget.AppCompatTextView tvAmount
        , androidx.appcompat.widget.AppCompatTextView tvStatus
        , androidx.appcompat.widget.AppCompatTextView tvTime
        ) {
        // Zero observable fields, so only the four setters bring new data in.
        super((Object) _bindingComponent, _root, 0);
        this.dotState = dotState;
        this.slView = slView;
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }
    /**
     * Implemented by ItemOrderBindingImpl; each call schedules a rebind rather than writing a view
     * at once.
     */
    public abstract void setStatus(java.lang.String Status);
    public abstract void setTitle(java.lang.String Title);
    public abstract void setTime(java.lang.String Time);
    public abstract void setAmount(java.lang.String Amount);

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params here; the next line attaches the view when
        // attachToRoot is true and the parent is non-null, so it is never added twice.
        View view = inflater.inflate(R.layout.item_order, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemOrderBindingImpl(view, null);
    }
}
