/*
 * Binds the sign-up screen's views to nine variables and routes six click sources to a
 * SignUpActivity as Request values. Each setter stores its value, sets one bit in mDirtyFlags,
 * announces the property id and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock, derives visibility, drawable and label values, and updates only the views
 * whose bits are set. The bit 0x200, set by invalidateAll, is part of every update mask, so it
 * forces a full pass and the one-time listener attachment. Each ClickListener is built with this
 * binding and a source id that _internalCallbackOnClick switches on.
 */
package com.mt.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import callback.ClickListener;

import com.lihang.ShadowLayout;
import com.mt.R;
import com.mt.ui.screen.sign.SignUpActivity;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding implements ClickHandler {

    /**
     * Maps layout ids of views that carry no binding expression to their slots, 13 to 22, in the
     * array that mapBindings fills; slots 0 to 12 are the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEmail, 13);
        sViewsWithIds.put(R.id.slEmail, 14);
        sViewsWithIds.put(R.id.etEmail, 15);
        sViewsWithIds.put(R.id.slCode, 16);
        sViewsWithIds.put(R.id.etCode, 17);
        sViewsWithIds.put(R.id.tvPwd, 18);
        sViewsWithIds.put(R.id.slPwd, 19);
        sViewsWithIds.put(R.id.etPwd, 20);
        sViewsWithIds.put(R.id.slInvite, 21);
        sViewsWithIds.put(R.id.etInvite, 22);
    }
    // dirty bits, one per variable; 0x200 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;
    @NonNull
    public final AppCompatTextView tvTermsUse;
    @NonNull
    public final LinearLayoutCompat termsLayout;
    @NonNull
    public final LinearLayoutCompat agreementToggle;
    @NonNull
    public final LinearLayoutCompat emailSuffixGroup;
    @NonNull
    public final AppCompatTextView tvEmailSuffix;
    @NonNull
    public final AppCompatImageButton btnPwdLook;
    // listeners
    public final ClickListener listenerAgreement;
    /**
     * Listener fields are final and created once per binding, so executeBindings can attach the
     * same instances on every full rebind.
     */
    public final ClickListener listenerSendCode;
    public final ClickListener listenerTermsUse;
    public final ClickListener listenerPwdLook;
    public final ClickListener listenerEmailSuffix;
    public final ClickListener listenerPrivacy;

    /**
     * mapBindings walks the root view and fills a 23-slot array, which the private constructor
     * turns into typed fields.
     */
    public ActivitySignUpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * Slot order must match the superclass constructor's parameter order, because each slot is
     * cast to that parameter's type and a mismatch throws ClassCastException at construction.
     */
    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatCheckBox) bindings[10]
            , (AppCompatEditText) bindings[17]
            , (AppCompatEditText) bindings[15]
            , (AppCompatEditText) bindings[22]
            , (AppCompatEditText) bindings[20]
            , (ShadowLayout) bindings[16]
            , (ShadowLayout) bindings[14]
            , (ShadowLayout) bindings[21]
            , (ShadowLayout) bindings[19]
            , (ShadowLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[18]
            );
        // Tags are cleared after capture so the views no longer carry the markers mapBindings used
        // to find them.
        this.agreeCheckBox.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.agreementToggle = (LinearLayoutCompat) bindings[9];
        this.agreementToggle.setTag(null);
        this.btnPwdLook = (AppCompatImageButton) bindings[6];
        this.btnPwdLook.setTag(null);
        this.emailSuffixGroup = (LinearLayoutCompat) bindings[3];
        this.emailSuffixGroup.setTag(null);
        this.signUpButton.setTag(null);
        this.termsLayout = (LinearLayoutCompat) bindings[8];
        this.termsLayout.setTag(null);
        this.tvEmailSuffix = (AppCompatTextView) bindings[5];
        this.tvEmailSuffix.setTag(null);
        this.tvPrivacyPolicy = (AppCompatTextView) bindings[12];
        this.tvPrivacyPolicy.setTag(null);
        this.tvTermsUse = (AppCompatTextView) bindings[11];
        this.tvTermsUse.setTag(null);
        this.agreementLink.setTag(null);
        this.privacyLink.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.listenerAgreement = new ClickListener(this, 4);
        this.listenerSendCode = new ClickListener(this, 2);
        this.listenerTermsUse = new ClickListener(this, 5);
        this.listenerPwdLook = new ClickListener(this, 3);
        this.listenerEmailSuffix = new ClickListener(this, 1);
        this.listenerPrivacy = new ClickListener(this, 6);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 rather than OR-ing, which is enough because every update check
     * in executeBindings tests that bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction, when the flags start at -1 and are then set to 0x200, until
     * executeBindings clears them to zero.
     */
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
     * Dispatches on numeric variable ids; an unknown id changes nothing and returns false. For the
     * boolean setters a null variable fails when it is unboxed, with a NullPointerException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (14 == variableId) {
                setMessage((String) variable);
            }
            else if (16 == variableId) {
                setAgreed((Boolean) variable);
            }
            else if (32 == variableId) {
                setShowTerms((Boolean) variable);
            }
            else if (17 == variableId) {
                setPwdVisible((Boolean) variable);
            }
            else if (20 == variableId) {
                setCodeEnabled((Boolean) variable);
            }
            else if (18 == variableId) {
                setLoading((Boolean) variable);
            }
            else if (23 == variableId) {
                setShowCode((Boolean) variable);
            }
            else if (41 == variableId) {
                setActivity((SignUpActivity) variable);
            }
            else if (57 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores message and sets bit 0x1, which executeBindings tests through mask 0x201 to set
     * privacyLink's text.
     */
    @Override
    public final void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Stores the value in pwdVisible and sets bit 0x2; executeBindings reads pwdVisible under mask
     * 0x202 to show or hide emailSuffixGroup and agreementLink together.
     */
    @Override
    public final void setAgreed(boolean Agreed) {
        this.pwdVisible = Agreed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Stores the value in showCode and sets bit 0x4; under mask 0x204 it chooses the drawable
     * shown on btnPwdLook.
     */
    @Override
    public final void setShowTerms(boolean ShowTerms) {
        this.showCode = ShowTerms;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Stores the value in loading and sets bit 0x8; under mask 0x208 it chooses which string
     * resource becomes titleView's text.
     */
    @Override
    public final void setPwdVisible(boolean PwdVisible) {
        this.loading = PwdVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Stores the value in agreed and sets bit 0x10; under mask 0x210 it sets privacyLink's
     * visibility.
     */
    @Override
    public final void setCodeEnabled(boolean CodeEnabled) {
        this.agreed = CodeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Stores the value in showTerms and sets bit 0x20; under mask 0x220 it shows or hides
     * termsLayout.
     */
    @Override
    public final void setLoading(boolean Loading) {
        this.showTerms = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Stores the value in codeEnabled and sets bit 0x40; under mask 0x240 it becomes
     * agreeCheckBox's checked state.
     */
    @Override
    public final void setShowCode(boolean ShowCode) {
        this.codeEnabled = ShowCode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, but no update mask includes it; the activity is only read when a click
     * arrives, so a change takes effect on the next click.
     */
    @Override
    public final void setActivity(@Nullable SignUpActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Stores title and sets bit 0x100, tested through mask 0x300 to set tvEmailSuffix's text.
     */
    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a setter that runs during this pass
     * sets fresh bits for the next pass instead of being lost. Example: after setAgreed(true)
     * alone, dirtyFlags is 0x2, so only the 0x202 checks match, suffixGroupVisibility becomes
     * View.VISIBLE, and only emailSuffixGroup and agreementLink change.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals so every check in this pass sees the same values.
        String message = this.message;
        boolean pwdVisible = this.pwdVisible;
        boolean showCode = this.showCode;
        boolean loading = this.loading;
        boolean agreed = this.agreed;
        boolean showTerms = this.showTerms;
        boolean codeEnabled = this.codeEnabled;
        String title = this.title;
        // The defaults are used only when their mask misses, and in that case the matching view
        // update is skipped too; 0 equals View.VISIBLE.
        int suffixGroupVisibility = 0;
        Drawable pwdLookDrawable = null;
        String inviteLabel = null;
        int privacyLinkVisibility = 0;
        int termsVisibility = 0;

        if ((dirtyFlags & 0x202L) != 0L) {
            dirtyFlags |= pwdVisible ? 0x800L : 0x400L;
            suffixGroupVisibility = pwdVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            dirtyFlags |= showCode ? 0x8000L : 0x4000L;
            // Example: showCode true loads ic_pwd_look and false loads ic_pwd_un_look, both
            // through btnPwdLook's context.
            pwdLookDrawable = showCode
                    ? AppCompatResources.getDrawable(btnPwdLook.getContext(), R.drawable.ic_pwd_look)
                    : AppCompatResources.getDrawable(btnPwdLook.getContext(), R.drawable.ic_pwd_un_look);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            dirtyFlags |= loading ? 0x2000L : 0x1000L;
            // loading true selects R.string.invite and false selects R.string.invite_optional,
            // resolved through titleView's resources.
            inviteLabel = titleView.getResources().getString(loading ? R.string.invite : R.string.invite_optional);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            dirtyFlags |= agreed ? 0x80000L : 0x40000L;
            privacyLinkVisibility = agreed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            dirtyFlags |= showTerms ? 0x20000L : 0x10000L;
            termsVisibility = showTerms ? View.VISIBLE : View.GONE;
        }

        // The checked state comes from codeEnabled, which setShowCode writes.
        if ((dirtyFlags & 0x240L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, codeEnabled);
        }
        // Listeners never change after construction, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.tvTermsUse.setOnClickListener(listenerTermsUse);
            this.tvPrivacyPolicy.setOnClickListener(listenerPrivacy);
            this.btnPwdLook.setOnClickListener(listenerPwdLook);
            this.agreementToggle.setOnClickListener(listenerAgreement);
            this.signUpButton.setOnClickListener(listenerSendCode);
            // privacyLink gets listenerEmailSuffix, source id 1, which sends ToggleEmailSuffix.
            this.privacyLink.setOnClickListener(listenerEmailSuffix);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            this.emailSuffixGroup.setVisibility(suffixGroupVisibility);
            this.agreementLink.setVisibility(suffixGroupVisibility);
        }
        // Mask 0x300 is the title bit or the full-rebind bit.
        if ((dirtyFlags & 0x300L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEmailSuffix, title);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.btnPwdLook, pwdLookDrawable);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            this.termsLayout.setVisibility(termsVisibility);
        }
        // A null message is passed on to the text adapter unchanged.
        if ((dirtyFlags & 0x201L) != 0L) {
            TextViewBindingAdapter.setText(this.privacyLink, message);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            this.privacyLink.setVisibility(privacyLinkVisibility);
        }
        // inviteLabel is non-null here because mask 0x208 also guarded its assignment above.
        if ((dirtyFlags & 0x208L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, inviteLabel);
        }
    }

    /**
     * The activity is read into a local once, so the null check and the request call use the same
     * object. With no activity set, every click does nothing. Source ids map as 1
     * ToggleEmailSuffix, 2 SendEmailCode, 3 TogglePwdLook, 4 ToggleAgreement, 5 OpenTermsUse and 6
     * OpenPrivacyPolicy; any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        SignUpActivity activity = this.activity;

        switch(sourceId) {
            case 4: {
                if (activity != null) {
                    activity.request(SignUpActivity.Request.ToggleAgreement);
                }
                break;
            }
            case 2: {
                if (activity != null) {
                    activity.request(SignUpActivity.Request.SendEmailCode);
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    activity.request(SignUpActivity.Request.OpenTermsUse);
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.request(SignUpActivity.Request.TogglePwdLook);
                }
                break;
            }
            case 1: {
                if (activity != null) {
                    activity.request(SignUpActivity.Request.ToggleEmailSuffix);
                }
                break;
            }
            case 6: {
                if (activity != null) {
                    activity.request(SignUpActivity.Request.OpenPrivacyPolicy);
                }
                break;
            }
        }
    }
}
