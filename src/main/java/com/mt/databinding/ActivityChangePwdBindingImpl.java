/*
 * Binds the change-password layout. Each of the three show-password flags chooses the icon on its
 * own toggle button, and each button's click becomes a toggle request to the activity. Each setter
 * marks one bit in mDirtyFlags and requests a rebind. executeBindings reads and clears the bits
 * under the lock, reloads only the icons whose flag changed, and attaches the listeners only on a
 * full rebind. No edit text is touched here; only the button icons change.
 */
package com.mt.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.mt.R;

import callback.ClickHandler;
import callback.ClickListener;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding implements ClickHandler {

    /**
     * Nine views that take no binding are placed by id into slots 4 to 12. Slot 0 and the toggle
     * buttons in slots 1 to 3 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCurrentPwd, 4);
        sViewsWithIds.put(R.id.slCurrentPwd, 5);
        sViewsWithIds.put(R.id.etCurrentPwd, 6);
        sViewsWithIds.put(R.id.tvPwd, 7);
        sViewsWithIds.put(R.id.slPwd, 8);
        sViewsWithIds.put(R.id.etPwd, 9);
        sViewsWithIds.put(R.id.tvPwdAgain, 10);
        sViewsWithIds.put(R.id.slPwdAgain, 11);
        sViewsWithIds.put(R.id.etPwdAgain, 12);
    }

    /**
     * Declared only in this class, so code holding the base type cannot reach the toggle buttons.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnCurrentPwdLook;
    public final ClickListener mCallback18;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnPwdLook;
    public final ClickListener mCallback19;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnPwdAgainLook;
    public final ClickListener mCallback20;
    /**
     * Bit 1 is pwdLook, 2 is pwdAgainLook, 4 is currentPwdLook, 8 is activity and 0x10 is a full
     * rebind. The starting -1 becomes 0x10 through the constructor's call to invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ActivityChangePwdBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (androidx.appcompat.widget.AppCompatEditText) bindings[6],
                (androidx.appcompat.widget.AppCompatEditText) bindings[9],
                (androidx.appcompat.widget.AppCompatEditText) bindings[12],
                (com.lihang.ShadowLayout) bindings[5],
                (com.lihang.ShadowLayout) bindings[8],
                (com.lihang.ShadowLayout) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Slots 1, 2 and 3 hold the toggles for the current, new and repeated password, in the
        // same order as the click source ids.
        this.btnCurrentPwdLook = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.btnCurrentPwdLook.setTag(null);
        this.btnPwdLook = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.btnPwdLook.setTag(null);
        this.btnPwdAgainLook = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.btnPwdAgainLook.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 belong to the current, new and repeat toggles. The fields are numbered 18
        // to 20, but the ids are what _internalCallbackOnClick switches on.
        this.mCallback18 = new ClickListener(this, 1);
        this.mCallback20 = new ClickListener(this, 3);
        this.mCallback19 = new ClickListener(this, 2);
        // This call comes last, so the first pass loads all three icons, with the flags still
        // false, and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Each id maps to one request and the case order has no effect. Ids outside 1 to 3 do
        // nothing, and a null activity drops the click.
        switch (sourceId) {
            case 1: {
                com.mt.ui.screen.profile.ChangePwdActivity activity = this.activity;
                if (activity != null) {
                    activity.request(com.mt.ui.screen.profile.ChangePwdActivity.Request.ToggleCurrentPwdLook);
                }
                break;
            }
            case 3: {
                com.mt.ui.screen.profile.ChangePwdActivity activity = this.activity;
                if (activity != null) {
                    activity.request(com.mt.ui.screen.profile.ChangePwdActivity.Request.TogglePwdLookAgain);
                }
                break;
            }
            case 2: {
                com.mt.ui.screen.profile.ChangePwdActivity activity = this.activity;
                if (activity != null) {
                    activity.request(com.mt.ui.screen.profile.ChangePwdActivity.Request.TogglePwdLook);
                }
                break;
            }
        }
    }

    @Override
    public final void setCurrentPwdLook(boolean currentPwdLook) {
        this.currentPwdLook = currentPwdLook;
        synchronized (this) {
            // Bit 4 reaches only the current-password icon, through the 0x14 mask in
            // executeBindings.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setPwdAgainLook(boolean pwdAgainLook) {
        this.pwdAgainLook = pwdAgainLook;
        synchronized (this) {
            // Bit 2 reaches only the repeat-password icon, through the 0x12 mask.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setPwdLook(boolean pwdLook) {
        this.pwdLook = pwdLook;
        synchronized (this) {
            // Bit 1 reaches only the new-password icon, through the 0x11 mask.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setActivity(@Nullable com.mt.ui.screen.profile.ChangePwdActivity activity) {
        // Listeners look up the activity when clicked, and bit 8 is in none of the masks, so
        // nothing is redrawn for this change.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting happen in one locked step, so a setter that runs mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean pwdLook = this.pwdLook;
        boolean pwdAgainLook = this.pwdAgainLook;
        boolean currentPwdLook = this.currentPwdLook;

        // Each mask pairs one flag bit with the full-rebind bit 0x10. Example: after
        // setPwdLook(true) alone, dirty is 1. Then 1 & 0x11 is nonzero, so btnPwdLook gets
        // ic_pwd_look, while 1 & 0x12 and 1 & 0x14 are zero, so the other two icons keep their
        // drawables.
        long dirtyFlags_pwd = dirtyFlags & 0x11;
        Drawable pwdLookDrawable = null;
        long dirtyFlags_pwdAgain = dirtyFlags & 0x12;
        Drawable pwdAgainLookDrawable = null;
        long dirtyFlags_currentPwd = dirtyFlags & 0x14;
        Drawable currentPwdLookDrawable = null;

        if (dirtyFlags_pwd != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (pwdLook) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (pwdLook) {
                // The icon is loaded with the button's own context: ic_pwd_look when the flag is
                // true, ic_pwd_un_look when it is false.
                pwdLookDrawable = AppCompatResources.getDrawable(this.btnPwdLook.getContext(), R.drawable.ic_pwd_look);
            } else {
                pwdLookDrawable = AppCompatResources.getDrawable(this.btnPwdLook.getContext(), R.drawable.ic_pwd_un_look);
            }
        }
        if (dirtyFlags_pwdAgain != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (pwdAgainLook) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (pwdAgainLook) {
                pwdAgainLookDrawable = AppCompatResources.getDrawable(this.btnPwdAgainLook.getContext(), R.drawable.ic_pwd_look);
            } else {
                pwdAgainLookDrawable = AppCompatResources.getDrawable(this.btnPwdAgainLook.getContext(), R.drawable.ic_pwd_un_look);
            }
        }
        if (dirtyFlags_currentPwd != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (currentPwdLook) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (currentPwdLook) {
                currentPwdLookDrawable = AppCompatResources.getDrawable(this.btnCurrentPwdLook.getContext(), R.drawable.ic_pwd_look);
            } else {
                currentPwdLookDrawable = AppCompatResources.getDrawable(this.btnCurrentPwdLook.getContext(), R.drawable.ic_pwd_un_look);
            }
        }

        // Listeners are attached only on a full rebind; they reach the activity through
        // _internalCallbackOnClick when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnCurrentPwdLook.setOnClickListener(this.mCallback18);
            this.btnPwdLook.setOnClickListener(this.mCallback19);
            this.btnPwdAgainLook.setOnClickListener(this.mCallback20);
        }

        if ((dirtyFlags_currentPwd != 0)) {
            // Each icon is set only when its mask matched, so a drawable left null by a skipped
            // branch is never applied.
            ImageViewBindingAdapter.setImageDrawable(this.btnCurrentPwdLook, currentPwdLookDrawable);
        }
        if ((dirtyFlags_pwd != 0)) {
            ImageViewBindingAdapter.setImageDrawable(this.btnPwdLook, pwdLookDrawable);
        }
        if ((dirtyFlags_pwdAgain != 0)) {
            ImageViewBindingAdapter.setImageDrawable(this.btnPwdAgainLook, pwdAgainLookDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 32, 33 and 34 need a non-null Boolean, because the cast and unboxing throw
        // otherwise. Id 41 takes an activity or null. Any other id returns false.
        if (32 == variableId) {
            setPwdLook((Boolean) variable);
            variableSet = true;
        } else if (33 == variableId) {
            setPwdAgainLook((Boolean) variable);
            variableSet = true;
        } else if (34 == variableId) {
            setCurrentPwdLook((Boolean) variable);
            variableSet = true;
        } else if (41 == variableId) {
            setActivity((com.mt.ui.screen.profile.ChangePwdActivity) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since 0x10 alone matches all three icon masks and the
            // listener check.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
