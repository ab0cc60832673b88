package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the four views that have ids in this layout. The root has no field. There are no
 * variables, so nothing is bound at run time.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final View viewCenter;

    static {
        // Zero observed fields, matching the 0 passed to super.
        LOCAL_FIELD_COUNT = 0;
    }

        public FragmentWelcomeBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView iv
        , androidx.appcompat.widget.AppCompatTextView tvText
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , View viewCenter
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.iv = iv;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.viewCenter = viewCenter;
    }
}
