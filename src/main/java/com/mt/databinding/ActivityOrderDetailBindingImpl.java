/*
 * Binds an order-detail screen layout to a UiData object full of LiveData values, and routes two
 * clicks back to the hosting activity. The constructor finds the views, creates two ClickListener
 * stubs and calls invalidateAll. Setters, LiveData change callbacks and invalidateAll share one
 * thing: they OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, rereads only the LiveData whose bits are set, re-registers observers under local ids
 * 0 to 23, and then writes text or VISIBLE/GONE into the matching views. Clicks arrive in
 * _internalCallbackOnClick, which maps source ids 1 and 2 to a request on the current activity.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.R;

import callback.ClickHandler;
import callback.ClickListener;

/**
 * The class is also the ClickHandler for its own listeners: each ClickListener holds this object
 * and a source id, and clicks come back here as _internalCallbackOnClick(id).
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding implements ClickHandler {

    /**
     * Maps view ids that have no binding tag to their slot in the bindings array. mapBindings
     * fills those slots by id lookup instead of by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ivState goes to slot 28, one past the tagged views 0 to 27. This is why the constructor
        // asks mapBindings for 29 slots and hands bindings[28] to the superclass.
        sViewsWithIds.put(R.id.ivState, 28);
    }
    // views
    @NonNull
    public final com.lihang.ShadowLayout mboundView1;
    /**
     * Shows the orderDiscount text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Its visibility follows orderShowSurplus.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView11;
    /**
     * Shows the orderSurplus text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView12;
    /**
     * Its visibility follows orderShowBalance.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView13;
    /**
     * Shows the orderBalance text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView14;
    /**
     * Its visibility follows orderShowRefund.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView15;
    /**
     * Shows the orderRefund text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView16;
    /**
     * Shows the orderCreateAt text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView17;
    /**
     * Its visibility follows showPayment, together with recyclerView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView18;
    /**
     * Shows the stateText text. mboundView1 above has its visibility driven by showState.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Its visibility follows showTotalAmount, as do mboundView21 and mboundView27.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView20;
    /**
     * Its visibility follows showTotalAmount.
     */
    @NonNull
    public final com.lihang.ShadowLayout mboundView21;
    /**
     * Shows the totalPlanName text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView22;
    /**
     * Shows the totalPlanValue text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView23;
    /**
     * Its visibility follows showTotalAmountDiscount.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView24;
    /**
     * Shows the totalCouponValue text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView25;
    /**
     * Shows the totalAmountValue text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView26;
    /**
     * Its visibility follows showTotalAmount. Its click goes through mCallback2, which sends
     * Request.CheckOut to the activity.
     */
    @NonNull
    public final com.lihang.ShadowLayout mboundView27;
    /**
     * Shows the stateTextInfo text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Shows the planName text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Shows the planCycle text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Shows the planTraffic text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Its visibility follows showCancel. Its click goes through mCallback1, which sends
     * Request.CloseOrder to the activity.
     */
    @NonNull
    public final com.lihang.ShadowLayout mboundView7;
    /**
     * Shows the orderTradeNo text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    /**
     * Its visibility follows orderShowDiscount.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView9;
    // listeners
    public final ClickListener mCallback2;
    /**
     * The ids 2 and 1 given to these listeners are the source ids _internalCallbackOnClick
     * switches on. A listener with any other id would do nothing when clicked.
     */
    public final ClickListener mCallback1;

    public ActivityOrderDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a 29-slot array: tagged views go to slots
        // 0 to 27, and ivState goes to slot 28 through sViewsWithIds. The null argument means the
        // layout has no include bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the two views it exposes by name: the image in slot 28 and the
        // RecyclerView in slot 19. That is why slot 19 has no mboundView field here.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Each view is cast from its slot and then has its tag set to null. The tag only served
        // the lookup in mapBindings, so clearing it leaves the view's tag free.
        this.mboundView1 = (com.lihang.ShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.lihang.ShadowLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.lihang.ShadowLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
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
        this.mboundView9 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view, so the binding can later be fetched from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Runs last, after both listeners exist, because the first executeBindings pass attaches
        // mCallback1 and mCallback2 to their views.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 0x4000000 is part of every section mask in executeBindings and is
     * the only bit that attaches the click listeners.
     */
    @Override
    public final void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters, the LiveData change handlers and
        // executeBindings all read and write.
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces any pending bits. Nothing
                // is lost, because every section mask (0x5000000 plus one bit) already includes
                // 0x4000000.
                mDirtyFlags = 0x4000000L;
        }
        // Only schedules the rebind; the views change when executeBindings later runs.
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
     * Variable ids 12 and 41 match the ids this class passes to notifyPropertyChanged for uiData
     * and activity. For any other id it stores nothing and returns false. A value of the wrong
     * type for 12 or 41 makes the cast throw a ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setUiData((com.mt.ui.screen.shop.OrderDetailsActivity.UiData) variable);
        }
        else if (41 == variableId) {
            setActivity((com.mt.ui.screen.shop.OrderDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiData(@Nullable com.mt.ui.screen.shop.OrderDetailsActivity.UiData UiData) {
        // The field is written before its dirty bit is set, so the pass the bit triggers reads the
        // new object.
        this.mUiData = UiData;
        synchronized(this) {
            // Bit 0x1000000 is part of every LiveData section mask. Example: a new UiData sets
            // this bit, all 24 sections rerun, and every text and visibility is rewritten. The
            // click listeners are not attached again, since bit 0x4000000 is not set.
            mDirtyFlags |= 0x1000000L;
        }
        // Tells observers of this binding that variable 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setActivity(@Nullable com.mt.ui.screen.shop.OrderDetailsActivity Activity) {
        // The activity is not read during binding; _internalCallbackOnClick reads it when a click
        // arrives.
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2000000 is outside the 0x5ffffff mask in executeBindings and outside
            // 0x4000000. So the rebind this requests reads no LiveData, writes no view, and
            // replaces no listener.
            mDirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding that variable 41 changed.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An id outside 0 to 23 falls through and returns false, so it marks nothing.
        switch (localFieldId) {
            case 0 :
                return onTotalPlanValueChanged(fieldId);
            case 1 :
                return onOrderShowBalanceChanged(fieldId);
            case 2 :
                return onOrderRefundChanged(fieldId);
            case 3 :
                return onStateTextInfoChanged(fieldId);
            case 4 :
                return onOrderTradeNoChanged(fieldId);
            case 5 :
                return onOrderShowSurplusChanged(fieldId);
            case 6 :
                return onShowStateChanged(fieldId);
            case 7 :
                return onStateTextChanged(fieldId);
            case 8 :
                return onOrderCreateAtChanged(fieldId);
            case 9 :
                return onTotalCouponValueChanged(fieldId);
            case 10 :
                return onShowTotalAmountDiscountChanged(fieldId);
            case 11 :
                return onPlanTrafficChanged(fieldId);
            case 12 :
                return onShowCancelChanged(fieldId);
            case 13 :
                return onShowTotalAmountChanged(fieldId);
            case 14 :
                return onOrderBalanceChanged(fieldId);
            case 15 :
                return onPlanNameChanged(fieldId);
            case 16 :
                return onOrderShowDiscountChanged(fieldId);
            case 17 :
                return onOrderShowRefundChanged(fieldId);
            case 18 :
                return onOrderDiscountChanged(fieldId);
            case 19 :
                return onOrderSurplusChanged(fieldId);
            case 20 :
                return onShowPaymentChanged(fieldId);
            case 21 :
                return onPlanCycleChanged(fieldId);
            case 22 :
                return onTotalPlanNameChanged(fieldId);
            // Slot 23 is handled inline rather than by a helper method, with the same rule: only
            // fieldId 0 marks bit 0x800000.
            case 23 :
                // uiData.totalAmountValue
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }
    /**
     * Slot 0, totalPlanValue: bit 0x1 reruns the 0x5000001 section, which rewrites mboundView23.
     * Like every handler here, it returns true only for fieldId 0; any other fieldId leaves the
     * flags unchanged.
     */
    public final boolean onTotalPlanValueChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, orderShowBalance: bit 0x2 recomputes the VISIBLE/GONE value for mboundView13.
     */
    public final boolean onOrderShowBalanceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, orderRefund: bit 0x4 rewrites the text of mboundView16.
     */
    public final boolean onOrderRefundChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, stateTextInfo: bit 0x8 rewrites the text of mboundView3.
     */
    public final boolean onStateTextInfoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, orderTradeNo: bit 0x10 rewrites the text of mboundView8.
     */
    public final boolean onOrderTradeNoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, orderShowSurplus: bit 0x20 recomputes the visibility of mboundView11.
     */
    public final boolean onOrderShowSurplusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, showState: bit 0x40 recomputes the visibility of mboundView1.
     */
    public final boolean onShowStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, stateText: bit 0x80 rewrites the text of mboundView2.
     */
    public final boolean onStateTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, orderCreateAt: bit 0x100 rewrites the text of mboundView17.
     */
    public final boolean onOrderCreateAtChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, totalCouponValue: bit 0x200 rewrites the text of mboundView25.
     */
    public final boolean onTotalCouponValueChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, showTotalAmountDiscount: bit 0x400 recomputes the visibility of mboundView24.
     */
    public final boolean onShowTotalAmountDiscountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, planTraffic: bit 0x800 rewrites the text of mboundView6.
     */
    public final boolean onPlanTrafficChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, showCancel: bit 0x1000 recomputes the visibility of mboundView7, the view that
     * sends CloseOrder.
     */
    public final boolean onShowCancelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, showTotalAmount: bit 0x2000 recomputes the visibility of mboundView20, mboundView21
     * and mboundView27 together.
     */
    public final boolean onShowTotalAmountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, orderBalance: bit 0x4000 rewrites the text of mboundView14.
     */
    public final boolean onOrderBalanceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, planName: bit 0x8000 rewrites the text of mboundView4.
     */
    public final boolean onPlanNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, orderShowDiscount: bit 0x10000 recomputes the visibility of mboundView9.
     */
    public final boolean onOrderShowDiscountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, orderShowRefund: bit 0x20000 recomputes the visibility of mboundView15.
     */
    public final boolean onOrderShowRefundChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, orderDiscount: bit 0x40000 rewrites the text of mboundView10.
     */
    public final boolean onOrderDiscountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, orderSurplus: bit 0x80000 rewrites the text of mboundView12.
     */
    public final boolean onOrderSurplusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, showPayment: bit 0x100000 recomputes the visibility of mboundView18 and
     * recyclerView.
     */
    public final boolean onShowPaymentChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, planCycle: bit 0x200000 rewrites the text of mboundView5.
     */
    public final boolean onPlanCycleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, totalPlanName: bit 0x400000 rewrites the text of mboundView22.
     */
    public final boolean onTotalPlanNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock before any reading starts. A LiveData
        // change that lands mid-pass sets a fresh bit in mDirtyFlags and leads to another pass,
        // instead of being wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. A view is written only under the same mask as
        // the section that fills its value, so a skipped section never pushes these defaults into
        // a view.
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataTotalPlanValue = null;
        java.lang.String uiDataTotalPlanValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataOrderShowBalance = null;
        java.lang.Boolean uiDataOrderShowBalanceGetValue = null;
        boolean uiDataOrderShowBalanceSafeUnbox = false;
        int uiDataOrderShowBalanceVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataOrderRefund = null;
        java.lang.String uiDataOrderRefundGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataStateTextInfo = null;
        java.lang.String uiDataStateTextInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataOrderTradeNo = null;
        java.lang.String uiDataOrderTradeNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataOrderShowSurplus = null;
        java.lang.Boolean uiDataOrderShowSurplusGetValue = null;
        boolean uiDataOrderShowSurplusSafeUnbox = false;
        int uiDataOrderShowSurplusVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataShowState = null;
        java.lang.Boolean uiDataShowStateGetValue = null;
        boolean uiDataShowStateSafeUnbox = false;
        int uiDataShowStateVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataStateText = null;
        java.lang.String uiDataStateTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataOrderCreateAt = null;
        java.lang.String uiDataOrderCreateAtGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataTotalCouponValue = null;
        java.lang.String uiDataTotalCouponValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataShowTotalAmountDiscount = null;
        java.lang.Boolean uiDataShowTotalAmountDiscountGetValue = null;
        boolean uiDataShowTotalAmountDiscountSafeUnbox = false;
        int uiDataShowTotalAmountDiscountVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataPlanTraffic = null;
        java.lang.String uiDataPlanTrafficGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataShowCancel = null;
        java.lang.Boolean uiDataShowCancelGetValue = null;
        boolean uiDataShowCancelSafeUnbox = false;
        int uiDataShowCancelVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataShowTotalAmount = null;
        java.lang.Boolean uiDataShowTotalAmountGetValue = null;
        boolean uiDataShowTotalAmountSafeUnbox = false;
        int uiDataShowTotalAmountVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataOrderBalance = null;
        java.lang.String uiDataOrderBalanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataPlanName = null;
        java.lang.String uiDataPlanNameGetValue = null;
        // uiData is read once into a local, so a setUiData call during this pass cannot mix two
        // objects in one pass.
        com.mt.ui.screen.shop.OrderDetailsActivity.UiData uiData = mUiData;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataOrderShowDiscount = null;
        java.lang.Boolean uiDataOrderShowDiscountGetValue = null;
        boolean uiDataOrderShowDiscountSafeUnbox = false;
        int uiDataOrderShowDiscountVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataOrderShowRefund = null;
        java.lang.Boolean uiDataOrderShowRefundGetValue = null;
        boolean uiDataOrderShowRefundSafeUnbox = false;
        int uiDataOrderShowRefundVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataOrderDiscount = null;
        java.lang.String uiDataOrderDiscountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataOrderSurplus = null;
        java.lang.String uiDataOrderSurplusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> uiDataShowPayment = null;
        java.lang.Boolean uiDataShowPaymentGetValue = null;
        boolean uiDataShowPaymentSafeUnbox = false;
        int uiDataShowPaymentVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataPlanCycle = null;
        java.lang.String uiDataPlanCycleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataTotalPlanName = null;
        java.lang.String uiDataTotalPlanNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> uiDataTotalAmountValue = null;
        java.lang.String uiDataTotalAmountValueGetValue = null;

        // 0x5ffffff covers bits 0 to 24 and bit 26, but not bit 25 (activity). Example: only
        // setActivity ran, so dirtyFlags is 0x2000000; ANDed with 0x5ffffff that gives 0, and no
        // LiveData is read.
        if ((dirtyFlags & 0x5ffffffL) != 0) {


            // Each section runs if its own LiveData changed, uiData was replaced (0x1000000) or
            // everything was invalidated (0x4000000). A null uiData leaves the LiveData local
            // null.
            if ((dirtyFlags & 0x5000001L) != 0) {
                    if (uiData != null) {
                        // read uiData.totalPlanValue
                        uiDataTotalPlanValue = uiData.getTotalPlanValue();
                    }
                    // Binds slot 0 to whichever LiveData is current, so its later changes reach
                    // onFieldChange as localFieldId 0. Passing null, when uiData is null, clears
                    // whatever slot 0 held.
                    updateLiveDataRegistration(0, uiDataTotalPlanValue);


                    // A missing LiveData leaves the text null, so mboundView23 is given null text.
                    if (uiDataTotalPlanValue != null) {
                        // read uiData.totalPlanValue.getValue()
                        uiDataTotalPlanValueGetValue = uiDataTotalPlanValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000002L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderShowBalance
                        uiDataOrderShowBalance = uiData.getOrderShowBalance();
                    }
                    updateLiveDataRegistration(1, uiDataOrderShowBalance);


                    if (uiDataOrderShowBalance != null) {
                        // read uiData.orderShowBalance.getValue()
                        uiDataOrderShowBalanceGetValue = uiDataOrderShowBalance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowBalance.getValue())
                    uiDataOrderShowBalanceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataOrderShowBalanceGetValue);
                    // This branch records the chosen outcome as bit 0x400000000 or 0x200000000, in
                    // the local copy only; mDirtyFlags is not touched.
                    if ((dirtyFlags & 0x5000002L) != 0) {
                        if(uiDataOrderShowBalanceSafeUnbox) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }


                        // Example: orderShowBalance holds true, so mboundView13 becomes VISIBLE;
                        // with false or null it becomes GONE, which also takes it out of layout.
                        uiDataOrderShowBalanceVISIBLEGONE = ((uiDataOrderShowBalanceSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5000004L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderRefund
                        uiDataOrderRefund = uiData.getOrderRefund();
                    }
                    // Slot 2 links the orderRefund LiveData to onOrderRefundChanged, which sets
                    // bit 0x4.
                    updateLiveDataRegistration(2, uiDataOrderRefund);


                    if (uiDataOrderRefund != null) {
                        // read uiData.orderRefund.getValue()
                        uiDataOrderRefundGetValue = uiDataOrderRefund.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000008L) != 0) {
                    if (uiData != null) {
                        // read uiData.stateTextInfo
                        uiDataStateTextInfo = uiData.getStateTextInfo();
                    }
                    updateLiveDataRegistration(3, uiDataStateTextInfo);


                    if (uiDataStateTextInfo != null) {
                        // read uiData.stateTextInfo.getValue()
                        uiDataStateTextInfoGetValue = uiDataStateTextInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000010L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderTradeNo
                        uiDataOrderTradeNo = uiData.getOrderTradeNo();
                    }
                    updateLiveDataRegistration(4, uiDataOrderTradeNo);


                    if (uiDataOrderTradeNo != null) {
                        // read uiData.orderTradeNo.getValue()
                        uiDataOrderTradeNoGetValue = uiDataOrderTradeNo.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000020L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderShowSurplus
                        uiDataOrderShowSurplus = uiData.getOrderShowSurplus();
                    }
                    // Slot 5 links orderShowSurplus to bit 0x20, and so to mboundView11's
                    // visibility.
                    updateLiveDataRegistration(5, uiDataOrderShowSurplus);


                    if (uiDataOrderShowSurplus != null) {
                        // read uiData.orderShowSurplus.getValue()
                        uiDataOrderShowSurplusGetValue = uiDataOrderShowSurplus.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowSurplus.getValue())
                    uiDataOrderShowSurplusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataOrderShowSurplusGetValue);
                    if ((dirtyFlags & 0x5000020L) != 0) {
                        if(uiDataOrderShowSurplusSafeUnbox) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }


                        uiDataOrderShowSurplusVISIBLEGONE = ((uiDataOrderShowSurplusSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5000040L) != 0) {
                    if (uiData != null) {
                        // read uiData.showState
                        uiDataShowState = uiData.getShowState();
                    }
                    // Slot 6 links showState to bit 0x40, and so to mboundView1's visibility.
                    updateLiveDataRegistration(6, uiDataShowState);


                    if (uiDataShowState != null) {
                        // read uiData.showState.getValue()
                        uiDataShowStateGetValue = uiDataShowState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.showState.getValue())
                    uiDataShowStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataShowStateGetValue);
                    if ((dirtyFlags & 0x5000040L) != 0) {
                        if(uiDataShowStateSafeUnbox) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }


                        uiDataShowStateVISIBLEGONE = ((uiDataShowStateSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5000080L) != 0) {
                    if (uiData != null) {
                        // read uiData.stateText
                        uiDataStateText = uiData.getStateText();
                    }
                    updateLiveDataRegistration(7, uiDataStateText);


                    if (uiDataStateText != null) {
                        // read uiData.stateText.getValue()
                        uiDataStateTextGetValue = uiDataStateText.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000100L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderCreateAt
                        uiDataOrderCreateAt = uiData.getOrderCreateAt();
                    }
                    updateLiveDataRegistration(8, uiDataOrderCreateAt);


                    if (uiDataOrderCreateAt != null) {
                        // read uiData.orderCreateAt.getValue()
                        uiDataOrderCreateAtGetValue = uiDataOrderCreateAt.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000200L) != 0) {
                    if (uiData != null) {
                        // read uiData.totalCouponValue
                        uiDataTotalCouponValue = uiData.getTotalCouponValue();
                    }
                    updateLiveDataRegistration(9, uiDataTotalCouponValue);


                    if (uiDataTotalCouponValue != null) {
                        // read uiData.totalCouponValue.getValue()
                        uiDataTotalCouponValueGetValue = uiDataTotalCouponValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000400L) != 0) {
                    if (uiData != null) {
                        // read uiData.showTotalAmountDiscount
                        uiDataShowTotalAmountDiscount = uiData.getShowTotalAmountDiscount();
                    }
                    // Slot 10 links showTotalAmountDiscount to bit 0x400, and so to mboundView24's
                    // visibility.
                    updateLiveDataRegistration(10, uiDataShowTotalAmountDiscount);


                    if (uiDataShowTotalAmountDiscount != null) {
                        // read uiData.showTotalAmountDiscount.getValue()
                        uiDataShowTotalAmountDiscountGetValue = uiDataShowTotalAmountDiscount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.showTotalAmountDiscount.getValue())
                    uiDataShowTotalAmountDiscountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataShowTotalAmountDiscountGetValue);
                    if ((dirtyFlags & 0x5000400L) != 0) {
                        if(uiDataShowTotalAmountDiscountSafeUnbox) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }


                        uiDataShowTotalAmountDiscountVISIBLEGONE = ((uiDataShowTotalAmountDiscountSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5000800L) != 0) {
                    if (uiData != null) {
                        // read uiData.planTraffic
                        uiDataPlanTraffic = uiData.getPlanTraffic();
                    }
                    updateLiveDataRegistration(11, uiDataPlanTraffic);


                    if (uiDataPlanTraffic != null) {
                        // read uiData.planTraffic.getValue()
                        uiDataPlanTrafficGetValue = uiDataPlanTraffic.getValue();
                    }
            }
            if ((dirtyFlags & 0x5001000L) != 0) {
                    if (uiData != null) {
                        // read uiData.showCancel
                        uiDataShowCancel = uiData.getShowCancel();
                    }
                    // Slot 12 links showCancel to bit 0x1000. Hiding mboundView7 also means no
                    // CloseOrder click can come from it.
                    updateLiveDataRegistration(12, uiDataShowCancel);


                    if (uiDataShowCancel != null) {
                        // read uiData.showCancel.getValue()
                        uiDataShowCancelGetValue = uiDataShowCancel.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.showCancel.getValue())
                    uiDataShowCancelSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataShowCancelGetValue);
                    if ((dirtyFlags & 0x5001000L) != 0) {
                        if(uiDataShowCancelSafeUnbox) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }


                        uiDataShowCancelVISIBLEGONE = ((uiDataShowCancelSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5002000L) != 0) {
                    if (uiData != null) {
                        // read uiData.showTotalAmount
                        uiDataShowTotalAmount = uiData.getShowTotalAmount();
                    }
                    // Slot 13 links showTotalAmount to bit 0x2000. That one value drives three
                    // views, including mboundView27, which sends CheckOut.
                    updateLiveDataRegistration(13, uiDataShowTotalAmount);


                    if (uiDataShowTotalAmount != null) {
                        // read uiData.showTotalAmount.getValue()
                        uiDataShowTotalAmountGetValue = uiDataShowTotalAmount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.showTotalAmount.getValue())
                    uiDataShowTotalAmountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataShowTotalAmountGetValue);
                    if ((dirtyFlags & 0x5002000L) != 0) {
                        if(uiDataShowTotalAmountSafeUnbox) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }


                        uiDataShowTotalAmountVISIBLEGONE = ((uiDataShowTotalAmountSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5004000L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderBalance
                        uiDataOrderBalance = uiData.getOrderBalance();
                    }
                    updateLiveDataRegistration(14, uiDataOrderBalance);


                    if (uiDataOrderBalance != null) {
                        // read uiData.orderBalance.getValue()
                        uiDataOrderBalanceGetValue = uiDataOrderBalance.getValue();
                    }
            }
            if ((dirtyFlags & 0x5008000L) != 0) {
                    if (uiData != null) {
                        // read uiData.planName
                        uiDataPlanName = uiData.getPlanName();
                    }
                    updateLiveDataRegistration(15, uiDataPlanName);


                    if (uiDataPlanName != null) {
                        // read uiData.planName.getValue()
                        uiDataPlanNameGetValue = uiDataPlanName.getValue();
                    }
            }
            if ((dirtyFlags & 0x5010000L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderShowDiscount
                        uiDataOrderShowDiscount = uiData.getOrderShowDiscount();
                    }
                    updateLiveDataRegistration(16, uiDataOrderShowDiscount);


                    if (uiDataOrderShowDiscount != null) {
                        // read uiData.orderShowDiscount.getValue()
                        uiDataOrderShowDiscountGetValue = uiDataOrderShowDiscount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowDiscount.getValue())
                    uiDataOrderShowDiscountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataOrderShowDiscountGetValue);
                    if ((dirtyFlags & 0x5010000L) != 0) {
                        if(uiDataOrderShowDiscountSafeUnbox) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                        uiDataOrderShowDiscountVISIBLEGONE = ((uiDataOrderShowDiscountSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5020000L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderShowRefund
                        uiDataOrderShowRefund = uiData.getOrderShowRefund();
                    }
                    updateLiveDataRegistration(17, uiDataOrderShowRefund);


                    if (uiDataOrderShowRefund != null) {
                        // read uiData.orderShowRefund.getValue()
                        uiDataOrderShowRefundGetValue = uiDataOrderShowRefund.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowRefund.getValue())
                    uiDataOrderShowRefundSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataOrderShowRefundGetValue);
                    if ((dirtyFlags & 0x5020000L) != 0) {
                        if(uiDataOrderShowRefundSafeUnbox) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                        uiDataOrderShowRefundVISIBLEGONE = ((uiDataOrderShowRefundSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5040000L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderDiscount
                        uiDataOrderDiscount = uiData.getOrderDiscount();
                    }
                    updateLiveDataRegistration(18, uiDataOrderDiscount);


                    if (uiDataOrderDiscount != null) {
                        // read uiData.orderDiscount.getValue()
                        uiDataOrderDiscountGetValue = uiDataOrderDiscount.getValue();
                    }
            }
            if ((dirtyFlags & 0x5080000L) != 0) {
                    if (uiData != null) {
                        // read uiData.orderSurplus
                        uiDataOrderSurplus = uiData.getOrderSurplus();
                    }
                    updateLiveDataRegistration(19, uiDataOrderSurplus);


                    if (uiDataOrderSurplus != null) {
                        // read uiData.orderSurplus.getValue()
                        uiDataOrderSurplusGetValue = uiDataOrderSurplus.getValue();
                    }
            }
            if ((dirtyFlags & 0x5100000L) != 0) {
                    if (uiData != null) {
                        // read uiData.showPayment
                        uiDataShowPayment = uiData.getShowPayment();
                    }
                    // Slot 20 links showPayment to bit 0x100000, which drives mboundView18 and
                    // recyclerView.
                    updateLiveDataRegistration(20, uiDataShowPayment);


                    if (uiDataShowPayment != null) {
                        // read uiData.showPayment.getValue()
                        uiDataShowPaymentGetValue = uiDataShowPayment.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiData.showPayment.getValue())
                    uiDataShowPaymentSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiDataShowPaymentGetValue);
                    if ((dirtyFlags & 0x5100000L) != 0) {
                        if(uiDataShowPaymentSafeUnbox) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }


                        uiDataShowPaymentVISIBLEGONE = ((uiDataShowPaymentSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5200000L) != 0) {
                    if (uiData != null) {
                        // read uiData.planCycle
                        uiDataPlanCycle = uiData.getPlanCycle();
                    }
                    updateLiveDataRegistration(21, uiDataPlanCycle);


                    if (uiDataPlanCycle != null) {
                        // read uiData.planCycle.getValue()
                        uiDataPlanCycleGetValue = uiDataPlanCycle.getValue();
                    }
            }
            if ((dirtyFlags & 0x5400000L) != 0) {
                    if (uiData != null) {
                        // read uiData.totalPlanName
                        uiDataTotalPlanName = uiData.getTotalPlanName();
                    }
                    updateLiveDataRegistration(22, uiDataTotalPlanName);


                    if (uiDataTotalPlanName != null) {
                        // read uiData.totalPlanName.getValue()
                        uiDataTotalPlanNameGetValue = uiDataTotalPlanName.getValue();
                    }
            }
            if ((dirtyFlags & 0x5800000L) != 0) {
                    if (uiData != null) {
                        // read uiData.totalAmountValue
                        uiDataTotalAmountValue = uiData.getTotalAmountValue();
                    }
                    // Slot 23 links totalAmountValue to the inline case 23 in onFieldChange, which
                    // sets bit 0x800000.
                    updateLiveDataRegistration(23, uiDataTotalAmountValue);


                    if (uiDataTotalAmountValue != null) {
                        // read uiData.totalAmountValue.getValue()
                        uiDataTotalAmountValueGetValue = uiDataTotalAmountValue.getValue();
                    }
            }
        }
        // From here on, each view is written under the same mask as the section that computed its
        // value. Each changed LiveData touches only its own views.
        if ((dirtyFlags & 0x5000040L) != 0) {

            this.mboundView1.setVisibility(uiDataShowStateVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5040000L) != 0) {

            // The text adapter receives a String that may be null when uiData or its LiveData is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, uiDataOrderDiscountGetValue);
        }
        if ((dirtyFlags & 0x5000020L) != 0) {

            this.mboundView11.setVisibility(uiDataOrderShowSurplusVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5080000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, uiDataOrderSurplusGetValue);
        }
        if ((dirtyFlags & 0x5000002L) != 0) {

            this.mboundView13.setVisibility(uiDataOrderShowBalanceVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, uiDataOrderBalanceGetValue);
        }
        if ((dirtyFlags & 0x5020000L) != 0) {

            this.mboundView15.setVisibility(uiDataOrderShowRefundVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, uiDataOrderRefundGetValue);
        }
        if ((dirtyFlags & 0x5000100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, uiDataOrderCreateAtGetValue);
        }
        // One Boolean hides or shows two views: the header text mboundView18 and the RecyclerView
        // passed to the superclass.
        if ((dirtyFlags & 0x5100000L) != 0) {

            this.mboundView18.setVisibility(uiDataShowPaymentVISIBLEGONE);
            this.recyclerView.setVisibility(uiDataShowPaymentVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiDataStateTextGetValue);
        }
        // showTotalAmount hides or shows three views at once. When it is false, the CheckOut view
        // mboundView27 is GONE as well.
        if ((dirtyFlags & 0x5002000L) != 0) {

            this.mboundView20.setVisibility(uiDataShowTotalAmountVISIBLEGONE);
            this.mboundView21.setVisibility(uiDataShowTotalAmountVISIBLEGONE);
            this.mboundView27.setVisibility(uiDataShowTotalAmountVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5400000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, uiDataTotalPlanNameGetValue);
        }
        if ((dirtyFlags & 0x5000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, uiDataTotalPlanValueGetValue);
        }
        if ((dirtyFlags & 0x5000400L) != 0) {

            this.mboundView24.setVisibility(uiDataShowTotalAmountDiscountVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5000200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, uiDataTotalCouponValueGetValue);
        }
        if ((dirtyFlags & 0x5800000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, uiDataTotalAmountValueGetValue);
        }
        // Listeners are attached only when bit 0x4000000 is set, which is only after
        // invalidateAll. Setting uiData or activity never replaces them.
        if ((dirtyFlags & 0x4000000L) != 0) {

            // mCallback2 carries source id 2 (CheckOut) and mCallback1 carries source id 1
            // (CloseOrder).
            this.mboundView27.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, uiDataStateTextInfoGetValue);
        }
        if ((dirtyFlags & 0x5008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, uiDataPlanNameGetValue);
        }
        if ((dirtyFlags & 0x5200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, uiDataPlanCycleGetValue);
        }
        if ((dirtyFlags & 0x5000800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, uiDataPlanTrafficGetValue);
        }
        if ((dirtyFlags & 0x5001000L) != 0) {

            this.mboundView7.setVisibility(uiDataShowCancelVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5000010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, uiDataOrderTradeNoGetValue);
        }
        if ((dirtyFlags & 0x5010000L) != 0) {

            this.mboundView9.setVisibility(uiDataOrderShowDiscountVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids 1 and 2 are the ids given to the ClickListener objects in the constructor.
        // Any other id matches no case and is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.mt.base.BaseActivity activity = mActivity;
                // With no activity set, the click is dropped without any effect.
                if (activity != null) {
                    // CheckOut is sent through the BaseActivity request method that the activity
                    // is typed as.
                    activity.request(com.mt.ui.screen.shop.OrderDetailsActivity.Request.CheckOut);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.mt.base.BaseActivity activity = mActivity;
                // Reads the activity the same way; a null activity drops the click.
                if (activity != null) {
                    // CloseOrder is sent through the same request method that case 2 uses.
                    activity.request(com.mt.ui.screen.shop.OrderDetailsActivity.Request.CloseOrder);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiData.totalPlanValue
        flag 1 (0x2L): uiData.orderShowBalance
        flag 2 (0x4L): uiData.orderRefund
        flag 3 (0x8L): uiData.stateTextInfo
        flag 4 (0x10L): uiData.orderTradeNo
        flag 5 (0x20L): uiData.orderShowSurplus
        flag 6 (0x40L): uiData.showState
        flag 7 (0x80L): uiData.stateText
        flag 8 (0x100L): uiData.orderCreateAt
        flag 9 (0x200L): uiData.totalCouponValue
        flag 10 (0x400L): uiData.showTotalAmountDiscount
        flag 11 (0x800L): uiData.planTraffic
        flag 12 (0x1000L): uiData.showCancel
        flag 13 (0x2000L): uiData.showTotalAmount
        flag 14 (0x4000L): uiData.orderBalance
        flag 15 (0x8000L): uiData.planName
        flag 16 (0x10000L): uiData.orderShowDiscount
        flag 17 (0x20000L): uiData.orderShowRefund
        flag 18 (0x40000L): uiData.orderDiscount
        flag 19 (0x80000L): uiData.orderSurplus
        flag 20 (0x100000L): uiData.showPayment
        flag 21 (0x200000L): uiData.planCycle
        flag 22 (0x400000L): uiData.totalPlanName
        flag 23 (0x800000L): uiData.totalAmountValue
        flag 24 (0x1000000L): uiData
        flag 25 (0x2000000L): activity
        flag 26 (0x4000000L): null
        flag 27 (0x8000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowRefund.getValue()) ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowRefund.getValue()) ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowDiscount.getValue()) ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowDiscount.getValue()) ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showCancel.getValue()) ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showCancel.getValue()) ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowBalance.getValue()) ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowBalance.getValue()) ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showTotalAmount.getValue()) ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showTotalAmount.getValue()) ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showState.getValue()) ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showState.getValue()) ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowSurplus.getValue()) ? View.VISIBLE : View.GONE
        flag 40 (0x10000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.orderShowSurplus.getValue()) ? View.VISIBLE : View.GONE
        flag 41 (0x20000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showTotalAmountDiscount.getValue()) ? View.VISIBLE : View.GONE
        flag 42 (0x40000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showTotalAmountDiscount.getValue()) ? View.VISIBLE : View.GONE
        flag 43 (0x80000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showPayment.getValue()) ? View.VISIBLE : View.GONE
        flag 44 (0x100000000000L): androidx.databinding.ViewDataBinding.safeUnbox(uiData.showPayment.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
