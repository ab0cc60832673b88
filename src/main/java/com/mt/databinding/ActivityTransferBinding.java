package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the transfer screen; message is its only layout variable.
 */
public abstract class ActivityTransferBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public String message;

  @NonNull
  public final AppCompatEditText etAmount;

  public ActivityTransferBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull AppCompatEditText etAmount) {
    // No observable fields are tracked, so changes come only through setMessage.
    super((Object) _bindingComponent, _root, 0);
    this.etAmount = etAmount;
  }

  public abstract void setMessage(@Nullable String message);
}
