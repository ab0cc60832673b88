/*
 * Link resolver that opens each tapped link through BrowserUtils, using the clicked view's
 * context.
 */
package im.crisp.client.internal.link;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.utils.BrowserUtils;

import io.noties.markwon.LinkResolver;

public final class UrlClickResolver implements LinkResolver {
    @Override
    public void resolve(@NonNull View view, @NonNull String link) {
        Context context = view.getContext();
        BrowserUtils.openUrl(context, link);
    }
}
