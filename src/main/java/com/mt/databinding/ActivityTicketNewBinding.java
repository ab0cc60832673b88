package com.mt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

/**
 * Holds the views of the new-ticket form, which has no bound variables.
 */
public abstract class ActivityTicketNewBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final AppCompatEditText etTitle;
    @NonNull
    public final ShadowLayout slContent;
    @NonNull
    public final ShadowLayout slTitle;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvTitle;

    public ActivityTicketNewBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatEditText etContent
        , AppCompatEditText etTitle
        , ShadowLayout slContent
        , ShadowLayout slTitle
        , AppCompatTextView tvContent
        , AppCompatTextView tvTitle
        ) {
        // 0 observable fields, matching LOCAL_FIELD_COUNT.
        super((Object) _bindingComponent, _root, 0);
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.slContent = slContent;
        this.slTitle = slTitle;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
