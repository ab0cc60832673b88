package com.mt.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the code and label for an invite record row. No views are exposed; the observed field
 * count comes from the caller.
 */
public abstract class ItemInviteRecordBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

        public ItemInviteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCode(@Nullable String code);
    public abstract void setLabel(@Nullable String label);

    public String code;
    public String label;

}
