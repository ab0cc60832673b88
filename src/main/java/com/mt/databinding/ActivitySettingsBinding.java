/*
 * Declares the settings-screen binding: it holds the five views reached from outside and the ten
 * variables the layout reads, with one abstract setter per variable. Both inflate methods inflate
 * the activity_settings layout and return an ActivitySettingsBindingImpl, which implements the
 * setters and applies their values.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.mt.ui.screen.profile.SettingsActivity;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView tvAccountEmail;
    public final AppCompatTextView tvUserName;
    public final AppCompatTextView tvVersion;
    public final MaterialSwitch notifySwitch;
    public final MaterialSwitch appLockSwitch;
    // variables
    public boolean mStackModeEnabled;
    public boolean mAppLockEnabled;
    public String mUserName;
    public String mAccountEmail;
    public boolean mAdminRowHidden;
    public boolean mOptionalRowHidden;
    public SettingsActivity mActivity;
    public boolean mNotifyEnabled;
    public boolean mTgGroupVisible;
    public String mVersionName;

    public ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root
        , MaterialSwitch notifySwitch
        , MaterialSwitch appLockSwitch
        , AppCompatTextView tvAccountEmail
        , AppCompatTextView tvUserName
        , AppCompatTextView tvVersion
    ) {
        // The trailing 0 tells ViewDataBinding there are no observable fields to track, so no
        // field-change listeners are registered.
        super((Object) _bindingComponent, _root, 0);
        this.notifySwitch = notifySwitch;
        this.appLockSwitch = appLockSwitch;
        this.tvAccountEmail = tvAccountEmail;
        this.tvUserName = tvUserName;
        this.tvVersion = tvVersion;
    }

    // abstract setters

    public abstract void setStackModeEnabled(boolean StackModeEnabled);
    public abstract void setAppLockEnabled(boolean AppLockEnabled);
    public abstract void setUserName(String UserName);
    public abstract void setAccountEmail(String AccountEmail);
    public abstract void setAdminRowHidden(boolean AdminRowHidden);
    public abstract void setOptionalRowHidden(boolean OptionalRowHidden);
    public abstract void setActivity(SettingsActivity Activity);
    public abstract void setNotifyEnabled(boolean NotifyEnabled);
    public abstract void setTgGroupVisible(boolean TgGroupVisible);
    public abstract void setVersionName(String VersionName);

    public static final int DEFAULT_INDEX;
    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and is added to root by hand only when attachToRoot is
        // true and root is non-null. Asking to attach with a null root therefore returns a
        // detached view instead of failing, while a non-null root still supplies layout params.
        View view = inflater.inflate(R.layout.activity_settings, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivitySettingsBindingImpl(view, null);
    }
}
