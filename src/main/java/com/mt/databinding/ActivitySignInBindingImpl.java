/*
 * Connects the sign-in layout to its variables and click handling. Each setter stores its value,
 * marks one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose inputs changed, with bit 0x80
 * forcing every update. Click listeners are created once in the constructor, each with its own id,
 * and installed only on a full pass; a click comes back through _internalCallbackOnClick, which
 * turns the id into a request on whatever activity is set at that moment.
 */
package com.mt.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mt.R;
import com.mt.base.BaseActivity;
import com.mt.ui.screen.sign.SignInActivity;

import callback.ClickHandler;
import callback.ClickListener;

public class ActivitySignInBindingImpl extends ActivitySignInBinding implements ClickHandler {

  /**
   * Maps ids of views that carry no binding expression to slots 13 to 16 of the 17-slot array
   * built by mapBindings; slots 0 to 12 are found from the views' binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static
  {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.slEmail, 13);
    sViewsWithIds.put(R.id.etEmail, 14);
    sViewsWithIds.put(R.id.slPwd, 15);
    sViewsWithIds.put(R.id.etPwd, 16);
  }

  /**
   * One bit per variable: 0x1 title, 0x2 message, 0x4 pwdVisible, 0x8 showExtras, 0x10 agreed,
   * 0x20 activity, 0x40 version, and 0x80 for a full rebind. Starts at -1 so everything reads as
   * pending until the constructor's invalidateAll replaces it with 0x80.
   */
  public long mDirtyFlags = -1L;

  // views
  public final AppCompatTextView mboundView10;
  public final AppCompatTextView mboundView11;
  public final AppCompatTextView mboundView12;
  public final AppCompatTextView mboundView2;
  public final AppCompatImageButton mboundView3;
  public final AppCompatTextView mboundView5;
  public final AppCompatTextView mboundView6;
  public final LinearLayoutCompat mboundView7;
  public final LinearLayoutCompat mboundView8;

  // listeners
  public final ClickListener mCallback7;
  /**
   * Each listener carries the id that _internalCallbackOnClick switches on, and the number in its
   * name equals that id.
   */
  public final ClickListener mCallback5;
  public final ClickListener mCallback3;
  public final ClickListener mCallback1;
  public final ClickListener mCallback8;
  public final ClickListener mCallback6;
  public final ClickListener mCallback4;
  public final ClickListener mCallback2;

