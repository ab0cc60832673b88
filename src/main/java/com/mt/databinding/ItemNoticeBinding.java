/*
 * Abstract binding for a notice item that holds the title and content strings and exposes the
 * content text view. The inflate helpers build the layout and return an ItemNoticeBindingImpl,
 * whose setters store each string and schedule a rebind.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNoticeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String mTitle;
    public String mContent;
    public final androidx.appcompat.widget.AppCompatTextView tvContent;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemNoticeBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView tvContent
        ) {
        // Passes zero as the observable field count, so no observable objects are watched and data
        // arrives only through the setters.
        super((Object) _bindingComponent, _root, 0);
        this.tvContent = tvContent;
    }
    public abstract void setContent(java.lang.String Content);
    public abstract void setTitle(java.lang.String Title);

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used only for layout params here; the next line adds the view at most
        // once, and only when attachToRoot is true and a parent exists.
        View view = inflater.inflate(R.layout.item_notice, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ItemNoticeBindingImpl(view, null);
    }
}
