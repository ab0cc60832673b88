package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 启动页（Boot）
 */
public abstract class ActivityBootBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivLogo;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    public final androidx.appcompat.widget.AppCompatTextView tvCopyright;

    public static final int bindingVersion = 0;

    public ActivityBootBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 androidx.appcompat.widget.AppCompatImageView ivLogo,
                                 com.facebook.shimmer.ShimmerFrameLayout shimmer,
                                 androidx.appcompat.widget.AppCompatTextView tvCopyright) {
        // Only stores the views it receives. The subclass finds them in the layout first.
        super((Object) bindingComponent, root, 0);
        this.ivLogo = ivLogo;
        this.shimmer = shimmer;
        this.tvCopyright = tvCopyright;
    }

    @NonNull
    public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root only supplies layout params. The view is attached by hand, and only when
        // attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.activity_boot, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityBootBindingImpl(view, null);
    }
}
