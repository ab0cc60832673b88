/*
 * Exposes the transfer screen's amount field and holds a message string that is shown in the
 * activity_transfer layout. The message changes only through setMessage, which the implementation
 * overrides to store the value and schedule a rebind. Both inflate overloads return an
 * ActivityTransferBindingImpl built from the inflated view.
 */
package com.mt.databinding;

import com.mt.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransferBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  /**
   * Holds the last value given to setMessage; the view text is updated from it only in a later
   * executeBindings pass, not when it is assigned.
   */
  public String message;

  @NonNull
  public final AppCompatEditText etAmount;

  public ActivityTransferBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull AppCompatEditText etAmount) {
    // 0 matches LOCAL_FIELD_COUNT: the message is a plain field, not an observable one.
    super((Object) _bindingComponent, _root, 0);
    this.etAmount = etAmount;
  }

  public abstract void setMessage(@Nullable String message);

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used only for layout params here; the view is attached on the next line
        // only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.activity_transfer, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityTransferBindingImpl(view, null);
    }
}
