package com.mt.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the notice detail screen, holding a title and a content string that the subclass
 * applies to two text views.
 */
public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @Nullable
        public final AppCompatTextView contentTextView;
    @Nullable
        public String mContent;
    @Nullable
        public String mTitle;
  public ActivityNoticeDetailBinding(final DataBindingComponent _bindingComponent, final View _root
        , final AppCompatTextView contentTextView) {
        // A count of 0 means neither string is observed, so each change has to go through its
        // setter.
        super((Object) _bindingComponent, _root, 0);
    this.contentTextView = contentTextView;
  }
  public abstract void setContent(@Nullable String content);
  public abstract void setTitle(@Nullable String title);
}
