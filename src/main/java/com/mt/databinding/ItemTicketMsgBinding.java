/*
 * Abstract binding for a ticket message row. It holds shadowLayout, messageView and two bindable
 * strings, body and title. Their abstract setters are implemented by ItemTicketMsgBindingImpl, and
 * their getters return the stored fields. inflate builds that implementation from
 * R.layout.item_ticket_msg.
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

import com.lihang.ShadowLayout;

public abstract class ItemTicketMsgBinding extends ViewDataBinding {
    public final com.lihang.ShadowLayout shadowLayout;
    /**
     * Receives the body text in the implementation's executeBindings.
     */
    public final androidx.appcompat.widget.AppCompatTextView messageView;

    protected String body;
    protected String title;

    public ItemTicketMsgBinding(DataBindingComponent bindingComponent, View root
        , ShadowLayout shadowLayout
        , AppCompatTextView messageView
        ) {
        super((Object) bindingComponent, root, 0);
        this.shadowLayout = shadowLayout;
        this.messageView = messageView;
    }
    public static final int NO_VARIABLE_ID = 0;
    public abstract void setBody(String Body);
    public String getBody() { return body; }
    public abstract void setTitle(String Title);
    public String getTitle() { return title; }

    @NonNull
    public static ItemTicketMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached and added to root only when attachToRoot is true and root
        // is non-null.
        View view = inflater.inflate(R.layout.item_ticket_msg, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemTicketMsgBindingImpl(view, null);
    }
}
