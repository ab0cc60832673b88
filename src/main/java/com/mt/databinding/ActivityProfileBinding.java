/*
 * Base binding for the profile screen: it holds the progress indicator, list, swipe-refresh
 * container and title view, the activity and UiData variables, and static inflate helpers that
 * build the layout and return an ActivityProfileBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mt.ui.screen.profile.ProfileActivity;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setUiData(ProfileActivity.UiData uiData);
    public ProfileActivity mActivity;
    public ProfileActivity.UiData mUiData;
    /**
     * 16 is passed to ViewDataBinding as the number of observable slots this binding may register.
     */
    public ActivityProfileBinding(DataBindingComponent component, View view, LinearProgressIndicator linearProgressIndicator, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView appCompatTextView) {
        super((Object) component, view, 16);
        this.progressIndicator = linearProgressIndicator;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = appCompatTextView;
    }

    public abstract void setActivity(ProfileActivity profileActivity);

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_profile, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityProfileBindingImpl(view, null);
    }
}
