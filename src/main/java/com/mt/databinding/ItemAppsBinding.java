/*
 * Gives typed access to the item_apps row's checkbox, icon and root RelativeLayout. It also stores
 * title, description and checked as public fields that the concrete setters write before
 * scheduling a rebind. The inflate overloads return ItemAppsBindingImpl, which also holds the two
 * text views that show title and description.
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

public abstract class ItemAppsBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    static {
        // There are zero observable fields, matching the 0 passed to the superclass.
        LOCAL_FIELD_COUNT = 0;
    }

        public ItemAppsBinding(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.checkbox.MaterialCheckBox checkBox
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , android.widget.RelativeLayout rootLayout
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
    }
    /**
     * Each setter is implemented in ItemAppsBindingImpl. That implementation stores the value,
     * marks it dirty and updates the matching view on the next binding pass.
     */
    public abstract void setChecked(@Nullable boolean checked);
    public abstract void setTitle(@Nullable String title);
    public abstract void setDescription(@Nullable String description);

    /**
     * Assigning these fields directly marks nothing dirty. The views only change after the
     * matching setter has run, or after a full invalidate.
     */
    public String description;
    public String title;
    public boolean checked;

    @NonNull
    public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true and root is non-null. Otherwise
        // it is returned detached.
        View view = inflater.inflate(R.layout.item_apps, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemAppsBindingImpl(view, null);
    }
}
