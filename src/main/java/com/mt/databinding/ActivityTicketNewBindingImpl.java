/*
 * Concrete binding for the new-ticket form. The six form views are located by id through
 * sViewsWithIds and handed to the superclass. There are no variables or expressions, so the
 * rebinding cycle only sets and clears a single dirty bit.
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

import com.lihang.ShadowLayout;
import com.mt.R;

public class ActivityTicketNewBindingImpl extends ActivityTicketNewBinding  {

    /**
     * Maps each form view's id to slots 1 to 6 of the seven-slot array; slot 0 is the root
     * LinearLayoutCompat.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.slTitle, 2);
        sViewsWithIds.put(R.id.etTitle, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.slContent, 5);
        sViewsWithIds.put(R.id.etContent, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityTicketNewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass parameter order, etContent, etTitle, slContent, slTitle,
     * tvContent, tvTitle, so the slot numbers are not in sequence. A reordered list would cast a
     * slot to the wrong type and throw ClassCastException.
     */
    private ActivityTicketNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (ShadowLayout) bindings[5]
            , (ShadowLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it means a full rebind.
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

    /**
     * Reports every id as handled but stores nothing, since the form declares no variables.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no views to update; clearing the flags makes hasPendingBindings return false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
