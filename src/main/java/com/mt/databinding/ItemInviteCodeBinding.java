/*
 * Declares the item_invite_code binding, which exposes no view fields, only the code and label
 * values with getters. The subclass implements the setters that store a value and rebind. The
 * inflate overloads always build ItemInviteCodeBindingImpl.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInviteCodeBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        // There are zero observable fields. The subclass also passes 0 through the constructor
        // below.
        LOCAL_FIELD_COUNT = 0;
    }

        /**
         * Takes the local field count from the caller rather than fixing it, unlike the other
         * bindings in this package.
         */
        public ItemInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCode(@Nullable String code);
    public String getCode() { return code; }
    public abstract void setLabel(@Nullable String label);
    public String getLabel() { return label; }

    /**
     * These are protected, so only subclass setters change them. The getters return the last value
     * set, which is null before any call.
     */
    protected String code;
    protected String label;

    @NonNull
    public static ItemInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.item_invite_code, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemInviteCodeBindingImpl(view, null);
    }
}
