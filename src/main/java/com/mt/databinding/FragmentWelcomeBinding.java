/*
 * Gives typed access to the fragment_welcome layout's image view, two text views and a plain View
 * named viewCenter. The two inflate overloads inflate the layout and return
 * FragmentWelcomeBindingImpl, which fills these final fields through the constructor. The binding
 * declares no variables, so callers work with the views directly.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
        // There are zero observable local fields, matching the 0 that the constructor passes up.
        LOCAL_FIELD_COUNT = 0;
    }

        public FragmentWelcomeBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView iv
        , androidx.appcompat.widget.AppCompatTextView tvText
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , View viewCenter
    ) {
        // The 0 is the count of observable fields this binding listens to. Because it observes
        // none, onFieldChange in the subclass is never given anything to handle.
        super((Object) _bindingComponent, _root, 0);
        this.iv = iv;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.viewCenter = viewCenter;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attachToRoot false so that root only supplies layout params.
        // It is added to root only when both attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.fragment_welcome, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new FragmentWelcomeBindingImpl(view, null);
    }
}
