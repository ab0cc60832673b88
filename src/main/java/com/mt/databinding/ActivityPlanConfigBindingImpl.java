/*
 * Binds the plan-configuration screen's views to a UiData holder of LiveData values and sends
 * three clicks back to the activity. The uiData and activity setters, and LiveData change
 * callbacks arriving through onFieldChange, each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Bits 1 to 256 belong to the nine LiveData values, 512 to uiData, 1024 to
 * activity and 2048 to a full invalidation, which is also the only bit that attaches the click
 * listeners.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.mt.R;
import com.mt.base.BaseActivity;
import com.mt.ui.screen.shop.PlanConfigActivity;

import callback.ClickHandler;
import callback.ClickListener;

/**
 * Implementing ClickHandler lets each ClickListener call back into _internalCallbackOnClick with
 * the id it was built with.
 */
public class ActivityPlanConfigBindingImpl extends ActivityPlanConfigBinding implements ClickHandler {

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so
     * mapBindings still finds the RecyclerView (13) and the coupon EditText (14).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, read and written only inside synchronized(this); bits 4096 to 32768 are
     * only ever added to the local copy in executeBindings.
     */
    public long mDirtyFlags;
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView10;
    public final AppCompatTextView mboundView11;
    public final ShadowLayout mboundView12;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final ShadowLayout mboundView4;
    public final AppCompatTextView mboundView5;
    public final AppCompatTextView mboundView6;
    public final AppCompatTextView mboundView7;
    public final LinearLayoutCompat mboundView8;
    public final AppCompatTextView mboundView9;
    /**
     * The int each listener was built with is the id passed to _internalCallbackOnClick: 1 for
     * mboundView3, 2 for mboundView4, 3 for mboundView12.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.etCoupons, 14);
    }

    public ActivityPlanConfigBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // 15 is the size of the bindings array: slots 0 to 12 come from the layout's bound views,
        // and 13 and 14 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private ActivityPlanConfigBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The two views found by id go to the superclass; slot 0 is the root LinearLayoutCompat.
        super(dataBindingComponent, view, (AppCompatEditText) bindings[14], (RecyclerView) bindings[13]);
        this.mDirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ShadowLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ShadowLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(view);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        // Sets only bit 2048, so the first executeBindings reads every LiveData and attaches the
        // three click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    BaseActivity baseActivity = this.activity;
                    if (baseActivity != null) {
                        baseActivity.request(PlanConfigActivity.Request.PlaceOrder);
                        return;
                    }
                }
            } else {
                BaseActivity baseActivity = this.activity;
                if (baseActivity != null) {
                    baseActivity.request(PlanConfigActivity.Request.VerifyCoupons);
                    return;
                }
            }
        } else {
            BaseActivity baseActivity = this.activity;
            if (baseActivity != null) {
                baseActivity.request(PlanConfigActivity.Request.ShowPlanDetail);
            }
        }
    }

    @Override
    public final void setActivity(PlanConfigActivity planConfigActivity) {
        this.activity = planConfigActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setUiData(PlanConfigActivity.UiData uiData) {
        this.uiData = uiData;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for slot 5. Only field id 0, the id reported for a whole
     * LiveData change, counts, and returning true asks for a rebind.
     */
    public final boolean onChangeCouponName(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 16: feeds the total text in mboundView11.
     */
    public final boolean onChangeTotalAmount(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 2: feeds the discount text in mboundView10.
     */
    public final boolean onChangeDiscountAmount(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, bit 1: decides whether mboundView8 is shown.
     */
    public final boolean onChangeCouponVerified(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 8: feeds the plan name in mboundView1.
     */
    public final boolean onChangePlanName(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 128: feeds the text of mboundView6.
     */
    public final boolean onChangePlanNameAndCycle(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 4: picks the background color of mboundView5.
     */
    public final boolean onChangeVerifyHeightLight(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 64: feeds the text of mboundView2.
     */
    public final boolean onChangeTraffic(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int couponVerifiedVisibility;
        String planNameValue;
        String discountAmountValue;
        String totalAmountValue;
        String couponNameValue;
        String trafficValue;
        String planNameAndCycleValue;
        String planNameAndCycleAmountValue;
        int colorFromResource;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and gets its own pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlanConfigActivity.UiData uiData = this.uiData;
        // 3071 is every bit from 1 to 512 plus 2048, so every bit except activity's 1024; when
        // only the activity changed, the else branch skips all LiveData reads.
        if ((3071 & dirtyFlags) != 0) {
            // Each mask is the value's own bit plus 512 and 2048, e.g. 2561 = 2048 + 512 + 1, so a
            // value is re-read when it changed, when UiData was replaced or on full invalidation.
            // updateLiveDataRegistration moves slot 0's observer to the current LiveData.
            if ((dirtyFlags & 2561) != 0) {
                LiveData<Boolean> couponVerified = uiData != null ? uiData.getCouponVerified() : null;
                updateLiveDataRegistration(0, couponVerified);
                // safeUnbox turns a null Boolean into false, so a missing UiData or unset value
                // hides the row: true gives 0 (VISIBLE) and false gives 8 (GONE).
                boolean safeUnbox = ViewDataBinding.safeUnbox(couponVerified != null ? couponVerified.getValue() : null);
                if ((dirtyFlags & 2561) != 0) {
                    dirtyFlags |= safeUnbox ? 8192L : 4096L;
                }
                couponVerifiedVisibility = safeUnbox ? 0 : 8;
            } else {
                couponVerifiedVisibility = 0;
            }
            if ((dirtyFlags & 2562) != 0) {
                LiveData<String> discountAmount = uiData != null ? uiData.getDiscountAmount() : null;
                updateLiveDataRegistration(1, discountAmount);
                discountAmountValue = discountAmount != null ? discountAmount.getValue() : null;
            } else {
                discountAmountValue = null;
            }
            if ((dirtyFlags & 2564) != 0) {
                LiveData<Boolean> verifyHeightLight = uiData != null ? uiData.getVerifyHeightLight() : null;
                updateLiveDataRegistration(2, verifyHeightLight);
                // True selects R.color.active_blue and false or null selects R.color.dark,
                // resolved against mboundView5's context.
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(verifyHeightLight != null ? verifyHeightLight.getValue() : null);
                if ((dirtyFlags & 2564) != 0) {
                    dirtyFlags |= safeUnbox2 ? 32768L : 16384L;
                }
                colorFromResource = ViewDataBinding.getColorFromResource(this.mboundView5, safeUnbox2 ? R.color.active_blue : R.color.dark);
            } else {
                colorFromResource = 0;
            }
            if ((dirtyFlags & 2568) != 0) {
                LiveData<String> planName = uiData != null ? uiData.getPlanName() : null;
                updateLiveDataRegistration(3, planName);
                planNameValue = planName != null ? planName.getValue() : null;
            } else {
                planNameValue = null;
            }
            if ((dirtyFlags & 2576) != 0) {
                LiveData<String> totalAmount = uiData != null ? uiData.getTotalAmount() : null;
                updateLiveDataRegistration(4, totalAmount);
                totalAmountValue = totalAmount != null ? totalAmount.getValue() : null;
            } else {
                totalAmountValue = null;
            }
            if ((dirtyFlags & 2592) != 0) {
                LiveData<String> couponName = uiData != null ? uiData.getCouponName() : null;
                updateLiveDataRegistration(5, couponName);
                couponNameValue = couponName != null ? couponName.getValue() : null;
            } else {
                couponNameValue = null;
            }
            if ((dirtyFlags & 2624) != 0) {
                LiveData<String> traffic = uiData != null ? uiData.getTraffic() : null;
                updateLiveDataRegistration(6, traffic);
                trafficValue = traffic != null ? traffic.getValue() : null;
            } else {
                trafficValue = null;
            }
            if ((dirtyFlags & 2688) != 0) {
                LiveData<String> planNameAndCycle = uiData != null ? uiData.getPlanNameAndCycle() : null;
                updateLiveDataRegistration(7, planNameAndCycle);
                planNameAndCycleValue = planNameAndCycle != null ? planNameAndCycle.getValue() : null;
            } else {
                planNameAndCycleValue = null;
            }
            if ((dirtyFlags & 2816) != 0) {
                LiveData<String> planNameAndCycleAmount = uiData != null ? uiData.getPlanNameAndCycleAmount() : null;
                updateLiveDataRegistration(8, planNameAndCycleAmount);
                planNameAndCycleAmountValue = planNameAndCycleAmount != null ? planNameAndCycleAmount.getValue() : null;
            } else {
                planNameAndCycleAmountValue = null;
            }
        } else {
            // Reached only when bit 1024 or no bit is set. These defaults are never applied,
            // because every view update below needs a bit that would have led into the branch
            // above.
            couponVerifiedVisibility = 0;
            planNameValue = null;
            discountAmountValue = null;
            totalAmountValue = null;
            couponNameValue = null;
            trafficValue = null;
            planNameAndCycleValue = null;
            planNameAndCycleAmountValue = null;
            colorFromResource = 0;
        }
        // Each write repeats its read's mask, so a view is touched only when its value was re-read
        // in this pass. Example: a planName change sets bit 8, so 2568 matches and only
        // mboundView1 is updated.
        if ((dirtyFlags & 2568) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, planNameValue);
        }
        if ((dirtyFlags & 2562) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, discountAmountValue);
        }
        if ((dirtyFlags & 2576) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, totalAmountValue);
        }
        // Listeners are attached only on full invalidation and need no later update, because they
        // read activity at click time.
        if ((dirtyFlags & 2048) != 0) {
            this.mboundView12.setOnClickListener(this.mCallback3);
            this.mboundView3.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 2624) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, trafficValue);
        }
        if ((dirtyFlags & 2564) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(colorFromResource));
        }
        if ((dirtyFlags & 2688) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, planNameAndCycleValue);
        }
        if ((dirtyFlags & 2816) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, planNameAndCycleAmountValue);
        }
        // Bit 1 alone (or 512 or 2048) changes only this visibility; the coupon name text is
        // handled separately below.
        if ((dirtyFlags & 2561) != 0) {
            this.mboundView8.setVisibility(couponVerifiedVisibility);
        }
        if ((dirtyFlags & 2592) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, couponNameValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        switch (i) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeCouponVerified(fieldId);
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeDiscountAmount(fieldId);
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeVerifyHeightLight(fieldId);
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangePlanName(fieldId);
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeTotalAmount(fieldId);
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeCouponName(fieldId);
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangeTraffic(fieldId);
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return onChangePlanNameAndCycle(fieldId);
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (12 == i) {
            setUiData((PlanConfigActivity.UiData) obj);
            return true;
        } else if (41 != i) {
            return false;
        } else {
            setActivity((PlanConfigActivity) obj);
            return true;
        }
    }
}
