package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

/**
 * Binding for the tips dialog, with title, content, cancel and confirm views and an optional
 * container.
 */
public abstract class DialogTipsBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  /**
   * Nullable because the container may be absent in some layout variants; check it before use.
   */
  @Nullable
  public final ShadowLayout slContainer;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogTipsBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @Nullable ShadowLayout slContainer,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    // No observable fields are tracked; the text is set directly on the view fields.
    super((Object) _bindingComponent, _root, 0);
    this.slContainer = slContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
