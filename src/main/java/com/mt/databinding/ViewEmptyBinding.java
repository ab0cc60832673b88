/*
 * Holds the empty-state layout's animation and message views and creates the concrete binding when
 * that layout is inflated.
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

public abstract class ViewEmptyBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public ViewEmptyBinding(DataBindingComponent _bindingComponent, View _root
        ,com.airbnb.lottie.LottieAnimationView animationView
        ,androidx.appcompat.widget.AppCompatTextView messageText
        ) {
        // The 0 means this binding tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root, so the inflated view is not attached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation always passes false for attaching, so root only supplies layout params; the
        // view is added to root by hand, and only when attachToRoot is true and root is not null.
        View view = inflater.inflate(R.layout.view_empty, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ViewEmptyBindingImpl(view, null);
    }
}
