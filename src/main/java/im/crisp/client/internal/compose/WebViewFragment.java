/*
 * Shows one web page: the URL travels in the fragment's arguments and is loaded into the layout's
 * WebView when the view is created.
 */
package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import im.crisp.client.R;

/**
 * A web page opened from a message's button, shown in place of the chat.
 */
public final class WebViewFragment extends Fragment {

    private static final String ARG_URL = "im.crisp.client.chat.webview.url";

    /**
     * The fragment framework needs this constructor to recreate the fragment, and it restores the
     * saved arguments, so the URL survives.
     */
    public WebViewFragment() {
    }

    public WebViewFragment(@NonNull String url) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_URL, url);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_webview, container, false);
        WebView webView = view.findViewById(R.id.crisp_sdk_webview);
        // Throws if the fragment was built with no arguments, and a null URL leaves the page
        // blank.
        String url = requireArguments().getString(ARG_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        return view;
    }
}
