/*
 * Holds direct references to the access-control screen's six views and two layout variables, the
 * activity and the hidden flag. The setters for those variables are abstract. Both inflate methods
 * build the layout and return an ActivityAccessControlBindingImpl, which implements the setters
 * and applies the values to the views.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccessControlBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    public final androidx.appcompat.widget.AppCompatImageButton btnBack;
    public final androidx.appcompat.widget.AppCompatImageButton btnMore;
    public final androidx.appcompat.widget.AppCompatImageButton btnSearch;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView tvEmpty;

    public static final int bindingVersion = 0;

    /**
     * The subclass reads this when a button is clicked, and clicks do nothing while it is null.
     */
    @Nullable
    public com.mt.ui.screen.profile.AccessControlActivity activity;

    /**
     * In the subclass this flag decides which of the search field, the More and Search buttons and
     * the empty text are shown. It starts false.
     */
    public boolean hidden;

    public ActivityAccessControlBinding(DataBindingComponent bindingComponent, View root,
            androidx.appcompat.widget.AppCompatEditText etSearch,
            androidx.appcompat.widget.AppCompatImageButton btnBack,
            androidx.appcompat.widget.AppCompatImageButton btnMore,
            androidx.appcompat.widget.AppCompatImageButton btnSearch,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.appcompat.widget.AppCompatTextView tvEmpty) {
        // The views are resolved before this constructor runs and it only stores them, so callers
        // must pass them in parameter order.
        super((Object) bindingComponent, root, 0);
        this.etSearch = etSearch;
        this.btnBack = btnBack;
        this.btnMore = btnMore;
        this.btnSearch = btnSearch;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setActivity(@Nullable com.mt.ui.screen.profile.AccessControlActivity activity);

    public abstract void setHidden(boolean hidden);

    @NonNull
    public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is passed only so the view gets layout params, and inflation never attaches it
        // there. The view is added by hand only when attachToRoot is true and root is non-null, so
        // a null root always gives a detached view.
        View view = inflater.inflate(R.layout.activity_access_control, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityAccessControlBindingImpl(view, null);
    }
}
