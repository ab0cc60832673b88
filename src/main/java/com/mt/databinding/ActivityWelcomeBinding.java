/*
 * Holds typed references to the welcome screen's pager, the row of page indicators, the done
 * button with its label, and the skip control, all taken from the activity_welcome layout. It
 * declares no bindable variables, so callers drive these views directly through the public fields.
 * Both inflate overloads pass the inflated view to ActivityWelcomeBindingImpl, which finds the
 * five views and calls this constructor.
 */
package com.mt.databinding;

import com.mt.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final LinearLayoutCompat llPoint;

  @NonNull
  public final ShadowLayout slDone;

  @NonNull
  public final AppCompatTextView tvDone;

  /**
   * Typed as ShadowLayout, the same type as slDone, so code using this field must treat it as a
   * container rather than a text view.
   */
  @NonNull
  public final ShadowLayout tvSkip;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The parameter order here is fixed; the implementation passes its array slots in exactly this
   * order, not in slot-number order.
   */
  public ActivityWelcomeBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull LinearLayoutCompat llPoint, @NonNull ShadowLayout slDone,
      @NonNull AppCompatTextView tvDone, @NonNull ShadowLayout tvSkip,
      @NonNull ViewPager2 viewpager) {
    // 0 matches LOCAL_FIELD_COUNT: no observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.llPoint = llPoint;
    this.slDone = slDone;
    this.tvDone = tvDone;
    this.tvSkip = tvSkip;
    this.viewpager = viewpager;
  }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params only; the view is added to root on the next line only when
        // attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.activity_welcome, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityWelcomeBindingImpl(view, null);
    }
}
