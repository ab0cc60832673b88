/*
 * Abstract binding for the notice detail layout. It exposes the content text view and holds title
 * and content strings, which the subclass writes into two text views. Callers set the strings
 * through the abstract setters, so a change is flagged and rebound. Both inflate overloads build
 * ActivityNoticeDetailBindingImpl.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
    public static final int layoutId = 0;
        public final AppCompatTextView contentTextView;
    @Nullable
        public String mContent;
    @Nullable
        public String mTitle;
  public ActivityNoticeDetailBinding(final DataBindingComponent _bindingComponent, final View _root
        , final AppCompatTextView contentTextView) {
        // Passes zero observed fields, because title and content are plain strings rather than
        // observables.
        super((Object) _bindingComponent, _root, 0);
    this.contentTextView = contentTextView;
  }
  /**
   * Implementations store the value and schedule a rebind. A null value is allowed.
   */
  public abstract void setContent(@Nullable String content);
  public abstract void setTitle(@Nullable String title);

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so root only provides layout params. The view is added
        // to root afterwards only when attachToRoot is true and root is not null.
        View view = inflater.inflate(R.layout.activity_notice_detail, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityNoticeDetailBindingImpl(view, null);
    }
}
