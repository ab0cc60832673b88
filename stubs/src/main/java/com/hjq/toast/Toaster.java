package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for Toaster (served only outside Maven Central): shows a platform Toast whose view comes from the
 * params' style, with the text in the view's android:id/message, on the main thread.
 */
public final class Toaster {
    private static Application application;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    public static void show(ToastParams params) {
        if (application == null) throw new IllegalStateException("Toaster has not been initialized");
        if (params.text == null || params.text.length() == 0) return;
        handler.post(() -> {
            int duration = params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            // Without a style this falls back to the platform's plain toast, while the library
            // applies its default style.
            Toast toast = params.style == null ? Toast.makeText(application, params.text, duration) : new Toast(application);
            if (params.style != null) {
                View view = params.style.createView(application);
                TextView message = view.findViewById(android.R.id.message);
                if (message != null) message.setText(params.text);
                toast.setView(view);
                toast.setGravity(params.style.getGravity(), params.style.getXOffset(), params.style.getYOffset());
                toast.setDuration(duration);
            }
            toast.show();
        });
    }
}
