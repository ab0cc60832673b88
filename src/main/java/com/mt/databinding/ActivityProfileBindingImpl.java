/*
 * Binds a profile screen layout to a ProfileActivity.UiData holder of LiveData values and to a
 * ProfileActivity that receives click requests. Setters and LiveData change callbacks only set
 * bits in the shared mDirtyFlags word under the object lock, then ask for a rebind.
 * executeBindings later takes and clears that word. It re-reads only the LiveData whose bits are
 * set, re-registers observers for them, and pushes text or visibility into the matching views.
 * Click listeners carry a numeric source id and come back through _internalCallbackOnClick, which
 * turns the id into a ProfileActivity.Request for the current activity.
 */
package com.mt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mt.base.BaseActivity;
import com.mt.ui.screen.profile.ProfileActivity;

import callback.ClickHandler;
import callback.ClickListener;

/**
 * Passes itself, with a source id, to each ClickListener it builds, and resolves those ids in
 * _internalCallbackOnClick; the layout has 26 binding slots, with 0 to 21 driven here and 22 to 25
 * handed to the superclass.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements ClickHandler {

    /**
     * Maps four layout ids to binding slots 22 to 25. These views have ids but no bound
     * expressions, so mapBindings places them by id and the constructor passes them up as
     * progress, recyclerView, refreshLayout and tvPlanExpire.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mt.R.id.refreshLayout, 22);
        sViewsWithIds.put(com.mt.R.id.tvPlanExpire, 23);
        sViewsWithIds.put(com.mt.R.id.progress, 24);
        sViewsWithIds.put(com.mt.R.id.recyclerView, 25);
    }
    /**
     * Bits 0x1 to 0x8000 stand for the sixteen LiveData fields in local id order 0 to 15. 0x10000
     * means uiData was replaced, 0x20000 means activity was replaced, and 0x40000 means full
     * invalidate. It starts at all ones until the constructor's invalidateAll narrows it, and
     * every read or write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Several of these views take two bindings: mboundView10 gets both text and visibility, and
     * mboundView7, 8, 9, 16 and 19 get both a click listener and a visibility.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView11;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView12;
    @androidx.annotation.NonNull
    public final android.view.View mboundView13;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView14;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView16;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView17;
    @androidx.annotation.NonNull
    public final android.view.View mboundView18;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView19;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView20;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView21;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView3;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView7;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView8;
    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout mboundView9;
    // listeners
    public final ClickListener mOldActivityRequestSignOutAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestOpenChatAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestResetTrafficAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestOpenTicketsAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestOpenTrafficLogsAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestOpenOrderListAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestOpenPlanChooseAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestOpenSettingsAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestOpenInvitationAndroidViewViewOnClickListener;
    public final ClickListener mOldActivityRequestOpenPlanConfigAndroidViewViewOnClickListener;

    public ActivityProfileBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root and fills a 26 slot array, using layout tags
        // for slots 0 to 21 and sViewsWithIds for slots 22 to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the superclass constructor: 24 is the progress indicator, 25
        // the RecyclerView, 22 the SwipeRefreshLayout and 23 the text view.
        super(bindingComponent, root
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Each setTag(null) clears the tag that let mapBindings find this view, which leaves the
        // tag free for other use.
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.lihang.ShadowLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.lihang.ShadowLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.lihang.ShadowLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.lihang.ShadowLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.lihang.ShadowLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.lihang.ShadowLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.lihang.ShadowLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.lihang.ShadowLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (com.lihang.ShadowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lihang.ShadowLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.lihang.ShadowLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.lihang.ShadowLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mOldActivityRequestSignOutAndroidViewViewOnClickListener = new ClickListener(this, 10);
        // Source ids 1 to 10 are the case labels in _internalCallbackOnClick. For example, this
        // listener's id 6 sends Request.OpenChat, and it is attached to mboundView16.
        mOldActivityRequestOpenChatAndroidViewViewOnClickListener = new ClickListener(this, 6);
        mOldActivityRequestResetTrafficAndroidViewViewOnClickListener = new ClickListener(this, 2);
        mOldActivityRequestOpenTicketsAndroidViewViewOnClickListener = new ClickListener(this, 7);
        mOldActivityRequestOpenTrafficLogsAndroidViewViewOnClickListener = new ClickListener(this, 8);
        mOldActivityRequestOpenOrderListAndroidViewViewOnClickListener = new ClickListener(this, 4);
        mOldActivityRequestOpenPlanChooseAndroidViewViewOnClickListener = new ClickListener(this, 3);
        mOldActivityRequestOpenSettingsAndroidViewViewOnClickListener = new ClickListener(this, 9);
        mOldActivityRequestOpenInvitationAndroidViewViewOnClickListener = new ClickListener(this, 5);
        mOldActivityRequestOpenPlanConfigAndroidViewViewOnClickListener = new ClickListener(this, 1);
        // Runs after every listener field is assigned, so the first pass, guarded by 0x40000,
        // attaches real listeners and reads all sixteen fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Every per-field mask in executeBindings contains
                // 0x40000, so the next pass re-reads all fields and also re-attaches the
                // listeners.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed. This includes 0x20000 from setActivity, even
            // though that bit alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 12 and 41 are the same ones the two setters pass to notifyPropertyChanged. Any
        // other id returns false so the caller knows this layout has no such variable, and a value
        // of the wrong type fails at the cast.
        if (12 == variableId) {
            setUiData((com.mt.ui.screen.profile.ProfileActivity.UiData) variable);
        }
        else if (41 == variableId) {
            setActivity((com.mt.ui.screen.profile.ProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiData(@androidx.annotation.Nullable com.mt.ui.screen.profile.ProfileActivity.UiData UiData) {
        // The field is written before the lock and rebind. Bit 0x10000 sits in every per-field
        // mask, so all sixteen LiveData of the new holder are read and re-observed. A null holder
        // makes every text null and every visibility GONE.
        this.mUiData = UiData;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setActivity(@androidx.annotation.Nullable com.mt.ui.screen.profile.ProfileActivity Activity) {
        // Bit 0x20000 is outside the 0x5ffff mask tested in executeBindings, so the pass it
        // triggers updates no view. The listeners read mActivity at click time, which is why that
        // is enough.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to
        // 15. Returning true marks the binding dirty so a rebind follows, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataShowOrderBadge(fieldId);
            }
            case 1 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataGoodWebTitle(fieldId);
            }
            case 2 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataShowBuy(fieldId);
            }
            case 3 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataInviteBalance(fieldId);
            }
            case 4 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataWalletBalance(fieldId);
            }
            case 5 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataTrafficTotal(fieldId);
            }
            case 6 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataShowTrafficLogs(fieldId);
            }
            case 7 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataShowReset(fieldId);
            }
            case 8 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataShowRenew(fieldId);
            }
            case 9 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataShowCustomerChat(fieldId);
            }
            case 10 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataAccount(fieldId);
            }
            case 11 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataPlanName(fieldId);
            }
            case 12 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataShowGoodWeb(fieldId);
            }
            case 13 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataShowTicketBadge(fieldId);
            }
            case 14 : {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeUiDataTrafficUsed(fieldId);
            }
            case 15 : {
                MutableLiveData liveData = (MutableLiveData) object;
                // uiData.showMyPlan changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
    /**
     * Each onChange helper below follows the same rule: fieldId 0 sets its one bit and returns
     * true, and anything else returns false. This one's bit 0x1 drives the mboundView13
     * visibility.
     */
    public final boolean onChangeUiDataShowOrderBadge(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the mboundView10 text.
     */
    public final boolean onChangeUiDataGoodWebTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the mboundView9 visibility.
     */
    public final boolean onChangeUiDataShowBuy(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the mboundView15 text.
     */
    public final boolean onChangeUiDataInviteBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the mboundView2 text.
     */
    public final boolean onChangeUiDataWalletBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the mboundView6 text.
     */
    public final boolean onChangeUiDataTrafficTotal(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the mboundView19 visibility.
     */
    public final boolean onChangeUiDataShowTrafficLogs(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the mboundView8 visibility.
     */
    public final boolean onChangeUiDataShowReset(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the mboundView7 visibility.
     */
    public final boolean onChangeUiDataShowRenew(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the mboundView16 visibility.
     */
    public final boolean onChangeUiDataShowCustomerChat(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the mboundView1 text.
     */
    public final boolean onChangeUiDataAccount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the mboundView4 text.
     */
    public final boolean onChangeUiDataPlanName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the visibility of both mboundView10 and mboundView11.
     */
    public final boolean onChangeUiDataShowGoodWeb(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the mboundView18 visibility.
     */
    public final boolean onChangeUiDataShowTicketBadge(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives the mboundView5 text.
     */
    public final boolean onChangeUiDataTrafficUsed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that lands while this
            // pass runs sets bits in the fresh word and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The holder is read once so the whole pass works from one UiData, even if setUiData runs
        // meanwhile.
        ProfileActivity.UiData uiData = mUiData;
        int orderBadgeVisibility;
        int trafficLogsVisibility;
        int renewVisibility;
        int customerChatVisibility;
        String uiDataAccount;
        int myPlanVisibility;
        int buyVisibility;
        String uiDataTrafficTotal;
        String uiDataInviteBalance;
        String uiDataWalletBalance;
        String uiDataTrafficUsed;
        String uiDataPlanName;
        int ticketBadgeVisibility;
        String uiDataGoodWebTitle;
        int goodWebVisibility;
        int resetVisibility;

        // 0x5ffff covers the sixteen field bits plus 0x10000 and 0x40000, but not 0x20000. After
        // setActivity alone, the flags are 0x20000, the test fails, and no view or listener is
        // touched.
        if ((dirtyFlags & 0x5ffffL) != 0L) {
            // Each field's mask is its own bit plus 0x10000 and 0x40000. Here 0x50001 means
            // showOrderBadge changed, the holder was replaced, or everything was invalidated.
            long showOrderBadgeFlags = dirtyFlags & 0x50001L;
            if (showOrderBadgeFlags != 0L) {
                LiveData uiDataShowOrderBadge = null;
                if (uiData != null) {
                    // read uiData.showOrderBadge
                    uiDataShowOrderBadge = uiData.getShowOrderBadge();
                }
                // Re-registers slot 0 on each re-read because a new holder may return a different
                // LiveData. Changes to it then reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, uiDataShowOrderBadge);
                // safeUnbox turns a missing holder, missing LiveData or null value into false, so
                // the badge is GONE (not INVISIBLE) until the value is true.
                boolean showOrderBadge = ViewDataBinding.safeUnbox(uiDataShowOrderBadge != null
                        ? (Boolean) uiDataShowOrderBadge.getValue() : null);
                if (showOrderBadgeFlags != 0L) {
                    dirtyFlags |= showOrderBadge ? 0x100000000L : 0x80000000L;
                }
                orderBadgeVisibility = showOrderBadge ? View.VISIBLE : View.GONE;
            } else {
                // This placeholder never reaches a view: the mboundView13 setter below is guarded
                // by the same 0x50001 mask that skipped this branch.
                orderBadgeVisibility = 0;
            }
            if ((dirtyFlags & 0x50002L) != 0L) {
                LiveData uiDataGoodWebTitleData = null;
                if (uiData != null) {
                    // read uiData.goodWebTitle
                    uiDataGoodWebTitleData = uiData.getGoodWebTitle();
                }
                // The title stays null when the holder or its LiveData is null, and setText then
                // receives null.
                updateLiveDataRegistration(1, uiDataGoodWebTitleData);
                if (uiDataGoodWebTitleData != null) {
                    // read uiData.goodWebTitle.getValue()
                    uiDataGoodWebTitle = (String) uiDataGoodWebTitleData.getValue();
                } else {
                    uiDataGoodWebTitle = null;
                }
            } else {
                uiDataGoodWebTitle = null;
            }
            long showBuyFlags = dirtyFlags & 0x50004L;
            if (showBuyFlags != 0L) {
                LiveData uiDataShowBuy = null;
                if (uiData != null) {
                    // read uiData.showBuy
                    uiDataShowBuy = uiData.getShowBuy();
                }
                // A false or missing showBuy hides mboundView9 as well as the plan choose listener
                // attached to it.
                updateLiveDataRegistration(2, uiDataShowBuy);
                boolean showBuy = ViewDataBinding.safeUnbox(uiDataShowBuy != null
                        ? (Boolean) uiDataShowBuy.getValue() : null);
                if (showBuyFlags != 0L) {
                    dirtyFlags |= showBuy ? 0x4000000L : 0x2000000L;
                }
                buyVisibility = showBuy ? View.VISIBLE : View.GONE;
            } else {
                buyVisibility = 0;
            }
            if ((dirtyFlags & 0x50008L) != 0L) {
                LiveData uiDataInviteBalanceData = null;
                if (uiData != null) {
                    // read uiData.inviteBalance
                    uiDataInviteBalanceData = uiData.getInviteBalance();
                }
                // Re-observes slot 3. A later change then sets bit 0x8, and only the mboundView15
                // text is rewritten.
                updateLiveDataRegistration(3, uiDataInviteBalanceData);
                if (uiDataInviteBalanceData != null) {
                    // read uiData.inviteBalance.getValue()
                    uiDataInviteBalance = (String) uiDataInviteBalanceData.getValue();
                } else {
                    uiDataInviteBalance = null;
                }
            } else {
                uiDataInviteBalance = null;
            }
            if ((dirtyFlags & 0x50010L) != 0L) {
                LiveData uiDataWalletBalanceData = null;
                if (uiData != null) {
                    // read uiData.walletBalance
                    uiDataWalletBalanceData = uiData.getWalletBalance();
                }
                updateLiveDataRegistration(4, uiDataWalletBalanceData);
                if (uiDataWalletBalanceData != null) {
                    // read uiData.walletBalance.getValue()
                    uiDataWalletBalance = (String) uiDataWalletBalanceData.getValue();
                } else {
                    uiDataWalletBalance = null;
                }
            } else {
                uiDataWalletBalance = null;
            }
            if ((dirtyFlags & 0x50020L) != 0L) {
                LiveData uiDataTrafficTotalData = null;
                if (uiData != null) {
                    // read uiData.trafficTotal
                    uiDataTrafficTotalData = uiData.getTrafficTotal();
                }
                updateLiveDataRegistration(5, uiDataTrafficTotalData);
                if (uiDataTrafficTotalData != null) {
                    // read uiData.trafficTotal.getValue()
                    uiDataTrafficTotal = (String) uiDataTrafficTotalData.getValue();
                } else {
                    uiDataTrafficTotal = null;
                }
            } else {
                uiDataTrafficTotal = null;
            }
            long showTrafficLogsFlags = dirtyFlags & 0x50040L;
            if (showTrafficLogsFlags != 0L) {
                LiveData uiDataShowTrafficLogs = null;
                if (uiData != null) {
                    // read uiData.showTrafficLogs
                    uiDataShowTrafficLogs = uiData.getShowTrafficLogs();
                }
                // Slot 6 feeds only the mboundView19 visibility, which also hides its traffic logs
                // click target.
                updateLiveDataRegistration(6, uiDataShowTrafficLogs);
                boolean showTrafficLogs = ViewDataBinding.safeUnbox(uiDataShowTrafficLogs != null
                        ? (Boolean) uiDataShowTrafficLogs.getValue() : null);
                if (showTrafficLogsFlags != 0L) {
                    dirtyFlags |= showTrafficLogs ? 0x1000000000L : 0x800000000L;
                }
                trafficLogsVisibility = showTrafficLogs ? View.VISIBLE : View.GONE;
            } else {
                trafficLogsVisibility = 0;
            }
            long showResetFlags = dirtyFlags & 0x50080L;
            if (showResetFlags != 0L) {
                LiveData uiDataShowReset = null;
                if (uiData != null) {
                    // read uiData.showReset
                    uiDataShowReset = uiData.getShowReset();
                }
                // A null holder reads as false here, so mboundView8 and its reset traffic listener
                // are hidden.
                updateLiveDataRegistration(7, uiDataShowReset);
                boolean showReset = ViewDataBinding.safeUnbox(uiDataShowReset != null
                        ? (Boolean) uiDataShowReset.getValue() : null);
                if (showResetFlags != 0L) {
                    dirtyFlags |= showReset ? 0x1000000L : 0x800000L;
                }
                resetVisibility = showReset ? View.VISIBLE : View.GONE;
            } else {
                resetVisibility = 0;
            }
            long showRenewFlags = dirtyFlags & 0x50100L;
            if (showRenewFlags != 0L) {
                LiveData uiDataShowRenew = null;
                if (uiData != null) {
                    // read uiData.showRenew
                    uiDataShowRenew = uiData.getShowRenew();
                }
                // showRenew controls whether mboundView7, the view carrying the plan config
                // listener, is shown.
                updateLiveDataRegistration(8, uiDataShowRenew);
                boolean showRenew = ViewDataBinding.safeUnbox(uiDataShowRenew != null
                        ? (Boolean) uiDataShowRenew.getValue() : null);
                if (showRenewFlags != 0L) {
                    dirtyFlags |= showRenew ? 0x10000000L : 0x8000000L;
                }
                renewVisibility = showRenew ? View.VISIBLE : View.GONE;
            } else {
                renewVisibility = 0;
            }
            long showCustomerChatFlags = dirtyFlags & 0x50200L;
            if (showCustomerChatFlags != 0L) {
                LiveData uiDataShowCustomerChat = null;
                if (uiData != null) {
                    // read uiData.showCustomerChat
                    uiDataShowCustomerChat = uiData.getShowCustomerChat();
                }
                // Hiding mboundView16 through this value also hides the chat click target attached
                // to it.
                updateLiveDataRegistration(9, uiDataShowCustomerChat);
                boolean showCustomerChat = ViewDataBinding.safeUnbox(uiDataShowCustomerChat != null
                        ? (Boolean) uiDataShowCustomerChat.getValue() : null);
                if (showCustomerChatFlags != 0L) {
                    dirtyFlags |= showCustomerChat ? 0x40000000L : 0x20000000L;
                }
                customerChatVisibility = showCustomerChat ? View.VISIBLE : View.GONE;
            } else {
                customerChatVisibility = 0;
            }
            if ((dirtyFlags & 0x50400L) != 0L) {
                LiveData uiDataAccountData = null;
                if (uiData != null) {
                    // read uiData.account
                    uiDataAccountData = uiData.getAccount();
                }
                // For example, if account changes, onFieldChange(10) sets 0x400, and this branch
                // and the mboundView1 setter are the only ones whose masks match.
                updateLiveDataRegistration(10, uiDataAccountData);
                if (uiDataAccountData != null) {
                    // read uiData.account.getValue()
                    uiDataAccount = (String) uiDataAccountData.getValue();
                } else {
                    uiDataAccount = null;
                }
            } else {
                uiDataAccount = null;
            }
            if ((dirtyFlags & 0x50800L) != 0L) {
                LiveData uiDataPlanNameData = null;
                if (uiData != null) {
                    // read uiData.planName
                    uiDataPlanNameData = uiData.getPlanName();
                }
                updateLiveDataRegistration(11, uiDataPlanNameData);
                if (uiDataPlanNameData != null) {
                    // read uiData.planName.getValue()
                    uiDataPlanName = (String) uiDataPlanNameData.getValue();
                } else {
                    uiDataPlanName = null;
                }
            } else {
                uiDataPlanName = null;
            }
            // One value feeds two views. The same goodWebVisibility is later applied to both
            // mboundView10 and mboundView11.
            long showGoodWebFlags = dirtyFlags & 0x51000L;
            if (showGoodWebFlags != 0L) {
                LiveData uiDataShowGoodWeb = null;
                if (uiData != null) {
                    // read uiData.showGoodWeb
                    uiDataShowGoodWeb = uiData.getShowGoodWeb();
                }
                updateLiveDataRegistration(12, uiDataShowGoodWeb);
                boolean showGoodWeb = ViewDataBinding.safeUnbox(uiDataShowGoodWeb != null
                        ? (Boolean) uiDataShowGoodWeb.getValue() : null);
                if (showGoodWebFlags != 0L) {
                    dirtyFlags |= showGoodWeb ? 0x400000L : 0x200000L;
                }
                goodWebVisibility = showGoodWeb ? View.VISIBLE : View.GONE;
            } else {
                goodWebVisibility = 0;
            }
            // For example, if showTicketBadge turns true, onFieldChange(13) sets 0x2000. Only
            // masks containing 0x2000 match, so the visibility becomes VISIBLE and only
            // mboundView18 is updated.
            long showTicketBadgeFlags = dirtyFlags & 0x52000L;
            if (showTicketBadgeFlags != 0L) {
                LiveData uiDataShowTicketBadge = null;
                if (uiData != null) {
                    // read uiData.showTicketBadge
                    uiDataShowTicketBadge = uiData.getShowTicketBadge();
                }
                updateLiveDataRegistration(13, uiDataShowTicketBadge);
                boolean showTicketBadge = ViewDataBinding.safeUnbox(uiDataShowTicketBadge != null
                        ? (Boolean) uiDataShowTicketBadge.getValue() : null);
                if (showTicketBadgeFlags != 0L) {
                    dirtyFlags |= showTicketBadge ? 0x100000L : 0x80000L;
                }
                ticketBadgeVisibility = showTicketBadge ? View.VISIBLE : View.GONE;
            } else {
                ticketBadgeVisibility = 0;
            }
            if ((dirtyFlags & 0x54000L) != 0L) {
                LiveData uiDataTrafficUsedData = null;
                if (uiData != null) {
                    // read uiData.trafficUsed
                    uiDataTrafficUsedData = uiData.getTrafficUsed();
                }
                updateLiveDataRegistration(14, uiDataTrafficUsedData);
                if (uiDataTrafficUsedData != null) {
                    // read uiData.trafficUsed.getValue()
                    uiDataTrafficUsed = (String) uiDataTrafficUsedData.getValue();
                } else {
                    uiDataTrafficUsed = null;
                }
            } else {
                uiDataTrafficUsed = null;
            }
            long showMyPlanFlags = dirtyFlags & 0x58000L;
            if (showMyPlanFlags != 0L) {
                LiveData uiDataShowMyPlan = null;
                if (uiData != null) {
                    // read uiData.showMyPlan
                    uiDataShowMyPlan = uiData.getShowMyPlan();
                }
                // Slot 15 is the one field whose change is handled inline in onFieldChange rather
                // than by a helper. Its bit is 0x8000.
                updateLiveDataRegistration(15, uiDataShowMyPlan);
                boolean showMyPlan = ViewDataBinding.safeUnbox(uiDataShowMyPlan != null
                        ? (Boolean) uiDataShowMyPlan.getValue() : null);
                myPlanVisibility = showMyPlan ? View.VISIBLE : View.GONE;
                if (showMyPlanFlags != 0L) {
                    dirtyFlags |= showMyPlan ? 0x400000000L : 0x200000000L;
                }
            } else {
                myPlanVisibility = 0;
            }
        } else {
            // These defaults only satisfy definite assignment. Every setter mask below lies inside
            // 0x5ffff, so when this branch runs, no setter runs.
            ticketBadgeVisibility = 0;
            uiDataPlanName = null;
            uiDataTrafficUsed = null;
            goodWebVisibility = 0;
            myPlanVisibility = 0;
            orderBadgeVisibility = 0;
            uiDataTrafficTotal = null;
            uiDataAccount = null;
            uiDataGoodWebTitle = null;
            uiDataInviteBalance = null;
            trafficLogsVisibility = 0;
            resetVisibility = 0;
            renewVisibility = 0;
            customerChatVisibility = 0;
            uiDataWalletBalance = null;
            buyVisibility = 0;
        }

        if ((dirtyFlags & 0x50400L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // what it already shows.
            TextViewBindingAdapter.setText(this.mboundView1, uiDataAccount);
        }
        if ((dirtyFlags & 0x50002L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, uiDataGoodWebTitle);
        }
        if ((dirtyFlags & 0x51000L) != 0L) {
            // mboundView10 is also written by the title setter above. The two masks are
            // independent, so either can run alone.
            this.mboundView10.setVisibility(goodWebVisibility);
            this.mboundView11.setVisibility(goodWebVisibility);
        }
        // Listeners are attached only on a full invalidate. They are final and read mActivity only
        // when clicked, so later setActivity calls need no re-attach.
        if ((dirtyFlags & 0x40000L) != 0L) {
            this.mboundView12.setOnClickListener(mOldActivityRequestOpenOrderListAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(mOldActivityRequestOpenInvitationAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(mOldActivityRequestOpenChatAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(mOldActivityRequestOpenTicketsAndroidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(mOldActivityRequestOpenTrafficLogsAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(mOldActivityRequestOpenSettingsAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(mOldActivityRequestSignOutAndroidViewViewOnClickListener);
            // mboundView7, 8 and 9 get their listeners here but their visibility further down,
            // from showRenew, showReset and showBuy.
            this.mboundView7.setOnClickListener(mOldActivityRequestOpenPlanConfigAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(mOldActivityRequestResetTrafficAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(mOldActivityRequestOpenPlanChooseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x50001L) != 0L) {
            this.mboundView13.setVisibility(orderBadgeVisibility);
        }
        if ((dirtyFlags & 0x50008L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, uiDataInviteBalance);
        }
        if ((dirtyFlags & 0x50200L) != 0L) {
            this.mboundView16.setVisibility(customerChatVisibility);
        }
        if ((dirtyFlags & 0x52000L) != 0L) {
            this.mboundView18.setVisibility(ticketBadgeVisibility);
        }
        if ((dirtyFlags & 0x50040L) != 0L) {
            this.mboundView19.setVisibility(trafficLogsVisibility);
        }
        if ((dirtyFlags & 0x50010L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, uiDataWalletBalance);
        }
        // mboundView3 only changes visibility. It has no listener or text bound here.
        if ((dirtyFlags & 0x58000L) != 0L) {
            this.mboundView3.setVisibility(myPlanVisibility);
        }
        if ((dirtyFlags & 0x50800L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, uiDataPlanName);
        }
        if ((dirtyFlags & 0x54000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, uiDataTrafficUsed);
        }
        if ((dirtyFlags & 0x50020L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, uiDataTrafficTotal);
        }
        if ((dirtyFlags & 0x50100L) != 0L) {
            this.mboundView7.setVisibility(renewVisibility);
        }
        if ((dirtyFlags & 0x50080L) != 0L) {
            this.mboundView8.setVisibility(resetVisibility);
        }
        if ((dirtyFlags & 0x50004L) != 0L) {
            this.mboundView9.setVisibility(buyVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Each case maps one view's click to one Request: 1 mboundView7, 2 mboundView8, 3
        // mboundView9, 4 mboundView12, 5 mboundView14, 6 mboundView16, 7 mboundView17, 8
        // mboundView19, 9 mboundView20, 10 mboundView21. Unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // Copies mActivity once so the null check and the call see the same reference. A
                // click before setActivity, or after it is set to null, is dropped.
                BaseActivity activity = mActivity;
                if (activity != null) {
                    activity.request(ProfileActivity.Request.OpenPlanConfig);
                }
                break;
            }
            case 2: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    // Every case uses the same pattern. request is called through the BaseActivity
                    // type with a ProfileActivity.Request value.
                    activity.request(ProfileActivity.Request.ResetTraffic);
                    return;
                }
                break;
            }
            case 3: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    activity.request(ProfileActivity.Request.OpenPlanChoose);
                    return;
                }
                break;
            }
            case 4: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    activity.request(ProfileActivity.Request.OpenOrderList);
                    return;
                }
                break;
            }
            case 5: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    activity.request(ProfileActivity.Request.OpenInvitation);
                    return;
                }
                break;
            }
            case 6: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    activity.request(ProfileActivity.Request.OpenChat);
                    return;
                }
                break;
            }
            case 7: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    activity.request(ProfileActivity.Request.OpenTickets);
                    return;
                }
                break;
            }
            case 8: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    activity.request(ProfileActivity.Request.OpenTrafficLogs);
                    return;
                }
                break;
            }
            case 9: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    activity.request(ProfileActivity.Request.OpenSettings);
                    return;
                }
                break;
            }
            case 10: {
                BaseActivity activity = mActivity;
                if (activity != null) {
                    // SignOut comes from mboundView21 like any other request, and nothing is shown
                    // to confirm it at this level.
                    activity.request(ProfileActivity.Request.SignOut);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

}
