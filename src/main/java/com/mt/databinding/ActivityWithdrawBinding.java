/*
 * Exposes the withdraw screen's account input and withdraw button, and holds two bindable values:
 * the owning WithdrawActivity and an account string. The setters are abstract; the implementation
 * stores each value, marks it dirty and schedules a rebind. Both inflate overloads return an
 * ActivityWithdrawBindingImpl built from the activity_withdraw layout.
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

import com.lihang.ShadowLayout;
import com.mt.ui.screen.profile.WithdrawActivity;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final ShadowLayout slWithdraw;

  /**
   * Read when the withdraw button is clicked, not during a bind, so it can be set at any time
   * before the first click.
   */
  public WithdrawActivity activity;

  /**
   * Shown in a text view of the layout on the next binding pass after setAccount.
   */
  public String account;

  public ActivityWithdrawBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull AppCompatEditText etAccount,
      @NonNull ShadowLayout slWithdraw) {
    // 0 matches LOCAL_FIELD_COUNT: neither bound value is an observable field.
    super((Object) _bindingComponent, _root, 0);
    this.etAccount = etAccount;
    this.slWithdraw = slWithdraw;
  }

  public abstract void setActivity(@Nullable WithdrawActivity activity);

  public abstract void setAccount(@Nullable String account);

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used only to build layout params; the view is attached on the next line only
        // when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.activity_withdraw, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityWithdrawBindingImpl(view, null);
    }
}
