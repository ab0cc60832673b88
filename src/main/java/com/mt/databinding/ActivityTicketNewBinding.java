/*
 * Declares the binding type for the new-ticket form: a label, a ShadowLayout frame and an edit
 * field for each of the title and the content, captured once at construction as public final
 * fields. It has no variables or observed fields, and both inflate helpers return
 * ActivityTicketNewBindingImpl.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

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
        // The trailing 0 is the count of observed local fields, the same as LOCAL_FIELD_COUNT.
        super((Object) _bindingComponent, _root, 0);
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.slContent = slContent;
        this.slTitle = slTitle;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityTicketNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTicketNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is always inflated detached; it is added to the parent by hand only when
        // attachToRoot is true and a parent exists.
        View view = inflater.inflate(R.layout.activity_ticket_new, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityTicketNewBindingImpl(view, null);
    }
}
