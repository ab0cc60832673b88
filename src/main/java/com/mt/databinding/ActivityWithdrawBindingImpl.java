/*
 * Binds the withdraw screen: it shows the account string in a text view and sends clicks on the
 * withdraw button to the bound activity. Three dirty bits exist: 0x1 for activity, 0x2 for account
 * and 0x4 for a full refresh. Setters set bits and request a rebind. executeBindings writes the
 * text when the account is dirty and attaches the click listener only on a full refresh. The click
 * handler reads the activity field when the click happens, which is why changing activity alone
 * needs no view update.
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

import com.lihang.ShadowLayout;
import com.mt.R;
import com.mt.base.BaseActivity;
import com.mt.ui.screen.profile.WithdrawActivity;

import callback.ClickHandler;
import callback.ClickListener;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only etAccount has an id entry, in slot 3; slots 1 and 2 are filled without one and
        // become slWithdraw and mboundView2.
        sViewsWithIds.put(R.id.etAccount, 3);
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with the full-refresh
     * bit 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatTextView mboundView2;
    // listeners
    public final ClickListener mboundView1;

    @SuppressWarnings("unchecked")
    public ActivityWithdrawBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[3]
            , (ShadowLayout) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.slWithdraw.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first full pass has it ready to
        // attach to slWithdraw; it passes this binding as the handler with callback id 1.
        mboundView1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is reserved for a full refresh; the setters use 0x1 (activity) and 0x2
                // (account).
                mDirtyFlags = 0x4L;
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
        // Id 41 goes to setActivity and id 24 to setAccount; a value of the wrong type throws
        // ClassCastException, and any other id returns false with nothing changed.
        if (41 == variableId) {
            setActivity((WithdrawActivity) variable);
        }
        else if (24 == variableId) {
            setAccount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(@Nullable WithdrawActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings: no view depends on activity, because the
            // click callback reads the field when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setAccount(@Nullable String Account) {
        this.account = Account;
        synchronized(this) {
            // ORing keeps a pending full-refresh bit, so setting the account before the first pass
            // still lets the listener be attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
            // The flags are taken and reset under the lock, so a setter racing with this pass sets
            // its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String mAccount = account;

        // 0x6 covers the account bit and the full-refresh bit; for example, setAccount after the
        // first pass leaves the flags at 0x2, so the text is updated but the listener is not
        // attached again.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mAccount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, because the listener object never changes after
            // construction.
            this.slWithdraw.setOnClickListener(mboundView1);
        }
    }

    // opens the withdraw method selection when the withdraw button is clicked
    @Override
    public final void _internalCallbackOnClick(int flag) {
        // activity
        BaseActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = (activity) != (null);
        // A click before setActivity is called, or after it is set to null, does nothing.
        if (activityJavaLangObjectNull) {
            // The callback id passed in flag is not checked, since this binding creates only one
            // click listener.
            activity.request(WithdrawActivity.Request.SelectWithdrawMethod);
        }
    }
}
