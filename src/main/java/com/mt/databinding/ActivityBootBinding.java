package com.mt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 启动页（Boot）
 */
public abstract class ActivityBootBinding extends ViewDataBinding {

    /**
     * Only the views are bound; this layout declares no variables.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivLogo;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    public final androidx.appcompat.widget.AppCompatTextView tvCopyright;

    public static final int bindingVersion = 0;

    public ActivityBootBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 androidx.appcompat.widget.AppCompatImageView ivLogo,
                                 com.facebook.shimmer.ShimmerFrameLayout shimmer,
                                 androidx.appcompat.widget.AppCompatTextView tvCopyright) {
        // No observable fields, so nothing is watched.
        super((Object) bindingComponent, root, 0);
        this.ivLogo = ivLogo;
        this.shimmer = shimmer;
        this.tvCopyright = tvCopyright;
    }
}
