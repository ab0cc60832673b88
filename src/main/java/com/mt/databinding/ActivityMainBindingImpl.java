/*
 * Binds the main screen layout to five values and turns five clickable views into requests on the
 * hosting MainActivity. Setters store a value, OR its bit into mDirtyFlags and request a rebind.
 * executeBindings swaps the flags out under the lock and updates only the views tied to changed
 * bits, while 0x20 forces every block. clashRunning drives the status colour, text and icon and
 * the visibility of the hint, node-list button and switch. showSignal switches between showing the
 * red dot and showing the count, and clicks reach _internalCallbackOnClick through ClickListener
 * numbers 1 to 5.
 */
package com.mt.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lihang.ShadowLayout;
import com.mt.R;
import com.mt.base.BaseActivity;
import com.mt.ui.components.InfiniteScrollWorldMapView;
import com.mt.ui.components.MarqueeTextView;
import com.mt.ui.components.RippleView;
import com.mt.ui.screen.MainActivity;

import callback.ClickHandler;
import callback.ClickListener;

public class ActivityMainBindingImpl extends ActivityMainBinding implements ClickHandler {

    /**
     * Lists views found by layout id rather than by binding tag: chronometer, ivNode, mapView and
     * ripple take slots 14 to 17 of the 18-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chronometer, 14);
        sViewsWithIds.put(R.id.ivNode, 15);
        sViewsWithIds.put(R.id.mapView, 16);
        sViewsWithIds.put(R.id.ripple, 17);
    }
    // one bit per variable, 0x20 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatImageButton btnMine;
    /**
     * Sends ToggleStatus through mCallback5.
     */
    public final ShadowLayout btnToggle;
    public final AppCompatImageView ivStatusIcon;
    public final LinearLayoutCompat layoutStatus;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvConnectedHint;
    /**
     * Sends OpenNodeList through mCallback3; its visibility follows clashRunning together with
     * switchView.
     */
    public final ShadowLayout btnNodeList;
    /**
     * Shows nodeName as its text.
     */
    public final MarqueeTextView tvMarquee;
    // listeners
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback5;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    public ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of ActivityMainBinding's constructor:
        // chronometer, btnNotice, btnShop, ivNode, ivRedDot, mapView, ripple, switchView, tvCount.
        super(bindingComponent, root
            , (Chronometer) bindings[14]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[9]
            , (InfiniteScrollWorldMapView) bindings[16]
            , (RippleView) bindings[17]
            , (MaterialSwitch) bindings[6]
            , (AppCompatTextView) bindings[10]
            );
        this.btnNotice.setTag(null);
        this.btnShop.setTag(null);
        this.ivRedDot.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.btnMine = (AppCompatImageButton) bindings[11];
        this.btnMine.setTag(null);
        this.btnToggle = (ShadowLayout) bindings[12];
        this.btnToggle.setTag(null);
        this.ivStatusIcon = (AppCompatImageView) bindings[13];
        this.ivStatusIcon.setTag(null);
        this.layoutStatus = (LinearLayoutCompat) bindings[3];
        this.layoutStatus.setTag(null);
        this.tvStatus = (AppCompatTextView) bindings[4];
        this.tvStatus.setTag(null);
        this.tvConnectedHint = (AppCompatTextView) bindings[5];
        this.tvConnectedHint.setTag(null);
        this.btnNodeList = (ShadowLayout) bindings[7];
        this.btnNodeList.setTag(null);
        this.tvMarquee = (MarqueeTextView) bindings[8];
        this.tvMarquee.setTag(null);
        this.switchView.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Runs after the callbacks exist, so the first full pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every view block tests 0x20, so this single bit refreshes all views and attaches
                // the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Boolean ids 7, 25 and 49 are unboxed, so null for them throws NullPointerException; ids
        // not listed return false and change nothing.
        if (7 == variableId) {
            setClashRunning((Boolean) variable);
        }
        else if (25 == variableId) {
            setMode((Boolean) variable);
        }
        else if (41 == variableId) {
            setActivity((MainActivity) variable);
        }
        else if (29 == variableId) {
            setNodeName((String) variable);
        }
        else if (49 == variableId) {
            setShowSignal((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMode(boolean switchChecked) {
        this.mode = switchChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setClashRunning(boolean connected) {
        // Bit 0x1 redraws the status area and the visibility of the hint, the node-list button and
        // the switch.
        this.clashRunning = connected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setActivity(MainActivity activity) {
        // Bit 0x4 appears in no mask in executeBindings, because activity is read only when a
        // click arrives.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setNodeName(String marqueeText) {
        this.nodeName = marqueeText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setShowSignal(boolean expanded) {
        this.showSignal = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter racing this
            // pass sets its bit again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean connected = this.clashRunning;
        boolean switchChecked = this.mode;
        String marqueeText = this.nodeName;
        boolean expanded = this.showSignal;
        // countVisibility starts as GONE (8) and becomes VISIBLE (0) only when showSignal is
        // false. The else branch also sets it to 0, but there the value is never applied.
        int countVisibility = 8;
        int redDotVisibility = 0;
        // 0x21 is clashRunning's bit plus the full-rebind bit. Example: with clashRunning false
        // the result is the connect_dark background, the disconnected string, the ic_power icon,
        // the hint GONE (8), and the node list and switch INVISIBLE (4).
        long connectedDirty = dirtyFlags & 0x21L;
        int statusColor;
        String statusText;
        int nodeListVisibility;
        Drawable statusIcon;
        int hintVisibility;
        if (connectedDirty != 0) {
            if (connectedDirty != 0) {
                dirtyFlags |= connected ? 567808L : 283904L;
            }
            // The colour is resolved through layoutStatus's context and later wrapped by
            // Converters into a drawable for the background.
            statusColor = ViewDataBinding.getColorFromResource(layoutStatus,
                    connected ? R.color.active_blue : R.color.connect_dark);
            statusText = tvStatus.getResources().getString(connected ? R.string.connected : R.string.disconnected);
            // invisible rather than gone while disconnected
            if (connected) {
                nodeListVisibility = 0;
            } else {
                nodeListVisibility = 4;
            }
            hintVisibility = connected ? 0 : 8;
            Context context;
            int iconRes;
            if (connected) {
                context = ivStatusIcon.getContext();
                iconRes = R.drawable.ic_safe;
            } else {
                context = ivStatusIcon.getContext();
                iconRes = R.drawable.ic_power;
            }
            // AppCompatResources loads the chosen icon with ivStatusIcon's context, which also
            // handles vector drawables.
            statusIcon = AppCompatResources.getDrawable(context, iconRes);
        } else {
            // Placeholders only; the block that would apply them tests the same 0x21 mask and is
            // skipped.
            statusText = null;
            statusIcon = null;
            hintVisibility = 0;
            statusColor = 0;
            nodeListVisibility = 0;
        }
        // 0x30 is showSignal's bit plus 0x20. showSignal true gives the red dot VISIBLE and the
        // count GONE; false gives the reverse.
        long expandedDirty = dirtyFlags & 0x30L;
        if (expandedDirty != 0) {
            if (expandedDirty != 0) {
                dirtyFlags |= expanded ? 131072L : 65536L;
            }
            redDotVisibility = expanded ? 0 : 8;
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= !expanded ? 128L : 64L;
            }
            if (!expanded) {
                countVisibility = 0;
            }
        } else {
            countVisibility = 0;
        }
        // Listeners are set only on a full rebind: btnNotice 1, btnShop 2, btnNodeList 3, btnMine
        // 4, btnToggle 5.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnNotice.setOnClickListener(mCallback1);
            this.btnShop.setOnClickListener(mCallback2);
            this.btnMine.setOnClickListener(mCallback4);
            this.btnToggle.setOnClickListener(mCallback5);
            this.btnNodeList.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivRedDot.setVisibility(redDotVisibility);
            this.tvCount.setVisibility(countVisibility);
        }
        if ((0x21L & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStatusIcon, statusIcon);
            ViewBindingAdapter.setBackground(this.layoutStatus, Converters.convertColorToDrawable(statusColor));
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
            this.tvConnectedHint.setVisibility(hintVisibility);
            this.btnNodeList.setVisibility(nodeListVisibility);
            // switchView shares the node-list visibility, so the switch is hidden whenever the
            // node list is.
            this.switchView.setVisibility(nodeListVisibility);
        }
        if ((0x28L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvMarquee, marqueeText);
        }
        // 0x22 is mode's bit. The library adapter calls setChecked only when the state actually
        // differs, so an unchanged mode does not fire a checked-change callback.
        if ((dirtyFlags & 0x22L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchChecked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Each case reads activity at click time and ignores the click while it is null; numbers
        // outside 1 to 5 match no case and do nothing.
        switch(sourceId) {
            case 4: {
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.request(MainActivity.Request.OpenMine);
                }
                break;
            }
            case 2: {
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.request(MainActivity.Request.OpenShop);
                }
                break;
            }
            case 5: {
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.request(MainActivity.Request.ToggleStatus);
                }
                break;
            }
            case 3: {
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.request(MainActivity.Request.OpenNodeList);
                }
                break;
            }
            case 1: {
                BaseActivity activity = this.activity;
                if (activity != null) {
                    activity.request(MainActivity.Request.OpenNotice);
                }
                break;
            }
        }
    }
}
