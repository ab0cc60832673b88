/*
 * Binds the transfer screen: a tip line built from string resources and a message line taken from
 * the message field. Two dirty bits drive the work: 0x1 marks a changed message and 0x2 marks a
 * full refresh. setMessage and invalidateAll set these bits and request a rebind. executeBindings
 * takes the bits under the lock and writes only the text views whose inputs are dirty.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mt.R;

public class ActivityTransferBindingImpl extends ActivityTransferBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only etAmount has an id entry, in slot 3; slots 1 and 2 are filled without one and
        // become mboundView1 and mboundView2, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.etAmount, 3);
    }
    /**
     * Starts with all bits set until invalidateAll in the constructor narrows it to the
     * full-refresh bit 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;

    @SuppressWarnings("unchecked")
    public ActivityTransferBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[3]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it is the only bit that makes executeBindings
                // rebuild the resource-based tip text.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to setMessage, and a value that is not a String throws
        // ClassCastException; any other id leaves everything unchanged and returns false.
        if (5 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            // ORing keeps any pending full-refresh bit, so a message set before the first pass
            // does not suppress the tip text.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 5 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(5);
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
            // The flags are taken and reset under the lock, so a setter that runs during this pass
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidResourcesStringTransferTipsTvTipsAndroidStringApp = null;
        // The field is read once, so the check below works from one consistent value even if
        // setMessage runs during the pass.
        String mMsg = message;

        // The tip text depends on no variable, so it is looked up only on a full refresh (0x2),
        // not when only the message changed.
        if ((dirtyFlags & 0x2L) != 0) {
                // transfer_tips formatted with the app name
                androidResourcesStringTransferTipsTvTipsAndroidStringApp = mboundView1.getResources().getString(R.string.transfer_tips, mboundView1.getResources().getString(R.string.app_name));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, androidResourcesStringTransferTipsTvTipsAndroidStringApp);
        }
        // 0x3 covers the message bit and the full-refresh bit; for example, setMessage after the
        // first pass leaves the flags at 0x1, so only mboundView2 is updated and mboundView1 keeps
        // its text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mMsg);
        }
    }
}
