/*
 * Declares the abstract binding for the node screen layout, exposing its tab strip and pager views
 * and two bound values. Static helpers inflate the layout and wrap it in ActivityNodeBindingImpl,
 * while the two setters are left abstract.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mt.ui.screen.node.NodeActivity;

public abstract class ActivityNodeBinding extends ViewDataBinding {
    /**
     * Zero because no observable fields are bound, matching the 0 passed to the super constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Plain public fields; the abstract setters are the route this class defines for changing
     * them.
     */
    public boolean loading;

    public NodeActivity activity;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ActivityNodeBinding(DataBindingComponent component, View view, TabLayout tabLayout,
            ViewPager2 viewPager) {
        super((Object) component, view, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setActivity(NodeActivity activity);

    @NonNull
    public static ActivityNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached; the view is added only when attachToRoot is true and root is
        // non-null.
        View view = inflater.inflate(R.layout.activity_node, root, false);
        if (attachToRoot && root != null) root.addView(view);
        // Each call builds a new binding over the freshly inflated view.
        return new ActivityNodeBindingImpl(view, null);
    }
}
