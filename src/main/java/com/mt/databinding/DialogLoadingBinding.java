/*
 * Inflates the dialog_loading layout and exposes its one text view as tvLoading. No bindable
 * variables are declared, so callers set the text directly. Both inflate overloads return a
 * DialogLoadingBindingImpl, which finds the view and passes it to this constructor.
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

public abstract class DialogLoadingBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final AppCompatTextView tvLoading;

  public DialogLoadingBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull AppCompatTextView tvLoading) {
    // 0 matches LOCAL_FIELD_COUNT: no observable fields are tracked for this layout.
    super((Object) _bindingComponent, _root, 0);
    this.tvLoading = tvLoading;
  }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params only; the view is attached on the next line only when
        // attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.dialog_loading, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new DialogLoadingBindingImpl(view, null);
    }
}
