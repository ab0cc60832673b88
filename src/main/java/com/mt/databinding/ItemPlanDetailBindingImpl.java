/*
 * Shows one of two icons in the plan-detail row, depending on the supported flag. setSupported
 * stores the flag, marks bit 0x1 and requests a rebind. executeBindings then loads ic_supported or
 * ic_not_supported through AppCompatResources, using mboundView1's context, and sets it on that
 * image view. The text view tvContent is located by id and handed to the parent as contentView,
 * but no variable here writes to it.
 */
package com.mt.databinding;

import android.view.View;

import com.mt.R;

public class ItemPlanDetailBindingImpl extends ItemPlanDetailBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvContent has no binding tag, so it is found by id and placed in slot 2 of the
        // three-slot bindings array.
        sViewsWithIds.put(R.id.tvContent, 2);
    }
    // views
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemPlanDetailBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemPlanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds tvContent from sViewsWithIds. Slot 0 is the root layout and slot 1 is the
        // icon view.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the first pass loads an icon even if
                // setSupported was never called. With the default false, that icon is
                // ic_not_supported.
                mDirtyFlags = 0x2L;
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
        if (56 == variableId) {
            // Only id 56 is accepted, the same id setSupported reports through
            // notifyPropertyChanged; other ids return false.
            setSupported((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSupported(boolean Supported) {
        this.supported = Supported;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean supported = this.supported;
        android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableTvContentContextIcSupportedAndroidxAppCompatContentResResourcesGetDrawableTvContentContextIcNotSupported = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (supported) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }

                // Example: setSupported(true) leaves dirtyFlags at 0x1. 0x1 & 0x3 is non-zero, so
                // ic_supported is loaded with the image view's context and set below.
                if (supported != false) {
                    androidxAppCompatContentResResourcesGetDrawableTvContentContextIcSupportedAndroidxAppCompatContentResResourcesGetDrawableTvContentContextIcNotSupported = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_supported);
                } else {
                    androidxAppCompatContentResResourcesGetDrawableTvContentContextIcSupportedAndroidxAppCompatContentResResourcesGetDrawableTvContentContextIcNotSupported = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_not_supported);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxAppCompatContentResResourcesGetDrawableTvContentContextIcSupportedAndroidxAppCompatContentResResourcesGetDrawableTvContentContextIcNotSupported);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): supported
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): supported is false
        flag 3 (0x8L): supported is true
    flag mapping end*/
}
