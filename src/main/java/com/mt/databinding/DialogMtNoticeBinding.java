/*
 * Declares the notice dialog's bindable state: title, message, confirm and cancel labels, and two
 * visibility switches for the content area and the confirm button. Each value has a getter here
 * and an abstract setter. The implementation overrides each setter to store the value, mark its
 * own dirty bit and schedule a rebind that copies the value into the dialog_mt_notice views. Both
 * inflate overloads return a DialogMtNoticeBindingImpl.
 */
package com.mt.databinding;

import com.mt.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class DialogMtNoticeBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * The getters below return these fields directly, so they report the last value set even before
   * a binding pass has copied it to a view.
   */
  protected String confirmText;

  protected String message;

  protected String cancelText;

  /**
   * Defaults to false, so the content area is hidden on the first binding pass unless
   * setContentVisible(true) is called first.
   */
  protected boolean contentVisible;

  /**
   * Defaults to false, so the confirm button is hidden on the first pass unless
   * setConfirmVisible(true) is called first.
   */
  protected boolean confirmVisible;

  protected String title;

  public DialogMtNoticeBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ShadowLayout slContent,
      @NonNull AppCompatTextView tvConfirm) {
    // 0 matches LOCAL_FIELD_COUNT: the six values are plain fields, not observable ones.
    super((Object) _bindingComponent, _root, 0);
    this.slContent = slContent;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Each setter pairs with the getter on the next line; only the setter marks the value dirty, so
   * writing the protected field directly would not update the view.
   */
  public abstract void setConfirmText(@Nullable String confirmText);
  public String getConfirmText() { return confirmText; }

  public abstract void setMessage(@Nullable String message);
  public String getMessage() { return message; }

  public abstract void setCancelText(@Nullable String cancelText);
  public String getCancelText() { return cancelText; }

  public abstract void setContentVisible(boolean contentVisible);
  public boolean getContentVisible() { return contentVisible; }

  public abstract void setConfirmVisible(boolean confirmVisible);
  public boolean getConfirmVisible() { return confirmVisible; }

  public abstract void setTitle(@Nullable String title);
  public String getTitle() { return title; }

    @NonNull
    public static DialogMtNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMtNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params only; the view is attached on the next line only when
        // attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.dialog_mt_notice, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new DialogMtNoticeBindingImpl(view, null);
    }
}
