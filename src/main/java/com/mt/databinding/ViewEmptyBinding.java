package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the empty-state view. It exposes the animation view and the message text.
 */
public abstract class ViewEmptyBinding extends ViewDataBinding {

    /**
     * Always 0 and not read in this class.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public ViewEmptyBinding(DataBindingComponent _bindingComponent, View _root
        ,com.airbnb.lottie.LottieAnimationView animationView
        ,androidx.appcompat.widget.AppCompatTextView messageText
        ) {
        // The 0 passed here means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
}
