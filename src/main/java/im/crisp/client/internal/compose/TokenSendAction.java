/*
 * One class serves two callbacks. A segmented-button check goes to HeaderFragment for kind 1 and
 * to MediaFragment for any other kind. A received token is passed, with the target cast to
 * Context, to HostFragment.sendToken.
 */
package im.crisp.client.internal.compose;

import android.content.Context;

import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.ui.views.CrispSegmentedButton;

public final class TokenSendAction implements CrispNotificationClient.TokenCallback, CrispSegmentedButton.OnButtonCheckedListener {
    public final int kind;
    public final Object target;

    public TokenSendAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onButtonChecked(int i) {
        switch (this.kind) {
            case 1:
                HeaderFragment.invokeSelectTab((HeaderFragment) this.target, i);
                break;
            default:
                ((MediaFragment) this.target).selectTab(i);
                break;
        }
    }

    @Override
    public void onToken(String str) {
        // onToken ignores kind, so the target must be a Context for this path.
        HostFragment.sendToken((Context) this.target, str);
    }
}
