/*
 * Declares the abstract binding for the main screen layout. It holds the views other code reaches
 * directly, the five bound values, and static inflate helpers that build the concrete
 * ActivityMainBindingImpl. The setters are abstract and are implemented in that concrete class,
 * where each one also schedules a rebind.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.mt.ui.components.InfiniteScrollWorldMapView;
import com.mt.ui.components.RippleView;
import com.mt.ui.screen.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Zero because no observable fields are bound; the same 0 is passed to the super constructor
     * as the local field count.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final AppCompatImageButton btnNotice;

    public final AppCompatImageButton btnShop;

    public final Chronometer chronometer;

    public final RippleView ripple;

    public final AppCompatTextView tvCount;

    public final AppCompatImageView ivRedDot;

    public final InfiniteScrollWorldMapView mapView;

    public final MaterialSwitch switchView;

    public final AppCompatImageView ivNode;

    /**
     * Plain public fields, set through the abstract setters. Assigning one directly skips the
     * dirty bit those setters set, so no rebind follows.
     */
    public String nodeName;

    public boolean mode;

    public boolean clashRunning;

    public MainActivity activity;

    public boolean showSignal;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ActivityMainBinding(DataBindingComponent component, View view, Chronometer chronometer,
            AppCompatImageButton btnNotice, AppCompatImageButton btnShop, AppCompatImageView ivNode,
            AppCompatImageView ivRedDot, InfiniteScrollWorldMapView mapView, RippleView ripple,
            MaterialSwitch switchView, AppCompatTextView tvCount) {
        super((Object) component, view, 0);
        this.chronometer = chronometer;
        this.btnNotice = btnNotice;
        this.btnShop = btnShop;
        this.ivNode = ivNode;
        this.ivRedDot = ivRedDot;
        this.mapView = mapView;
        this.ripple = ripple;
        this.switchView = switchView;
        this.tvCount = tvCount;
    }

    public abstract void setNodeName(String nodeName);

    public abstract void setMode(boolean mode);

    public abstract void setClashRunning(boolean clashRunning);

    public abstract void setActivity(MainActivity activity);

    public abstract void setShowSignal(boolean showSignal);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root without attaching lets the inflater use its layout params. The view is
        // added by hand only when attachToRoot is true and root is non-null; a null root means
        // nothing is attached.
        View view = inflater.inflate(R.layout.activity_main, root, false);
        if (attachToRoot && root != null) root.addView(view);
        // Each call builds a fresh view tree and a new binding over it.
        return new ActivityMainBindingImpl(view, null);
    }
}
