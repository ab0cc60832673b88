/*
 * Base binding for the password-reset screen: it exposes four input fields, their ShadowLayout
 * containers, the submit container and four text views. It also holds plain fields for the
 * activity, current text, enabled and loading state, which are set through the abstract setters.
 * inflate builds R.layout.activity_reset_pwd and wraps it in ActivityResetPwdBindingImpl.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.mt.ui.screen.sign.ResetPwdActivity;

public abstract class ActivityResetPwdBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatEditText etCode;
    public final AppCompatEditText etConfirmPassword;
    public final AppCompatEditText etPassword;
    public final AppCompatEditText etPhone;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setCurrentText(String str);

    public abstract void setEnabled(boolean z);

    public abstract void setLoading(boolean z);
    public final ShadowLayout layoutCode;
    public final ShadowLayout layoutConfirmPassword;
    public final ShadowLayout layoutPassword;
    public final ShadowLayout layoutPhone;
    public final ShadowLayout layoutSubmit;
    public ResetPwdActivity mActivity;
    public String mCurrentText;
    public boolean mEnabled;
    public boolean mLoading;
    public final AppCompatTextView tvHint;
    public final AppCompatTextView tvLogin;
    public final AppCompatTextView tvSendCode;
    public final AppCompatTextView tvTitle;
    /**
     * Arguments after layoutSubmit come in the order tvSendCode, tvLogin, tvTitle, tvHint, which
     * differs from the field order, so callers must follow this signature. Passing 0 observable
     * slots reserves none, and the state variables are plain fields.
     */
    public ActivityResetPwdBinding(DataBindingComponent component, View view, AppCompatEditText etCode, AppCompatEditText etConfirmPassword, AppCompatEditText etPassword, AppCompatEditText etPhone, ShadowLayout layoutCode, ShadowLayout layoutConfirmPassword, ShadowLayout layoutPassword, ShadowLayout layoutPhone, ShadowLayout layoutSubmit, AppCompatTextView tvSendCode, AppCompatTextView tvLogin, AppCompatTextView tvTitle, AppCompatTextView tvHint) {
        super((Object) component, view, 0);
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.layoutCode = layoutCode;
        this.layoutConfirmPassword = layoutConfirmPassword;
        this.layoutPassword = layoutPassword;
        this.layoutPhone = layoutPhone;
        this.layoutSubmit = layoutSubmit;
        this.tvSendCode = tvSendCode;
        this.tvLogin = tvLogin;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
    }

    public abstract void setActivity(ResetPwdActivity resetPwdActivity);

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_reset_pwd, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityResetPwdBindingImpl(view, null);
    }
}
