/*
 * Inflates the dialog_tips layout and exposes its title, content, negative and positive text views
 * and the positive ShadowLayout as typed fields. No bindable variables are declared, so callers
 * fill in the texts and attach click handling directly through these fields. Both inflate
 * overloads build a DialogTipsBindingImpl from the inflated view, and it supplies these five views
 * to this constructor.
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

public abstract class DialogTipsBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ShadowLayout slPositive;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The five views must be passed in this parameter order; a view given in the wrong position
   * lands on the wrong field or fails its cast.
   */
  public DialogTipsBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ShadowLayout slPositive,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNegative,
      @NonNull AppCompatTextView tvPositive, @NonNull AppCompatTextView tvTitle) {
    // 0 matches LOCAL_FIELD_COUNT: no observable fields are tracked for this dialog.
    super((Object) _bindingComponent, _root, 0);
    this.slPositive = slPositive;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used only to build layout params; the view is attached on the next line only
        // when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.dialog_tips, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new DialogTipsBindingImpl(view, null);
    }
}
