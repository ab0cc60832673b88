/*
 * Binds the plan-detail bottom sheet layout to six variables: title, subtitle, description and
 * price strings, an expanded flag, and the sheet that receives click requests. Each setter stores
 * its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set. Bit 0x40, set by
 * invalidateAll from the constructor, refreshes every view and attaches the two click listeners.
 * Clicks come back through _internalCallbackOnClick, which turns the source id into a request on
 * whatever sheet is set at that moment.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mt.R;
import com.mt.base.BaseBottomSheet;
import com.mt.ui.screen.shop.PlanDetailSheet;

import callback.ClickHandler;
import callback.ClickListener;

public class SheetPlanDetailBindingImpl extends SheetPlanDetailBinding
    implements ClickHandler {

    /**
     * Only the RecyclerView is looked up by id, into slot 9; slots 0 to 8 are filled from the
     * layout's binding tags, which the constructor clears once the views are read.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    public final com.lihang.ShadowLayout mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;

    public SheetPlanDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 10 is the length of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SheetPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[9]
            );
        // Each slot is cast to the view type expected at that position, so a layout with a
        // different view there fails here with ClassCastException; slot 2 is the close button.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lihang.ShadowLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.closeButton = (AppCompatImageButton) bindings[2];
        this.closeButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the values _internalCallbackOnClick switches on: mCallback2 (id 1)
        // goes on the close button and mCallback3 (id 2) on the view in slot 8.
        mCallback3 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets all texts, both visibilities
        // and both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x40 alone stands for every binding: each
                // mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged. A value of the wrong type
        // throws ClassCastException, and a null for id 46 throws when it is unboxed to boolean.
        if (27 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setSheet((com.mt.ui.screen.shop.PlanDetailSheet) variable);
        }
        else if (2 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (63 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            // False only when the id matches none of the six variables; nothing is stored then.
            return variableSet;
    }

    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        // The field is written before its bit is set, so a rebind that sees the bit also reads the
        // new value.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setSheet(@Nullable com.mt.ui.screen.shop.PlanDetailSheet Sheet) {
        // Bit 0x2 drives no view in executeBindings; the sheet is read only when a click arrives.
        this.mSheet = Sheet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setExpanded(boolean Expanded) {
        // Bit 0x8 is the one that controls the visibility of the views in slots 3 and 7.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        boolean expanded = mExpanded;
        java.lang.String description = mDescription;
        java.lang.String price = mPrice;
        // This default is used only when the 0x48 test fails, and then no visibility is set.
        int expandedViewGONE = 0;

        // 0x48 combines the expanded bit 0x8 with the full-rebind bit 0x40.
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // For example, expanded true makes the views in slots 3 and 7 VISIBLE; false makes
                // them GONE, which also removes their space from the layout.
                expandedViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // For example, after only setTitle the flags are 0x1, so only this test (0x41) passes and
        // only mboundView1's text changes.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Listeners are attached only on a full rebind, since the two callbacks are created once
        // and never replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView8.setOnClickListener(mCallback3);
            this.closeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView3.setVisibility(expandedViewGONE);
            this.mboundView7.setVisibility(expandedViewGONE);
        }
        // Each remaining mask pairs one variable's bit with 0x40: subtitle 0x4, description 0x10,
        // price 0x20.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, subtitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, description);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, price);
        }
    }

    // source 1: close button, source 2: buy-now button
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The sheet is read at click time, so the latest setSheet value is used; with no sheet
        // set, a click does nothing.
        BaseBottomSheet sheet = mSheet;

        switch(sourceId) {
            case 1: {
                boolean sheetJavaLangObjectNull = false;
                sheetJavaLangObjectNull = (sheet) != (null);
                if (sheetJavaLangObjectNull) {
                    sheet.request(PlanDetailSheet.Request.Close);
                }
                break;
            }
            // Id 2 comes from mCallback3, the listener on the view in slot 8.
            case 2: {
                boolean sheetJavaLangObjectNull = false;
                sheetJavaLangObjectNull = (sheet) != (null);
                if (sheetJavaLangObjectNull) {
                    sheet.request(PlanDetailSheet.Request.BuyNow);
                }
                break;
            }
        }
    }
    // one bit per variable in setter order (0x1..0x20); 0x40 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
