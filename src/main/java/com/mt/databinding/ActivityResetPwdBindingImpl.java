/*
 * Binds the reset-password layout: four setters each store a value, set one bit in mDirtyFlags and
 * call requestRebind, and executeBindings later updates only the views whose mask shares a bit
 * with the snapshot it takes. The enabled and loading booleans choose the icons of the two eye
 * buttons, and currentText fills tvMessage. The three click listeners are attached only on a full
 * rebind. Clicks come back through _internalCallbackOnClick, which forwards a
 * ResetPwdActivity.Request to the activity last passed to setActivity. The setters do no view work
 * themselves; all of it waits for executeBindings.
 */
package com.mt.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.mt.R;
import com.mt.base.BaseActivity;

import callback.ClickHandler;
import callback.ClickListener;

/**
 * Binding for the reset-password screen; it also handles its own button clicks, and each
 * ClickListener passes back a fixed source id to _internalCallbackOnClick.
 */
public class ActivityResetPwdBindingImpl extends ActivityResetPwdBinding implements ClickHandler {

    /**
     * Maps each view id to its slot in the array built by mapBindings. These twelve views have ids
     * but no binding expressions, and each slot must equal the index the constructor reads:
     * etEmail sits at 7 and is taken as bindings[7].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEmail, 5);
        sViewsWithIds.put(R.id.slEmail, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.tvCode, 8);
        sViewsWithIds.put(R.id.slCode, 9);
        sViewsWithIds.put(R.id.etCode, 10);
        sViewsWithIds.put(R.id.tvPwd, 11);
        sViewsWithIds.put(R.id.slPwd, 12);
        sViewsWithIds.put(R.id.etPwd, 13);
        sViewsWithIds.put(R.id.tvPwdAgain, 14);
        sViewsWithIds.put(R.id.slPwdAgain, 15);
        sViewsWithIds.put(R.id.etPwdAgain, 16);
    }
    // views
    public final AppCompatTextView tvMessage;
    /**
     * btnTogglePwd takes its icon from enabled and btnTogglePwdAgain takes its icon from loading;
     * each changes only when its own bit or the full-rebind bit is dirty.
     */
    public final AppCompatImageButton btnTogglePwd;
    public final AppCompatImageButton btnTogglePwdAgain;
    // listeners
    public final ClickListener mTogglePwdAgainListener;
    /**
     * The source ids are 1 for sending the code, 2 for the first eye button and 3 for the second.
     * _internalCallbackOnClick switches on these same numbers, so both places must change together.
     */
    public final ClickListener mSendEmailCodeListener;
    public final ClickListener mTogglePwdListener;

    public ActivityResetPwdBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array has 17 slots, 0 to 16. Slots 0 to 4 hold the root and the views with binding
        // expressions, found through their layout tags, and slots 5 to 16 are found by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot numbers above; if the layout puts a different view type in a
        // slot, construction fails here with ClassCastException.
        super(bindingComponent, root
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[13]
            , (AppCompatEditText) bindings[16]
            , (ShadowLayout) bindings[9]
            , (ShadowLayout) bindings[6]
            , (ShadowLayout) bindings[12]
            , (ShadowLayout) bindings[15]
            , (ShadowLayout) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Clearing each tag removes the binding tag that mapBindings used to find slots 0 to 4.
        this.tvMessage = (AppCompatTextView) bindings[2];
        this.tvMessage.setTag(null);
        this.btnTogglePwd = (AppCompatImageButton) bindings[3];
        this.btnTogglePwd.setTag(null);
        this.btnTogglePwdAgain = (AppCompatImageButton) bindings[4];
        this.btnTogglePwdAgain.setTag(null);
        this.layoutSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mTogglePwdAgainListener = new ClickListener(this, 3);
        mSendEmailCodeListener = new ClickListener(this, 1);
        mTogglePwdListener = new ClickListener(this, 2);
        // Starts the first full pass; without it the listeners would never be attached, because
        // only bit 0x10 wires them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits, and 0x10 alone passes every mask in
                // executeBindings (0x11, 0x12, 0x18 and 0x10), so all views refresh.
                mDirtyFlags = 0x10L;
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

    /**
     * Routes a variable id to its setter; the ids are the same ones each setter passes to
     * notifyPropertyChanged. A null for id 32 or 33 throws NullPointerException when unboxed, and
     * any other unmatched id returns false and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (32 == variableId) {
                setEnabled((boolean) variable);
            }
            else if (33 == variableId) {
                setLoading((boolean) variable);
            }
            else if (41 == variableId) {
                setActivity((com.mt.ui.screen.sign.ResetPwdActivity) variable);
            }
            else if (57 == variableId) {
                setCurrentText((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEnabled(boolean Enabled) {
        // The value is written before the bit is set, so a pass that finds bit 0x1 also reads the
        // new value; the lock guards only the flag word.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setActivity(com.mt.ui.screen.sign.ResetPwdActivity Activity) {
        // Bit 0x4 is in no mask of executeBindings, so a new activity refreshes no view; it takes
        // effect when _internalCallbackOnClick next reads mActivity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setCurrentText(java.lang.String CurrentText) {
        this.mCurrentText = CurrentText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so every update here arrives through the four setters.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // keeps its bit for the next pass instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = mEnabled;
        boolean loading = mLoading;
        java.lang.String currentText = mCurrentText;
        Drawable btnTogglePwdDrawable = null;
        Drawable btnTogglePwdAgainDrawable = null;
        // Example: after only setLoading(true), the snapshot is 0x2. 0x2 & 0x11 is 0, so
        // btnTogglePwd keeps its icon, while 0x2 & 0x12 is not 0, so btnTogglePwdAgain gets
        // ic_pwd_look.
        if ((dirtyFlags & 0x11L) != 0) {
            // mark which drawable branch was chosen
            dirtyFlags |= enabled ? 0x100L : 0x80L;
            btnTogglePwdDrawable = AppCompatResources.getDrawable(btnTogglePwd.getContext(), enabled ? R.drawable.ic_pwd_look : R.drawable.ic_pwd_un_look);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            dirtyFlags |= loading ? 0x40L : 0x20L;
            btnTogglePwdAgainDrawable = AppCompatResources.getDrawable(btnTogglePwdAgain.getContext(), loading ? R.drawable.ic_pwd_look : R.drawable.ic_pwd_un_look);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvMessage, currentText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnTogglePwd.setOnClickListener(mTogglePwdListener);
            this.btnTogglePwdAgain.setOnClickListener(mTogglePwdAgainListener);
            this.layoutSubmit.setOnClickListener(mSendEmailCodeListener);
        }
        // Each drawable is applied under the same mask that computed it, so a drawable left null
        // by a skipped branch is never pushed onto a button.
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnTogglePwd, btnTogglePwdDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnTogglePwdAgain, btnTogglePwdAgainDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Each case reads mActivity at click time, so the activity set most recently receives the
        // request; while mActivity is null, the click is ignored.
        switch(sourceId) {
            case 1: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.request(com.mt.ui.screen.sign.ResetPwdActivity.Request.SendEmailCode);
                }
                break;
            }
            case 2: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.request(com.mt.ui.screen.sign.ResetPwdActivity.Request.TogglePwdLook);
                }
                break;
            }
            case 3: {
                // activity
                BaseActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.request(com.mt.ui.screen.sign.ResetPwdActivity.Request.TogglePwdLookAgain);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag   0 (0x1L): enabled
        flag   1 (0x2L): loading
        flag   2 (0x4L): activity
        flag   3 (0x8L): currentText
        flag   4 (0x10L): full rebind
    flag mapping end*/
}
