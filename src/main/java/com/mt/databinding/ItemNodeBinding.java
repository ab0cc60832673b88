/*
 * Gives typed access to the item_node row's views and holds the last title, checked and visible
 * values. The two inflate overloads build ItemNodeBindingImpl, whose constructor fills the final
 * view fields. The values are public fields, so any caller can read or overwrite them, and the
 * abstract setters are where a subclass applies them.
 */
package com.mt.databinding;

import com.mt.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A node row with an icon, a status image, a radio button and a shadow layout. title, checked and
 * visible are set through abstract setters that subclasses implement.
 */
public abstract class ItemNodeBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivStatus;
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton radioButton;
    @NonNull
    public final com.lihang.ShadowLayout shadowLayout;

    static {
        // There are zero observable fields, matching the 0 passed to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

        public ItemNodeBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , androidx.appcompat.widget.AppCompatImageView ivStatus
        , com.google.android.material.radiobutton.MaterialRadioButton radioButton
        , com.lihang.ShadowLayout shadowLayout
    ) {
        // The 0 means this binding observes no fields, so changes reach it only through its
        // setters.
        super((Object) _bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.ivStatus = ivStatus;
        this.radioButton = radioButton;
        this.shadowLayout = shadowLayout;
    }
    /**
     * checked and visible are primitives and never hold null. title may be null.
     */
    public abstract void setTitle(@Nullable String title);
    public abstract void setChecked(@Nullable boolean checked);
    public abstract void setVisible(@Nullable boolean visible);

    /**
     * These are public and mutable, so they can be changed without the setters. Doing that
     * bypasses whatever dirty marking a subclass setter performs.
     */
    public String title;
    public boolean checked;
    public boolean visible;

    @NonNull
    public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated unattached and added by hand only when attachToRoot is true and
        // root is non-null. A null root yields a detached view with no parent layout params.
        View view = inflater.inflate(R.layout.item_node, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemNodeBindingImpl(view, null);
    }
}
