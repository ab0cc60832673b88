/*
 * Binds the node screen layout. Two views get click listeners that forward to the bound activity,
 * and a loading flag decides whether a button or a progress indicator is shown. Each setter ORs a
 * bit into mDirtyFlags under the instance lock and then requests a rebind. executeBindings takes
 * that bit set, clears it, and updates only the views whose inputs changed. Both listeners report
 * into _internalCallbackOnClick with their own source id, and that id picks the request sent to
 * the activity. The constructor fills every view field before invalidateAll runs, because the
 * first binding pass uses them.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.mt.R;
import com.mt.base.BaseActivity;
import com.mt.ui.screen.node.NodeActivity;

import callback.ClickHandler;
import callback.ClickListener;

public class ActivityNodeBindingImpl extends ActivityNodeBinding implements ClickHandler {

    /**
     * Maps the tab layout and view pager ids to slots 5 and 6 of the seven-slot array that
     * mapBindings fills. Slots 0 to 4 hold the root and the four mboundView views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    public final AppCompatImageButton mboundView1;
    @NonNull
    public final RelativeLayout mboundView2;
    @NonNull
    public final AppCompatImageButton mboundView3;
    @NonNull
    public final CircularProgressIndicator mboundView4;
    // listeners
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public ActivityNodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are looked up once and handed on to the constructor below
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // 初始化成员变量
    private ActivityNodeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 5 and 6 go to the superclass as the tab layout and the view pager. The remaining
        // slots are kept here.
        super(bindingComponent, root, (TabLayout) bindings[5], (ViewPager2) bindings[6]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageButton) bindings[1];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CircularProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view, so the root can be mapped back to its binding.
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Runs only after every field is assigned, because the pass it schedules calls
        // setOnClickListener and setVisibility on these views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4 replaces any pending bits. A pass with only 0x4
                // still updates everything: 0x4 & 0x4 installs the listeners, and 0x4 & 0x5 is
                // non-zero, so visibility is applied as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Id 1 comes from mboundView1 and sends Previous. Id 2 comes from mboundView2 and sends
        // SpeedTest. Any other id does nothing.
        if(sourceId == 1)
        {
            // activity
            BaseActivity activity = this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            // The activity field is read when the click happens. A click that arrives before
            // setActivity is called is dropped without error.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activity.request(NodeActivity.Request.Previous);
            }
        }
        else if(sourceId == 2)
        {
            // activity
            BaseActivity activity = this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activity.request(NodeActivity.Request.SpeedTest);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only ids 53 and 41, the same ids setLoading and setActivity pass to
        // notifyPropertyChanged. For any other id the method returns false and stores nothing.
        if (53 == variableId) {
            // The Boolean is unboxed into setLoading's primitive parameter, so passing null for id
            // 53 throws a NullPointerException.
            setLoading((Boolean) variable);
        }
        else if (41 == variableId) {
            setActivity((NodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public final void setActivity(@Nullable NodeActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x4 mask nor the 0x5 mask in executeBindings. Changing
            // the activity therefore updates no view, and clicks pick up the new value when they
            // happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setter that runs during the pass
            // sets fresh bits, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        int loadingViewGONEViewVISIBLE = 0;
        int loadingViewVISIBLEViewGONE;

        // Mask 0x5 covers the loading bit (0x1) and the initial bit (0x4). Both visibilities are
        // recomputed only when one of these is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // read loading ? View.VISIBLE : View.GONE
        if((dirtyFlags & 0x5L) != 0) {
            if(loading) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
            loadingViewVISIBLEViewGONE = ((loading) ? (View.VISIBLE) : (View.GONE));
        // read !loading ? View.VISIBLE : View.GONE
        if((dirtyFlags & 0x5L) != 0) {
            if(!loading) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
            // loadingViewGONEViewVISIBLE starts at 0, which is View.VISIBLE, so only loading
            // switches it to GONE. With loading true the button is GONE and the indicator VISIBLE;
            // with loading false the reverse.
            if (loading) {
                loadingViewGONEViewVISIBLE = View.GONE;
            }
        } else {
            // This value is never applied, because the 0x5 check below also skips the
            // setVisibility calls.
            loadingViewVISIBLEViewGONE = 0;
        }
        // Listeners are installed only on passes that carry the initial bit, that is after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views are updated together, so exactly one of them is visible after each pass.
            this.mboundView3.setVisibility(loadingViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag 3 (0x8L): !loading ? View.VISIBLE : View.GONE
        flag 4 (0x10L): !loading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): loading ? View.VISIBLE : View.GONE
        flag 6 (0x40L): loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
