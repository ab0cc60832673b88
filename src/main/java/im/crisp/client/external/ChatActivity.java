/*
 * Hosts the chat UI inside a bottom sheet and routes each incoming intent either to the current
 * session or to another session named in a notification intent. Showing the UI means committing a
 * HostFragment into the content placeholder. Switching sessions first removes any fragment already
 * there, and only once that removal is committed does it reconfigure the website and show a fresh
 * fragment. The bottom sheet behavior is set in setupBottomSheet, hiding the sheet closes the
 * activity, and network callbacks are registered only between onPostResume and onPause.
 */
package im.crisp.client.external;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.crisp.client.R;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.error.WebsiteIdException;
import im.crisp.client.internal.http.NetworkUtils;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.compose.HostFragment;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.utils.MainThread;
import im.crisp.client.internal.view.WindowInsetsHandler;

public final class ChatActivity extends AppCompatActivity {

    public static void OooOOo0(ChatActivity chatActivity) {
        chatActivity.b();
    }

    /**
     * Lets the runOnCommit callback in c(Intent) reach the private b(Intent) once the old
     * fragment's removal has been applied.
     */
    public static void OooOOo(ChatActivity chatActivity, Intent intent) {
        chatActivity.b(intent);
    }

    /**
     * Null until setupBottomSheet runs, so b() depends on that call having happened first.
     */
    private BottomSheetBehavior<FrameLayout> a_4;

    private void b() {
        a_4.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Adds a fragment rather than replacing one. Because commit is asynchronous, the fragment
     * appears on a later main-thread pass.
     */
    private void c() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final HostFragment hostFragment = new HostFragment();
        transaction.add(R.id.crisp_sdk_fragment_content_placeholder, hostFragment);
        transaction.commit();
    }

    public void setupBottomSheet() {
        final FrameLayout containerLayout = findViewById(R.id.crisp_sdk_bottomsheet);
        a_4 = BottomSheetBehavior.from(containerLayout);
        // The sheet starts hidden and skips the collapsed state, so it only moves between hidden
        // and expanded. The delayed post below then expands it.
        a_4.setState(BottomSheetBehavior.STATE_HIDDEN);
        a_4.setSkipCollapsed(true);
        a_4.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
                // Any route to the hidden state, such as a swipe down, ends the activity. The zero
                // transitions keep a window exit animation from playing after the sheet has
                // already slid away.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
            }
        });
        // A zero delay still defers expansion to a later main-thread pass, after the hidden state
        // set above has been applied.
        MainThread.postToMainThreadDelayed(this::b, 0L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate. Since finish() only schedules closing, the layout setup
        // below still runs when no website id is stored.
        a();
        super.onCreate(savedInstanceState);
        setTheme(ThemeUtils.getNoActionBarThemeId(this));
        setContentView(R.layout.crisp_sdk_activity_chat);

        final Window window = getWindow();
        final View view = findViewById(R.id.crisp_sdk_overlay);
        final WindowInsetsHandler windowInsetsHandler = new WindowInsetsHandler(window);
        ViewCompat.setOnApplyWindowInsetsListener(view, windowInsetsHandler);
        ViewCompat.setWindowInsetsAnimationCallback(view, windowInsetsHandler);
        // The UI is shown only on a fresh start, because after recreation the fragment manager
        // restores the existing HostFragment and adding another would duplicate it.
        a(getIntent(), savedInstanceState == null);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // For the current session this only logs a resume, since the fragment is already present.
        // An intent for another session still swaps the chat.
        a(intent, false);
    }

    @Override
    public void onPause() {
        // Paired with the registration in onPostResume, so the network callback is held only while
        // the activity is in the foreground.
        NetworkUtils.unregisterCallback(getApplicationContext());
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        NetworkUtils.registerCallback(getApplicationContext());
    }

    private void a() {
        final SessionStore sessionStore = SessionStore.getInstance(getApplicationContext());
        final String currentSessionWebsiteId = sessionStore.getWebsiteId();
        if (currentSessionWebsiteId == null) {
            Crisp.logError("Crisp", new WebsiteIdException(
                    "Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(Context ctx, String websiteID) first!", null
            ));
            finish();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void a(final Intent intent, final boolean showUI) {
        // Below DEBUG level, the session and website ids are left out of the log messages that
        // follow.
        final boolean debugHint = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        // Handle intent for another session
        if (CrispNotificationClient.isCrispIntent(intent) && !CrispNotificationClient.isCurrentSession(this, intent)) {
            final String website = CrispNotificationClient.getWebsite(intent);
            final String session = CrispNotificationClient.getSessionId(intent);
            // Stays null if either id is missing. With debug logging on, the message then reads
            // "Session nullnot found, abort chatbox opening..." because Java concatenates null as
            // text.
            String debugData = null;
            if (website != null && session != null) {
                debugData = session + " (website: " + website + ") ";
            }

            // If isSessionExist rejects the session, the activity closes instead of switching
            // websites.
            if (!CrispNotificationClient.isSessionExist(this, intent)) {
                Crisp.log(Logger.Level.WARN, "Crisp", "Session " + (debugHint ? debugData : "") + "not found, abort chatbox opening...");
                finish();
            } else {
                Crisp.log(Logger.Level.INFO, "Crisp", "Session " + (debugHint ? debugData : "") + "exists, switching website and opening chatbox...");
                c(intent);
            }

            return;
        }

        // Resume path: the stored session for the configured website is looked up only to build
        // the log text, and no session state changes here.
        final SessionStore sessionStore = SessionStore.getInstance(this);
        final String currentSessionWebsiteId = sessionStore.getWebsiteId();
        final SessionJoinedEvent session = currentSessionWebsiteId != null ? sessionStore.getSessionForWebsite(currentSessionWebsiteId) : null;
        String debugData = null;
        if (currentSessionWebsiteId != null && session != null) {
            debugData = session.getSessionId() + " (website: " + currentSessionWebsiteId + ")";
        }
        Crisp.log(Logger.Level.INFO, "Crisp", "Resuming session " + (debugHint ? debugData : "") + "...");

        if (showUI) {
            c();
        }
    }

    /**
     * Switches the chat to the intent's website. runOnCommit defers reconfiguration until the old
     * fragment's removal is applied, so the old host is gone before the new website is configured
     * and a fresh HostFragment is added.
     */
    private void c(final Intent intent) {
        final FragmentManager manager = getSupportFragmentManager();

        final Fragment previous = manager.findFragmentById(R.id.crisp_sdk_fragment_content_placeholder);
        if (previous != null) {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(previous);
            transaction.runOnCommit(() -> OooOOo(this, intent));
            transaction.commit();
        } else {
            // The placeholder is empty, so there is nothing to tear down and reconfiguration
            // happens right away.
            a(intent);
        }
    }

    /**
     * Configures Crisp with the intent's website, then re-enters the routing method with showUI
     * true so the chat UI is shown if that pass reaches the resume path.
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
