/*
 * Binds the settings screen: ten setters each store a value, set one bit in mDirtyFlags and
 * request a rebind, and executeBindings later updates only the views whose mask shares a bit with
 * its snapshot. Four booleans become visibility values for rows, two booleans set the switches'
 * checked state, and three strings fill the account email, user name and version texts. Ten click
 * listeners, attached only on a full rebind, report fixed source ids to _internalCallbackOnClick.
 * That method turns each id into a SettingsActivity.Request for the activity last set, and the
 * activity bit itself changes no view.
 */
package com.mt.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lihang.ShadowLayout;
import com.mt.base.BaseActivity;

import callback.ClickHandler;
import callback.ClickListener;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements ClickHandler {

    // views
    public final ShadowLayout mboundView1;
    public final ShadowLayout mboundView10;
    public final ShadowLayout mboundView11;
    public final ShadowLayout mboundView12;
    public final ShadowLayout mboundView14;
    public final ShadowLayout mboundView15;
    public final ShadowLayout mboundView16;
    public final ShadowLayout mboundView17;
    public final ShadowLayout mboundView3;
    public final ShadowLayout mboundView5;
    public final ShadowLayout mboundView6;
    /**
     * The only text view among the bound views; tgGroupVisible sets its visibility together with
     * mboundView10's.
     */
    public final AppCompatTextView mboundView9;
    // listeners
    public final ClickListener mChangePasswordListener;
    public final ClickListener mToggleAccessControlListener;
    public final ClickListener mOpenTermsListener;
    public final ClickListener mCheckVersionListener;
    public final ClickListener mJoinTgGroupListener;
    public final ClickListener mOpenAccessControlListener;
    public final ClickListener mToggleStackModeListener;
    public final ClickListener mPrivacyPolicyListener;
    public final ClickListener mReleaseDateListener;
    public final ClickListener mToggleLanguageListener;

    public ActivitySettingsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // With a null id table, all 18 slots, 0 to 17, are found through the layout's binding
        // tags, so every view used here is either the root or carries a binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, null));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five views handed to the superclass are picked by slot: the switches at 7 and 8, the
        // account email text at 4, the user name at 13 and the version at 2. The rest are kept
        // below as mboundView fields named by their slot.
        super(bindingComponent, root
            , (MaterialSwitch) bindings[7]
            , (MaterialSwitch) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[2]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Each setTag(null) removes the binding tag that mapBindings used to find the view; the
        // five superclass views are cleared the same way further down.
        this.mboundView1 = (ShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ShadowLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ShadowLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ShadowLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ShadowLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ShadowLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ShadowLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ShadowLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (ShadowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ShadowLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ShadowLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.notifySwitch.setTag(null);
        this.appLockSwitch.setTag(null);
        this.tvAccountEmail.setTag(null);
        this.tvUserName.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mChangePasswordListener = new ClickListener(this, 4);
        mToggleAccessControlListener = new ClickListener(this, 2);
        mOpenTermsListener = new ClickListener(this, 10);
        mCheckVersionListener = new ClickListener(this, 7);
        mJoinTgGroupListener = new ClickListener(this, 5);
        mOpenAccessControlListener = new ClickListener(this, 3);
        mToggleStackModeListener = new ClickListener(this, 1);
        mPrivacyPolicyListener = new ClickListener(this, 9);
        mReleaseDateListener = new ClickListener(this, 8);
        mToggleLanguageListener = new ClickListener(this, 6);
        // Starts the first full pass; only bit 0x400 attaches the ten listeners, so without this
        // call no row would respond to taps.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 alone passes every mask in executeBindings because each mask includes it,
                // for example 0x401 and 0x600, so this one assignment refreshes all views.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits from setters whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (42 == variableId) {
                setStackModeEnabled((boolean) variable);
            }
            else if (62 == variableId) {
                setAppLockEnabled((boolean) variable);
            }
            else if (10 == variableId) {
                setUserName((java.lang.String) variable);
            }
            else if (1 == variableId) {
                setAccountEmail((java.lang.String) variable);
            }
            else if (18 == variableId) {
                setAdminRowHidden((boolean) variable);
            }
            else if (47 == variableId) {
                setOptionalRowHidden((boolean) variable);
            }
            else if (41 == variableId) {
                setActivity((com.mt.ui.screen.profile.SettingsActivity) variable);
            }
            else if (15 == variableId) {
                setNotifyEnabled((boolean) variable);
            }
            else if (50 == variableId) {
                setTgGroupVisible((boolean) variable);
            }
            else if (54 == variableId) {
                setVersionName((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setStackModeEnabled(boolean StackModeEnabled) {
        // Each setter writes the value before setting its bit, so a pass that finds the bit also
        // reads the new value. Bit 0x1 reaches only mboundView5's visibility, through mask 0x401.
        this.mStackModeEnabled = StackModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setAppLockEnabled(boolean AppLockEnabled) {
        // Bit 0x2 only drives appLockSwitch's checked state; nothing in this class writes the
        // switch's state back into mAppLockEnabled.
        this.mAppLockEnabled = AppLockEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final void setUserName(java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setAccountEmail(java.lang.String AccountEmail) {
        this.mAccountEmail = AccountEmail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setAdminRowHidden(boolean AdminRowHidden) {
        // Bit 0x10 drives two rows at once, mboundView16 and mboundView17, through mask 0x410.
        this.mAdminRowHidden = AdminRowHidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setOptionalRowHidden(boolean OptionalRowHidden) {
        // Bit 0x20 reaches only mboundView15, through mask 0x420.
        this.mOptionalRowHidden = OptionalRowHidden;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void setActivity(com.mt.ui.screen.profile.SettingsActivity Activity) {
        // Bit 0x40 is in no mask of executeBindings, so a new activity refreshes no view; the
        // value is read when the next click reaches _internalCallbackOnClick.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setNotifyEnabled(boolean NotifyEnabled) {
        // Bit 0x80 drives only notifySwitch, through mask 0x480; as with the app lock switch,
        // nothing here reads its state back.
        this.mNotifyEnabled = NotifyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void setTgGroupVisible(boolean TgGroupVisible) {
        // Bit 0x100 drives both mboundView9 and mboundView10, through mask 0x500.
        this.mTgGroupVisible = TgGroupVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setVersionName(java.lang.String VersionName) {
        // Bit 0x200 reaches only tvVersion, through mask 0x600.
        this.mVersionName = VersionName;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observable fields passed to the superclass, so only the
        // setters mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a setter that runs during this
            // pass keep its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stackModeEnabled = mStackModeEnabled;
        boolean appLockEnabled = mAppLockEnabled;
        java.lang.String userName = mUserName;
        java.lang.String accountEmail = mAccountEmail;
        boolean adminRowHidden = mAdminRowHidden;
        boolean optionalRowHidden = mOptionalRowHidden;
        boolean notifyEnabled = mNotifyEnabled;
        boolean tgGroupVisible = mTgGroupVisible;
        java.lang.String versionName = mVersionName;
        // These locals start at 0, but each is applied only when its own block below computed it,
        // because the compute and apply steps use the same mask.
        int stackModeEnabledVisibility = 0;
        int adminRowHiddenVisibility = 0;
        int optionalRowHiddenVisibility = 0;
        int tgGroupVisibleVisibility = 0;

        // visibility values: 0 = VISIBLE, 8 = GONE
        if ((dirtyFlags & 0x401L) != 0) {
            dirtyFlags |= stackModeEnabled ? 0x4000L : 0x2000L;
            // Example: after only setStackModeEnabled(false), the snapshot is 0x1. 0x1 & 0x401 is
            // not 0, so this gives 8 and mboundView5 becomes GONE; every other mask misses 0x1, so
            // those views are left alone.
            stackModeEnabledVisibility = stackModeEnabled ? 0 : 8;
        }
        if ((dirtyFlags & 0x410L) != 0) {
            dirtyFlags |= adminRowHidden ? 0x10000L : 0x8000L;
            adminRowHiddenVisibility = adminRowHidden ? 0 : 8;
        }
        if ((dirtyFlags & 0x420L) != 0) {
            dirtyFlags |= optionalRowHidden ? 0x40000L : 0x20000L;
            optionalRowHiddenVisibility = optionalRowHidden ? 0 : 8;
        }
        if ((dirtyFlags & 0x500L) != 0) {
            dirtyFlags |= tgGroupVisible ? 0x1000L : 0x800L;
            tgGroupVisibleVisibility = tgGroupVisible ? 0 : 8;
        }
        // All visibilities are computed before any is applied, and each apply block repeats its
        // compute mask, so a view is touched only in a pass that computed its value.
        if ((dirtyFlags & 0x401L) != 0) {
            this.mboundView5.setVisibility(stackModeEnabledVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // Both rows take one value, so they are always shown or hidden together.
            this.mboundView16.setVisibility(adminRowHiddenVisibility);
            this.mboundView17.setVisibility(adminRowHiddenVisibility);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.mboundView15.setVisibility(optionalRowHiddenVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.mboundView10.setVisibility(tgGroupVisibleVisibility);
            this.mboundView9.setVisibility(tgGroupVisibleVisibility);
        }
        // The listeners never change after construction, so they are set only on a full rebind and
        // every other pass skips this block.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView1.setOnClickListener(mToggleStackModeListener);
            this.mboundView11.setOnClickListener(mJoinTgGroupListener);
            this.mboundView12.setOnClickListener(mToggleLanguageListener);
            this.mboundView14.setOnClickListener(mCheckVersionListener);
            this.mboundView15.setOnClickListener(mReleaseDateListener);
            this.mboundView16.setOnClickListener(mPrivacyPolicyListener);
            this.mboundView17.setOnClickListener(mOpenTermsListener);
            this.mboundView3.setOnClickListener(mToggleAccessControlListener);
            this.mboundView5.setOnClickListener(mOpenAccessControlListener);
            this.mboundView6.setOnClickListener(mChangePasswordListener);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when its current
            // state differs, so repeating a value fires no checked-change callback.
            CompoundButtonBindingAdapter.setChecked(this.appLockSwitch, appLockEnabled);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, notifyEnabled);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows, so rebinding an unchanged string costs little.
            TextViewBindingAdapter.setText(this.tvAccountEmail, accountEmail);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
        // Mask 0x600 is the versionName bit 0x200 plus the full-rebind bit 0x400.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, versionName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Every case reads mActivity at click time and does nothing while it is null; for example,
        // a tap on mboundView6 arrives as id 4 and requests ChangePassword.
        switch(sourceId) {
            case 1: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 1 comes from mboundView1, whose visibility this binding never sets;
                    // stackModeEnabled only shows or hides mboundView5.
                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.ToggleStackMode);
                }
                break;
            }
            case 2: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.ToggleAccessControl);
                }
                break;
            }
            case 3: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 3 comes from mboundView5, the row whose visibility follows
                    // stackModeEnabled.
                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.OpenAccessControl);
                }
                break;
            }
            case 4: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.ChangePassword);
                }
                break;
            }
            case 5: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 5 comes from mboundView11, not from mboundView10 or mboundView9, which
                    // tgGroupVisible shows or hides.
                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.JoinTgGroup);
                }
                break;
            }
            case 6: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.ToggleLanguage);
                }
                break;
            }
            case 7: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.CheckVersion);
                }
                break;
            }
            case 8: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 8 comes from mboundView15, the row whose visibility follows
                    // optionalRowHidden.
                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.ReleaseDate);
                }
                break;
            }
            case 9: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.OpenPrivacyPolicy);
                }
                break;
            }
            case 10: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 10 comes from mboundView17, which shares its visibility value with
                    // mboundView16, the source of id 9.
                    activity.request(com.mt.ui.screen.profile.SettingsActivity.Request.OpenTerms);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag   0 (0x1L): stackModeEnabled
        flag   1 (0x2L): appLockEnabled
        flag   2 (0x4L): userName
        flag   3 (0x8L): accountEmail
        flag   4 (0x10L): adminRowHidden
        flag   5 (0x20L): optionalRowHidden
        flag   6 (0x40L): activity
        flag   7 (0x80L): notifyEnabled
        flag   8 (0x100L): tgGroupVisible
        flag   9 (0x200L): versionName
        flag   10 (0x400L): full rebind
    flag mapping end*/
}
