/*
 * Binds the empty-state layout: it finds the image, animation and message views by id and passes
 * the last two to the base class. Its variable, field-change and binding methods hold no data, so
 * a rebind only clears the dirty flag.
 */
package com.mt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mt.R;
import com.mt.ui.components.RatioImageView;

public class ViewEmptyBindingImpl extends ViewEmptyBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are filled by id and slot 0 holds the root, which is why the array length
        // below is 4.
        sViewsWithIds.put(R.id.riv, 1);
        sViewsWithIds.put(R.id.lav, 2);
        sViewsWithIds.put(R.id.tvMsg, 3);
    }

    public ViewEmptyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The animation view from slot 2 and the text view from slot 3 become the base class's
        // animationView and messageText.
        super(bindingComponent, root
            , (LottieAnimationView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // only checks the view type; the image view is not bound
        RatioImageView imageView = (RatioImageView) bindings[1];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so one pass is scheduled; because that pass only clears the flag, its
        // effect is that hasPendingBindings then returns false.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports true for any id and keeps nothing, so no value passed here reaches a view.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on data here, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