  public ActivitySignInBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Resolves all 17 view slots from root before the private constructor runs, because the
    // superclass constructor needs some of them as arguments; inflate passes a null binding
    // component.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers decide which view becomes which field: 9 the checkbox, 14 and 16 the email and
    // password inputs, 13 and 15 their containers, 4 the login button, 1 the title.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
        , (com.lihang.ShadowLayout) bindings[13]
        , (com.lihang.ShadowLayout) bindings[15]
        , (com.lihang.ShadowLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to find these views, now that each is held in
    // a field.
    this.agreeCheckBox.setTag(null);
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
    this.mboundView8.setTag(null);
    this.loginButton.setTag(null);
    this.titleView.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback7 = new ClickListener(this, 7);
    mCallback5 = new ClickListener(this, 5);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    mCallback8 = new ClickListener(this, 8);
    mCallback6 = new ClickListener(this, 6);
    mCallback4 = new ClickListener(this, 4);
    mCallback2 = new ClickListener(this, 2);
    // Requests the first full pass, which sets every text, drawable and visibility and installs
    // all eight click listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x80 is part of every mask tested in executeBindings and
        // so already covers each single-variable bit.
        mDirtyFlags = 0x80L;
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
    // The numbers are the variable ids this layout declares; an id not listed returns false so the
    // caller knows the variable does not belong here. A value of the wrong type fails on the cast,
    // and a null for a boolean variable fails on unboxing.
    if (10 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (52 == variableId) {
      setMessage((java.lang.String) variable);
    }
    else if (32 == variableId) {
      setPwdVisible((boolean) variable);
    }
    else if (18 == variableId) {
      setShowExtras((boolean) variable);
    }
    else if (23 == variableId) {
      setAgreed((boolean) variable);
    }
    else if (41 == variableId) {
      setActivity((com.mt.ui.screen.sign.SignInActivity) variable);
    }
    else if (11 == variableId) {
      setVersion((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setTitle(java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear the flags, so a
      // change made during a pass is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners with the same id setVariable uses for this variable.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public final void setMessage(java.lang.String Message) {
    this.message = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public final void setPwdVisible(boolean PwdVisible) {
    this.pwdVisible = PwdVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public final void setShowExtras(boolean ShowExtras) {
    this.showExtras = ShowExtras;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public final void setAgreed(boolean Agreed) {
    this.agreed = Agreed;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public final void setActivity(com.mt.ui.screen.sign.SignInActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // No mask in executeBindings tests 0x20; the activity is read only when a click arrives, so
      // a newly set activity takes effect without any view update.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public final void setVersion(java.lang.String Version) {
    this.version = Version;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are watched; every change arrives through a
    // setter.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so a setter that runs while this pass
      // updates views leaves its bit for the following pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String message = this.message;
    boolean pwdVisible = this.pwdVisible;
    boolean showExtras = this.showExtras;
    boolean agreed = this.agreed;
    java.lang.String version = this.version;
    java.lang.String copyrightText = null;
    Drawable mboundView3Drawable = null;
    int mboundView7Visibility = 0;
    int mboundView12Visibility = 0;
    // 0x84 means pwdVisible changed or a full pass: for example setPwdVisible(true) leaves 0x4,
    // 0x4 & 0x84 is non-zero, and the image button in slot 3 gets ic_pwd_look, while false gives
    // ic_pwd_un_look.
    if ((dirtyFlags & 0x84L) != 0) {

        if ((dirtyFlags & 0x84L) != 0) {
            if (pwdVisible) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        mboundView3Drawable = AppCompatResources.getDrawable(mboundView3.getContext(), pwdVisible ? R.drawable.ic_pwd_look : R.drawable.ic_pwd_un_look);
    }
    if ((dirtyFlags & 0x88L) != 0) {

        if ((dirtyFlags & 0x88L) != 0) {
            if (showExtras) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if (showExtras) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
            mboundView7Visibility = showExtras ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView12Visibility = showExtras ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    if ((dirtyFlags & 0xc0L) != 0) {

            copyrightText = mboundView12.getResources().getString(R.string.copyright_format, version,
                    mboundView12.getResources().getString(R.string.app_name),
                    mboundView12.getResources().getString(R.string.release_name));
    }
    // Runs when agreed changes or on a full pass; the adapter calls setChecked only when the box's
    // state differs, so an unchanged value fires no checked-change callback.
    if ((dirtyFlags & 0x90L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreed);
    }
    // Listeners are installed only on a full pass because they never change; single-variable
    // setters never reach this block.
    if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView11.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.loginButton.setOnClickListener(mCallback3);
            this.titleView.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView12, copyrightText);
    }
    if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
    }
    if ((dirtyFlags & 0x82L) != 0) {

        // The message goes to the text view in slot 2 whenever message changes or on a full pass,
        // including a null message.
        TextViewBindingAdapter.setText(this.mboundView2, message);
    }
    if ((dirtyFlags & 0x84L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
    }
    if ((dirtyFlags & 0x81L) != 0) {

        TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  // Forwards the click of the view bound to the given callback id to the activity
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // The activity is read into a local once so the null check and the call use the same reference
    // even if setActivity runs in between; with no activity set, clicks are dropped.
    boolean activityJavaLangObjectNull = false;
    BaseActivity activity = this.activity;



    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {


        // Ids map to views: 1 title, 2 image button in slot 3, 3 login button, 4 slot 5, 5 slot 6,
        // 6 slot 8, 7 slot 10, 8 slot 11; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                activity.request(SignInActivity.Request.ToggleLanguage);
                break;
            }
            case 2: {
                activity.request(SignInActivity.Request.TogglePwdLook);
                break;
            }
            case 3: {
                activity.request(SignInActivity.Request.SignIn);
                break;
            }
            case 4: {
                activity.request(SignInActivity.Request.OpenForgetPwd);
                break;
            }
            case 5: {
                activity.request(SignInActivity.Request.OpenSignUp);
                break;
            }
            case 6: {
                activity.request(SignInActivity.Request.ToggleAgreement);
                break;
            }
            case 7: {
                activity.request(SignInActivity.Request.OpenTermsUse);
                break;
            }
            case 8: {
                activity.request(SignInActivity.Request.OpenPrivacyPolicy);
                break;
            }
            default:
                break;
        }
    }
  }

}
