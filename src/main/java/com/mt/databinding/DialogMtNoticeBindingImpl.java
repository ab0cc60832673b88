/*
 * Copies the notice dialog's six bound values into its views. Each value has one dirty bit:
 * message 0x1, confirmVisible 0x2, contentVisible 0x4, title 0x8, cancelText 0x10 and confirmText
 * 0x20, and 0x40 means a full refresh. Setters OR in their bit and request a rebind.
 * executeBindings takes the bits under the lock, then updates only the views whose own bit or the
 * full-refresh bit is set. The two booleans become VISIBLE or GONE.
 */
package com.mt.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;

public class DialogMtNoticeBindingImpl extends DialogMtNoticeBinding {

    /**
     * All bits start set until the constructor's invalidateAll narrows them to the full-refresh
     * bit 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView4;

    @SuppressWarnings("unchecked")
    public DialogMtNoticeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is passed (null), so all 6 slots are filled from the view tree without id
        // entries. Slot 0 is the root, 1, 2 and 4 are text views, 3 is slContent and 5 is
        // tvConfirm.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private DialogMtNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slContent comes from slot 3 and tvConfirm
        // from slot 5.
        super(bindingComponent, root
            , (ShadowLayout) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.slContent.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 lies above all six value bits, so a full refresh makes every mask test in
                // executeBindings pass.
                mDirtyFlags = 0x40L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to setters as 28 confirmText, 9 message, 31 cancelText, 45 contentVisible, 44
        // confirmVisible and 59 title. For 45 and 44, a null value throws NullPointerException
        // when the Boolean is unboxed, and a value of another type throws ClassCastException.
        // Unknown ids return false.
        if (28 == variableId) {
            setConfirmText((String) variable);
        }
        else if (9 == variableId) {
            setMessage((String) variable);
        }
        else if (31 == variableId) {
            setCancelText((String) variable);
        }
        else if (45 == variableId) {
            setContentVisible((Boolean) variable);
        }
        else if (44 == variableId) {
            setConfirmVisible((Boolean) variable);
        }
        else if (59 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setConfirmText(@Nullable String ConfirmText) {
        this.confirmText = ConfirmText;
        synchronized(this) {
            // ORing preserves other pending bits, so several setters called before one pass are
            // all applied in that pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public final void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setCancelText(@Nullable String CancelText) {
        this.cancelText = CancelText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setContentVisible(boolean ContentVisible) {
        this.contentVisible = ContentVisible;
        synchronized(this) {
            // The boolean is stored as given; it is turned into a visibility constant only in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setConfirmVisible(boolean ConfirmVisible) {
        this.confirmVisible = ConfirmVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock, so a setter that runs during this pass
            // sets its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String mConfirmText = confirmText;
        String mMessage = message;
        String mCancelText = cancelText;
        boolean mContentVisible = contentVisible;
        boolean mConfirmVisible = confirmVisible;
        String mTitle = title;
        // These start at 0 but are only used under the same masks that assign them, so the 0 never
        // reaches a view.
        int contentVisibleViewGONEViewVISIBLE = 0;
        int confirmVisibleViewGONEViewVISIBLE = 0;

        // 0x42 is the confirmVisible bit or a full refresh; true gives View.VISIBLE and false
        // gives View.GONE, so a hidden button also takes no layout space.
        if ((dirtyFlags & 0x42L) != 0) {
                confirmVisibleViewGONEViewVISIBLE = ((mConfirmVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x44L) != 0) {
                contentVisibleViewGONEViewVISIBLE = ((mContentVisible) ? (View.VISIBLE) : (View.GONE));
        }

        // Each mask is one value bit plus 0x40. For example, setTitle after the first pass leaves
        // the flags at 0x8, so only the 0x48 test passes and only mboundView1 changes.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mMessage);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mCancelText);
        }
        // On the first pass contentVisible is still false unless it was set beforehand, so
        // slContent starts out GONE.
        if ((dirtyFlags & 0x44L) != 0) {
            this.slContent.setVisibility(contentVisibleViewGONEViewVISIBLE);
        }
        // 0x60 is the confirmText bit or a full refresh; the label and the visibility below change
        // independently, so hiding the button keeps its text.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.tvConfirm, mConfirmText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.tvConfirm.setVisibility(confirmVisibleViewGONEViewVISIBLE);
        }
    }
}
