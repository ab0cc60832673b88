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

/**
 * Binding for a notice dialog with title, message, cancel and confirm text, and visibility flags
 * for the content and the confirm button.
 */
public abstract class DialogMtNoticeBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  public String confirmText;

  public String message;

  public String cancelText;

  /**
   * Primitive booleans default to false, so both the content and the confirm button stay GONE
   * until they are set true.
   */
  public boolean contentVisible;

  public boolean confirmVisible;

  public String title;

  public DialogMtNoticeBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ShadowLayout slContent,
      @NonNull AppCompatTextView tvConfirm) {
    // No observable fields; updates arrive only through the setters.
    super((Object) _bindingComponent, _root, 0);
    this.slContent = slContent;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Each setter sets its own dirty bit so that only the views that depend on it are refreshed.
   */
  public abstract void setConfirmText(@Nullable String confirmText);

  public abstract void setMessage(@Nullable String message);

  public abstract void setCancelText(@Nullable String cancelText);

  public abstract void setContentVisible(boolean contentVisible);

  public abstract void setConfirmVisible(boolean confirmVisible);

  public abstract void setTitle(@Nullable String title);

    @NonNull
    public static DialogMtNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMtNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_mt_notice, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new DialogMtNoticeBindingImpl(view, null);
    }
}
