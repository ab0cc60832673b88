/*
 * Gives typed access to the item_good_web row's logo image view and its root LinearLayoutCompat.
 * It also stores the text value that the concrete setText writes and binds. The inflate overloads
 * always return ItemGoodWebBindingImpl, which holds the text view itself.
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

public abstract class ItemGoodWebBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLogo;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    static {
        // There are zero observable fields, matching the 0 passed to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

        public ItemGoodWebBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView ivLogo
        , androidx.appcompat.widget.LinearLayoutCompat root
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.ivLogo = ivLogo;
        this.root = root;
    }
    /**
     * Implemented in ItemGoodWebBindingImpl, which marks text dirty and shows it in its text view
     * on the next pass.
     */
    public abstract void setText(@Nullable String text);

    /**
     * Assigning this field directly does not update the view. Only setText, or a full invalidate,
     * marks it for binding.
     */
    public String text;

    @NonNull
    public static ItemGoodWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.item_good_web, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemGoodWebBindingImpl(view, null);
    }
}
