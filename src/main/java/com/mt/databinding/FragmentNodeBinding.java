/*
 * Gives typed access to the single RecyclerView of the fragment_node layout. The static inflate
 * overloads are the way to build it, and each call returns a new FragmentNodeBindingImpl wrapped
 * around the freshly inflated view.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNodeBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    static {
        // There are zero observable local fields, matching the 0 passed to the superclass
        // constructor.
        LOCAL_FIELD_COUNT = 0;
    }

        public FragmentNodeBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated unattached and added by hand only when attachToRoot is true and
        // root is non-null. Passing root still gives the view that parent's layout params, and a
        // null root yields a detached view.
        View view = inflater.inflate(R.layout.fragment_node, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new FragmentNodeBindingImpl(view, null);
    }
}
