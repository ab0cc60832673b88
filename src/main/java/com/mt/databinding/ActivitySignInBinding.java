/*
 * Declares the view holder for the sign-in layout. It keeps final references to the agreement
 * checkbox, the email and password inputs, their shadow containers, the login button and the
 * title, plus the variables that drive the screen. The variables are plain fields written through
 * abstract setters, so a concrete subclass decides how each change reaches the views. The static
 * inflate methods are the entry point: they inflate the layout, attach it if asked, and pass the
 * view to ActivitySignInBindingImpl, which resolves the view references and implements the
 * setters.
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
import com.mt.ui.screen.sign.SignInActivity;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  public static final int EMPTY_FLAGS = 0;

  public final AppCompatCheckBox agreeCheckBox;

  public final AppCompatEditText emailEdit;

  public final AppCompatEditText pwdEdit;

  public final ShadowLayout emailLayout;

  public final ShadowLayout pwdLayout;

  public final ShadowLayout loginButton;

  public final AppCompatTextView titleView;

  public ActivitySignInBinding(DataBindingComponent _bindingComponent, View _root,
                               AppCompatCheckBox agreeCheckBox, AppCompatEditText emailEdit,
                               AppCompatEditText pwdEdit, ShadowLayout emailLayout, ShadowLayout pwdLayout,
                               ShadowLayout loginButton, AppCompatTextView titleView) {
    // The third argument is the number of observable fields watched; zero means state reaches this
    // binding only through the setters.
    super((Object) _bindingComponent, _root, 0);
    this.agreeCheckBox = agreeCheckBox;
    this.emailEdit = emailEdit;
    this.pwdEdit = pwdEdit;
    this.emailLayout = emailLayout;
    this.pwdLayout = pwdLayout;
    this.loginButton = loginButton;
    this.titleView = titleView;
  }


  /**
   * Holds the last value given to setTitle; like the fields below, it starts as null or false
   * until its setter runs.
   */
  public String title;


  public String message;


  public String version;


  public SignInActivity activity;


  public boolean pwdVisible;


  public boolean showExtras;


  public boolean agreed;

  public abstract void setTitle(String title);

  public abstract void setMessage(String message);

  public abstract void setVersion(String version);

  public abstract void setShowExtras(boolean showExtras);

  public abstract void setPwdVisible(boolean pwdVisible);

  public abstract void setAgreed(boolean agreed);

  public abstract void setActivity(SignInActivity activity);

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so root only supplies layout parameters; the view is
        // added to root afterwards only when attaching was asked and root is non-null, so a null
        // root with true returns a detached view.
        View view = inflater.inflate(R.layout.activity_sign_in, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivitySignInBindingImpl(view, null);
    }
}
