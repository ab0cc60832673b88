package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

/** Stand-in for Toaster's toast style contract (Toaster is served only outside Maven Central). */
public interface IToastStyle<V extends View> {
    V createView(Context context);

    int getGravity();

    int getXOffset();

    int getYOffset();

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
