/*
 * Declares the view holder for the sign-up layout. It keeps final references to the agreement
 * checkbox, four text inputs (email, password, confirmation, code) with their shadow containers,
 * the sign-up button and the clickable text views, plus the variables the screen depends on. The
 * variables are plain fields changed through abstract setters, so the concrete subclass built by
 * inflate decides how each change reaches the views. Callers get an instance from inflate, then
 * set the variables and use the view fields.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.mt.ui.screen.sign.SignUpActivity;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  public static final int EMPTY_FLAGS = 0;

  public final AppCompatCheckBox agreeCheckBox;

  public final AppCompatEditText emailEdit;

  public final AppCompatEditText pwdEdit;

  public final AppCompatEditText confirmPwdEdit;

  public final AppCompatEditText codeEdit;

  public final ShadowLayout emailLayout;

  public final ShadowLayout pwdLayout;

  public final ShadowLayout confirmLayout;

  public final ShadowLayout codeLayout;

  public final ShadowLayout signUpButton;

  public final AppCompatTextView titleView;

  public final AppCompatTextView loginLink;

  public final AppCompatTextView privacyLink;

  public final AppCompatTextView agreementLink;

  public final AppCompatTextView sendCodeButton;

  public ActivitySignUpBinding(DataBindingComponent _bindingComponent, View _root,
                               AppCompatCheckBox agreeCheckBox, AppCompatEditText emailEdit,
                               AppCompatEditText pwdEdit, AppCompatEditText confirmPwdEdit, AppCompatEditText codeEdit,
                               ShadowLayout emailLayout, ShadowLayout pwdLayout, ShadowLayout confirmLayout,
                               ShadowLayout codeLayout, ShadowLayout signUpButton, AppCompatTextView titleView,
                               AppCompatTextView loginLink, AppCompatTextView privacyLink,
                               AppCompatTextView agreementLink, AppCompatTextView sendCodeButton) {
    // Zero observable fields are watched, so state reaches this binding only through the setters.
    super((Object) _bindingComponent, _root, 0);
    this.agreeCheckBox = agreeCheckBox;
    this.emailEdit = emailEdit;
    this.pwdEdit = pwdEdit;
    this.confirmPwdEdit = confirmPwdEdit;
    this.codeEdit = codeEdit;
    this.emailLayout = emailLayout;
    this.pwdLayout = pwdLayout;
    this.confirmLayout = confirmLayout;
    this.codeLayout = codeLayout;
    this.signUpButton = signUpButton;
    this.titleView = titleView;
    this.loginLink = loginLink;
    this.privacyLink = privacyLink;
    this.agreementLink = agreementLink;
    this.sendCodeButton = sendCodeButton;
  }


  /**
   * Like the other variables below, starts as null or false until its setter runs.
   */
  public SignUpActivity activity;


  public String title;


  public String message;


  public boolean agreed;


  public boolean showTerms;


  public boolean showCode;


  public boolean pwdVisible;


  public boolean loading;


  public boolean codeEnabled;

  /**
   * Each setter is declared here and implemented by the subclass inflate creates, so this class
   * cannot be instantiated directly.
   */
  public abstract void setTitle(String title);

  public abstract void setMessage(String message);

  public abstract void setAgreed(boolean agreed);

  public abstract void setShowTerms(boolean showTerms);

  public abstract void setShowCode(boolean showCode);

  public abstract void setPwdVisible(boolean pwdVisible);

  public abstract void setLoading(boolean loading);

  public abstract void setCodeEnabled(boolean codeEnabled);

  public abstract void setActivity(SignUpActivity activity);

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated view gets no layout parameters from a root and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same pattern as the sign-in binding: root supplies only layout parameters, and the view
        // is added to root only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.activity_sign_up, root, false);
        if (attachToRoot && root != null) root.addView(view);
        // The subclass receives the inflated view and a null binding component.
        return new ActivitySignUpBindingImpl(view, null);
    }
}
