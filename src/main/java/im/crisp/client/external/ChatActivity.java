package im.crisp.client.external;

import app.dispatch.DispatchRunnable;

import tasks.IndexedTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.documentfile.provider.OooO00o_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.crisp.client.R;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.L.l;
import im.crisp.client.internal.b.a;
import im.crisp.client.internal.f.d;
import im.crisp.client.internal.http.b;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.compose.g;
import im.crisp.client.internal.session.o;

public final class ChatActivity extends AppCompatActivity {

    public static void OooOOo0(ChatActivity chatActivity) {
        chatActivity.b();
    }

    public static void OooOOo(ChatActivity chatActivity, Intent intent) {
        chatActivity.b(intent);
    }

    private BottomSheetBehavior<FrameLayout> a_4;

    private void b() {
        a_4.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void c() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final g hostFragment = new g();
        transaction.add(R.id.crisp_sdk_fragment_content_placeholder, hostFragment);
        transaction.commit();
    }

    public void d() {
        final FrameLayout containerLayout = findViewById(R.id.crisp_sdk_bottomsheet);
        a_4 = BottomSheetBehavior.from(containerLayout);
        a_4.setState(BottomSheetBehavior.STATE_HIDDEN);
        // With collapse skipped, the sheet moves only between hidden and expanded.
        a_4.setSkipCollapsed(true);
        // Hiding the sheet, whether by swipe or code, closes the activity with no exit animation.
        a_4.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
            }
        });
        // Posts follow-up work on this activity with zero delay once the sheet is set up.
        l.a(new IndexedTask(this, 13), 0L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate so an unconfigured SDK finishes the activity early; the
        // remaining setup still runs after finish().
        a();
        Crisp.d(this);
        super.onCreate(savedInstanceState);
        setTheme(o.b(this));
        setContentView(R.layout.crisp_sdk_activity_chat);

        final Window window = getWindow();
        final View view = findViewById(R.id.crisp_sdk_overlay);
        final im.crisp.client.internal.z.l windowInsetsHandler = new im.crisp.client.internal.z.l(window);
        ViewCompat.setOnApplyWindowInsetsListener(view, windowInsetsHandler);
        ViewCompat.setWindowInsetsAnimationCallback(view, windowInsetsHandler);
        // Only a fresh start adds the chat fragment; on restore the fragment manager already holds
        // the previous one.
        a(getIntent(), savedInstanceState == null);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // A new intent never adds the UI directly; it only switches session or resumes the current
        // one.
        super.onNewIntent(intent);
        a(intent, false);
    }

    @Override
    public void onPause() {
        Crisp.b(this);
        b.c(getApplicationContext());
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        b.b(getApplicationContext());
        Crisp.a(this);
    }

    private void a() {
        final a sessionStore = a.a(getApplicationContext());
        final String currentSessionWebsiteId = sessionStore.y();
        if (currentSessionWebsiteId == null) {
            Crisp.a("Crisp", new d(
                    "Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(Context ctx, String websiteID) first!"
            ));
            finish();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void a(final Intent intent, final boolean showUI) {
        final boolean debugHint = Crisp.e().isAtLeast(Logger.Level.DEBUG);

        // Handle intent for another session
        if (CrispNotificationClient.isCrispIntent(intent) && !CrispNotificationClient.isCurrentSession(this, intent)) {
            final String website = CrispNotificationClient.getWebsite(intent);
            final String session = CrispNotificationClient.a(intent);
            // The session and website ids are logged only when the logger is at debug level or
            // finer and both ids are present.
            String debugData = null;
            if (website != null && session != null) {
                debugData = session + " (website: " + website + ") ";
            }

            if (!CrispNotificationClient.isSessionExist(this, intent)) {
                OooO00o_2.OooOoO(new StringBuilder("Session "), debugHint ? debugData : "",
                        "not found, abort chatbox opening...", Logger.Level.WARN, "Crisp");
                finish();
            } else {
                OooO00o_2.OooOoO(new StringBuilder("Session "), debugHint ? debugData : "",
                        "exists, switching website and opening chatbox...", Logger.Level.INFO, "Crisp");
                c(intent);
            }

            return;
        }

        final a sessionStore = a.a(this);
        final String currentSessionWebsiteId = sessionStore.y();
        final SessionJoinedEvent session = currentSessionWebsiteId != null ? sessionStore.a(currentSessionWebsiteId) : null;
        String debugData = null;
        if (currentSessionWebsiteId != null && session != null) {
            debugData = session.p() + " (website: " + currentSessionWebsiteId + ")";
        }
        OooO00o_2.OooOoO(new StringBuilder("Resuming session "), debugHint ? debugData : "", "...",
                Logger.Level.INFO, "Crisp");
        im.crisp.client.internal.h.a.a(true);

        if (showUI) {
            c();
        }
    }

    /**
     * The old fragment must be removed before configuring the new website, so the switch runs on
     * commit; with nothing to remove it runs at once.
     */
    private void c(final Intent intent) {
        final FragmentManager manager = getSupportFragmentManager();

        final Fragment previous = manager.findFragmentById(R.id.crisp_sdk_fragment_content_placeholder);
        if (previous != null) {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(previous);
            transaction.runOnCommit(new DispatchRunnable(14, this, intent));
            transaction.commit();
        } else {
            a(intent);
        }
    }

    /**
     * Reconfigures for the intent's website, then re-enters with showUI true so the chat fragment
     * is added again.
     */
    private void a(final Intent intent) {
        final String website = CrispNotificationClient.getWebsite(intent);
        Crisp.configure(this, website);
        a(intent, true);
    }

    private void b(final Intent intent) {
        a(intent);
    }
}
