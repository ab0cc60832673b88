package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the loading dialog; exposes only its text view.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final AppCompatTextView tvLoading;

  public DialogLoadingBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull AppCompatTextView tvLoading) {
    // No observable fields or variables are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.tvLoading = tvLoading;
  }
}
