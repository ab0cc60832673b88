package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

/** Stand-in for Toaster's parameters of one toast: its text and style. */
public class ToastParams {
    public CharSequence text;
    public IToastStyle<?> style;
}
