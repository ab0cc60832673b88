/*
 * Holds references to the change-password screen's three input rows, each made of a label, a
 * shadow container and an edit text. It also holds four layout variables: the activity and one
 * show-password flag per field. The setters are abstract. Both inflate methods build the layout
 * and return an ActivityChangePwdBindingImpl, which implements the setters and also holds the
 * three toggle buttons. Those buttons can therefore only be reached through that type.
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

public abstract class ActivityChangePwdBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText etCurrentPwd;
    public final androidx.appcompat.widget.AppCompatEditText etPwd;
    public final androidx.appcompat.widget.AppCompatEditText etPwdAgain;
    public final com.lihang.ShadowLayout slCurrentPwd;
    public final com.lihang.ShadowLayout slPwd;
    public final com.lihang.ShadowLayout slPwdAgain;
    public final androidx.appcompat.widget.AppCompatTextView tvCurrentPwd;
    public final androidx.appcompat.widget.AppCompatTextView tvPwd;
    public final androidx.appcompat.widget.AppCompatTextView tvPwdAgain;

    public static final int bindingVersion = 0;

    /**
     * In the subclass, each of these flags chooses between ic_pwd_look and ic_pwd_un_look for its
     * own field's toggle button. All three start false.
     */
    public boolean currentPwdLook;

    @Nullable
    public com.mt.ui.screen.profile.ChangePwdActivity activity;

    public boolean pwdAgainLook;

    public boolean pwdLook;

    public ActivityChangePwdBinding(DataBindingComponent bindingComponent, View root,
            androidx.appcompat.widget.AppCompatEditText etCurrentPwd,
            androidx.appcompat.widget.AppCompatEditText etPwd,
            androidx.appcompat.widget.AppCompatEditText etPwdAgain,
            com.lihang.ShadowLayout slCurrentPwd,
            com.lihang.ShadowLayout slPwd,
            com.lihang.ShadowLayout slPwdAgain,
            androidx.appcompat.widget.AppCompatTextView tvCurrentPwd,
            androidx.appcompat.widget.AppCompatTextView tvPwd,
            androidx.appcompat.widget.AppCompatTextView tvPwdAgain) {
        // Stores the views in parameter order and does no lookup of its own.
        super((Object) bindingComponent, root, 0);
        this.etCurrentPwd = etCurrentPwd;
        this.etPwd = etPwd;
        this.etPwdAgain = etPwdAgain;
        this.slCurrentPwd = slCurrentPwd;
        this.slPwd = slPwd;
        this.slPwdAgain = slPwdAgain;
        this.tvCurrentPwd = tvCurrentPwd;
        this.tvPwd = tvPwd;
        this.tvPwdAgain = tvPwdAgain;
    }

    public abstract void setActivity(@Nullable com.mt.ui.screen.profile.ChangePwdActivity activity);

    public abstract void setCurrentPwdLook(boolean currentPwdLook);

    public abstract void setPwdAgainLook(boolean pwdAgainLook);

    public abstract void setPwdLook(boolean pwdLook);

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root only supplies layout params. The view is added by hand, and only when attachToRoot
        // is true and root is non-null.
        View view = inflater.inflate(R.layout.activity_change_pwd, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityChangePwdBindingImpl(view, null);
    }
}
