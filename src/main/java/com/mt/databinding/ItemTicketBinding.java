/*
 * Abstract binding for a ticket card. It exposes the shadowLayout container and five bindable
 * values. Each value has an abstract setter implemented by ItemTicketBindingImpl and a plain
 * getter that returns the stored field. The inflate methods create that implementation from
 * R.layout.item_ticket.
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

public abstract class ItemTicketBinding extends ViewDataBinding {
    public final com.lihang.ShadowLayout shadowLayout;

    /**
     * Defaults to false, which the implementation turns into a GONE card on its first pass unless
     * setVisible(true) has been called.
     */
    protected boolean visible;
    protected String title;
    protected String status;
    protected String amount;
    protected String subtitle;

    public ItemTicketBinding(DataBindingComponent bindingComponent, View root
        , ShadowLayout shadowLayout
        ) {
        super((Object) bindingComponent, root, 0);
        this.shadowLayout = shadowLayout;
    }
    public static final int NO_VARIABLE_ID = 0;
    public abstract void setVisible(boolean Visible);
    public boolean getVisible() { return visible; }
    public abstract void setTitle(String Title);
    public String getTitle() { return title; }
    public abstract void setStatus(String Status);
    public String getStatus() { return status; }
    public abstract void setAmount(String Amount);
    public String getAmount() { return amount; }
    public abstract void setSubtitle(String Subtitle);
    public String getSubtitle() { return subtitle; }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params here. The view is attached manually when attachToRoot
        // is true and root is non-null, and the binding is built with a null DataBindingComponent.
        View view = inflater.inflate(R.layout.item_ticket, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemTicketBindingImpl(view, null);
    }
}
