package im.crisp.client.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.ArrayMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * PermissionManager
 *
 * Helper to handle runtime permissions and display rationales when needed.
 */
public final class PermissionManager {
    /**
     * Created on the first getInstance call and then shared by all callers.
     */
    private static PermissionManager instance;
    /**
     * One entry per registered Fragment. synchronizedList only guards single calls, so every
     * iteration below holds the list's own lock.
     */
    @NonNull
    private final List<PermissionRequest> requests = Collections.synchronizedList(new ArrayList<>());

    /**
     * Get the PermissionManager instance.
     *
     * @return A single instance of PermissionManager.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Check if a permission is present in AndroidManifest.
     *
     * @param context    Application context.
     * @param permission The permission to check.
     *
     * @return Permission is present in AndroidManifest.
     */
    public boolean hasPermissionInManifest(@NonNull Context context, @NonNull String permission) {
        try {
            // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
            // entries.
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            final List<String> requestedPermissions = Arrays.asList(info.requestedPermissions);

            return requestedPermissions.contains(permission);
        } catch (PackageManager.NameNotFoundException ignore) {}

        // An unknown package name reports false.
        return false;
    }

    /**
     * Register the hosting Fragment for handling permission results and rationale dialogs.
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     */
    public void register(@NonNull Fragment fragment) {
        // Removing any earlier entry first keeps one request per Fragment, so registering again
        // replaces the entry instead of adding a second one.
        unregister(fragment);
        synchronized (requests) {
            // The PermissionRequest constructor calls registerForActivityResult. A Fragment
            // accepts that only before it is started, so register must run early in the Fragment's
            // lifecycle.
            requests.add(new PermissionRequest(fragment));
        }
    }

    /**
     * Unregister the hosting Fragment from handling permission results and rationale dialogs.
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     */
    public void unregister(@NonNull Fragment fragment) {
        synchronized (requests) {
            final Iterator<PermissionRequest> requestIterator = requests.iterator();
            boolean unregistered = false;

            // The loop stops at the first match, since register keeps at most one entry per
            // Fragment.
            while (!unregistered && requestIterator.hasNext()) {
                final PermissionRequest request = requestIterator.next();
                // Fragments are held weakly, so an entry whose Fragment was collected returns null
                // here and never matches.
                if (fragment.equals(PermissionRequest.getFragment(request))) {
                    requestIterator.remove();
                    unregistered = true;
                }
            }
        }
    }

    /**
     * Search a host callback associated to the provided Fragment.
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     *
     * @return Registered callback for the provided Fragment.
     */
    @Nullable
    private PermissionRequest findRequest(@NonNull Fragment fragment) {
        synchronized (requests) {
            final Iterator<PermissionRequest> requestIterator = requests.iterator();
            PermissionRequest existingRequest = null;

            // Returns the first match, or null when the Fragment never registered.
            while (existingRequest == null && requestIterator.hasNext()) {
                final PermissionRequest request = requestIterator.next();
                if (fragment.equals(PermissionRequest.getFragment(request))) {
                    existingRequest = request;
                }
            }

            return existingRequest;
        }
    }

    /**
     * Refresh permission states for a Fragment.
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     */
    public void refreshPermissionStates(@NonNull Fragment fragment) {
        // Does nothing when the Fragment is not registered.
        final PermissionRequest request = findRequest(fragment);

        if (request != null) {
            final String[] permissions = PermissionRequest.getPermissions(request);
            final PermissionCallback callback = PermissionRequest.getCallback(request);

            // Both are cleared after every delivered result, so this reports only while a request
            // is pending, for example after the user returns from the settings screen.
            if (permissions != null && callback != null) {
                // requireActivity throws IllegalStateException if the Fragment is not attached.
                final FragmentActivity activity = fragment.requireActivity();

                // Check current permission states
                final Map<String, Boolean> results = new ArrayMap<>(permissions.length);
                for (String permission : permissions) {
                    results.put(permission, isPermissionGranted(activity, permission));
                }

                // Uses the same delivery path as a real result: the callback fires once and the
                // pending state is cleared.
                PermissionRequest.updateStates(request, results);
            }
        }
    }

    /**
     * Request a runtime permission.
     * <p>
     * No rationale dialog is displayed.
     * </p>
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     * @param permissions The requested permissions.
     * @param callback Permission request results.
     */
    public void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions,
                                   @NonNull PermissionCallback callback) {
        // With no title and no message, a permission that would need a rationale is reported with
        // its current denied state instead of prompting. The tint of 0 is then unused.
        requestPermissions(fragment, permissions, null, null, 0, callback);
    }

    /**
     * Request a runtime permission.
     * <p>
     * Rationales will be displayed if needed.
     * </p>
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     * @param permissions The requested permissions.
     * @param rationaleTitle Title for rationale dialog if needed.
     * @param rationaleMessage Message content for rationale dialog if needed.
     * @param buttonTint Tint for rationale dialog buttons.
     * @param callback Permission request results.
     */
    public void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions,
                                   @Nullable String rationaleTitle,
                                   @Nullable String rationaleMessage,
                                   @ColorInt int buttonTint,
                                   @NonNull PermissionCallback callback) {
        // Null labels and action fall back to the string resources and START_SETTINGS.
        requestPermissionsWithRationale(fragment, permissions, rationaleTitle, rationaleMessage, buttonTint,
                null, null, null, callback);
    }

    /**
     * Request a runtime permission.
     * <p>
     * Rationales will be displayed if needed.
     * </p>
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     * @param permissions The requested permissions.
     * @param rationaleTitle Title for rationale dialog if needed.
     * @param rationaleMessage Message content for rationale dialog if needed.
     * @param buttonTint Tint for rationale dialog buttons.
     * @param rationaleActionLabel Label for the positive rationale action.
     * @param ignoreActionLabel Label for the action of ignoring any further permission grant steps.
     * @param callback Permission request results.
     */
    public void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions,
                                   @Nullable String rationaleTitle,
                                   @Nullable String rationaleMessage,
                                   @ColorInt int buttonTint,
                                   @Nullable String rationaleActionLabel,
                                   @Nullable String ignoreActionLabel,
                                   @NonNull PermissionCallback callback) {
        requestPermissionsWithRationale(fragment, permissions, rationaleTitle, rationaleMessage, buttonTint,
                rationaleActionLabel, ignoreActionLabel, null, callback);
    }

    /**
     * Request a runtime permission.
     * <p>
     * Rationales will be displayed if needed.
     * </p>
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     * @param permissions The requested permissions.
     * @param rationaleTitle Title for rationale dialog if needed.
     * @param rationaleMessage Message content for rationale dialog if needed.
     * @param buttonTint Tint for rationale dialog buttons.
     * @param rationaleAction Action for relaunching the permission call or opening Setting dialog.
     * @param callback Permission request results.
     */
    public void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions,
                                   @Nullable String rationaleTitle,
                                   @Nullable String rationaleMessage,
                                   @ColorInt int buttonTint,
                                   @Nullable PermissionType rationaleAction,
                                   @NonNull PermissionCallback callback) {
        requestPermissionsWithRationale(fragment, permissions, rationaleTitle, rationaleMessage, buttonTint,
                null, null, rationaleAction, callback);
    }

    /**
     * Request a runtime permission.
     * <p>
     * Rationales will be displayed if needed.
     * </p>
     *
     * @param fragment Hosting Fragment that invokes permission requests.
     * @param permissions The requested permissions.
     * @param rationaleTitle Title for rationale dialog if needed.
     * @param rationaleMessage Message content for rationale dialog if needed.
     * @param buttonTint Tint for rationale dialog buttons.
     * @param rationaleActionLabel Label for the positive rationale action.
     * @param ignoreActionLabel Label for the action of ignoring any further permission grant steps.
     * @param rationaleAction Action for relaunching the permission call or opening Setting dialog.
     * @param callback Permission request results.
     */
    public void requestPermissionsWithRationale(@NonNull Fragment fragment, @NonNull String[] permissions,
                                                @Nullable String rationaleTitle,
                                                @Nullable String rationaleMessage,
                                                @ColorInt int buttonTint,
                                                @Nullable String rationaleActionLabel,
                                                @Nullable String ignoreActionLabel,
                                                @Nullable PermissionType rationaleAction,
                                                @NonNull PermissionCallback callback) {
        // If the Fragment was never registered, the call is ignored and the callback is never
        // invoked.
        final PermissionRequest request = findRequest(fragment);

        if (request != null) {
            // These replace any earlier pending request. The callback is held weakly, so the
            // caller must keep a strong reference until the result arrives.
            PermissionRequest.setPermissions(request, permissions);
            PermissionRequest.setCallback(request, callback);

            final FragmentActivity activity = fragment.requireActivity();

            // Check current permission states
            boolean permissionsGranted = true;
            // Holds one entry per requested permission; a duplicate permission collapses into one
            // key.
            final Map<String, Boolean> results = new ArrayMap<>(permissions.length);
            for (String permission : permissions) {
                final boolean granted = isPermissionGranted(activity, permission);
                if (!granted) {
                    permissionsGranted = false;
                }
                results.put(permission, granted);
            }

            // When every permission is already granted, the callback fires at once with all true
            // and no prompt is shown.
            if (permissionsGranted) {
                // All permissions are granted
                PermissionRequest.updateStates(request, results);
            } else {
                // Determine if a rationale should be provided
                boolean shouldShowRationale = false;
                // The loop stops at the first permission that needs a rationale. The platform
                // reports false both on the first ask and after "don't ask again", and both of
                // those cases go straight to the system prompt.
                for (String permission : permissions) {
                    shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    if (shouldShowRationale) {
                        break;
                    }
                }

                if (shouldShowRationale) {
                    // A dialog appears only when a title or a message is given. Otherwise the
                    // current states, including denials, are reported without asking the system.
                    if (rationaleTitle != null || rationaleMessage != null) {
                        // Caller labels take precedence over the
                        // "crisp_permission_button_settings" and "crisp_permission_button_ignore"
                        // string resources.
                        final String permissionText = rationaleActionLabel != null ? rationaleActionLabel :
                                activity.getString(DisplayUtils.getStringResourceId(activity,
                                "crisp_permission_button_settings"));
                        final String ignoreText = ignoreActionLabel != null ? ignoreActionLabel :
                                activity.getString(DisplayUtils.getStringResourceId(activity,
                                "crisp_permission_button_ignore"));
                        final PermissionType action = rationaleAction != null ? rationaleAction :
                                PermissionType.START_SETTINGS;
                        // The dialog is not cancelable, so it closes only through one of its two
                        // buttons.
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle(rationaleTitle)
                                .setMessage(rationaleMessage)
                                .setPositiveButton(permissionText, new im.crisp.client.internal.utils.DialogClickListener(action, activity, request, permissions))
                                .setNegativeButton(ignoreText, (dialogInterface, i) -> onRationaleDeclined(request, results, dialogInterface, i))
                                .setCancelable(false)
                                .show();

                        // Tint dialog buttons
                        final MaterialButton positiveButton = (MaterialButton) alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        // getButton returns the buttons only after show(), which is why tinting
                        // comes after it. The MaterialButton cast needs a theme that inflates
                        // Material buttons.
                        positiveButton.setTextColor(buttonTint);
                        ButtonTintHelper.applyTint(positiveButton, buttonTint);

                        final MaterialButton negativeButton = (MaterialButton) alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        negativeButton.setTextColor(buttonTint);
                        ButtonTintHelper.applyTint(negativeButton, buttonTint);
                    } else {
                        // No rationale text was given, so the states checked above are reported as
                        // they are.
                        PermissionRequest.updateStates(request, results);
                    }
                } else {
                    // The system prompt is shown, and its result arrives in onPermissionResult
                    // through the launcher.
                    PermissionRequest.getLauncher(request).launch(permissions);
                }
            }
        }
    }

    /**
     * Carries what the positive rationale button needs to run the chosen action.
     */
    private static class DialogClickListener implements DialogInterface.OnClickListener {
        private PermissionType permissionType;
        private Activity activity;
        private PermissionRequest request;
        private String[] permissions;

        public DialogClickListener(PermissionType type, Activity activity,
                                   PermissionRequest request, String[] permissions) {
            this.permissionType = type;
            this.activity = activity;
            this.request = request;
            this.permissions = permissions;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            handleRationaleClick(permissionType, activity, request, permissions, dialogInterface, i);
        }
    }

    public static void handleRationaleClick(PermissionType permissionType, Activity activity,
                                            PermissionRequest request, String[] permissions,
                                            DialogInterface dialogInterface, int i) {
        handleRationaleAction(permissionType, activity, request, permissions, dialogInterface, i);
    }

    private static void handleRationaleAction(PermissionType permissionType, Activity activity,
                                              PermissionRequest request, String[] permissions,
                                              DialogInterface dialogInterface, int i) {
        // The settings screen returns no result, so the request stays pending until a later
        // refreshPermissionStates call reports the states.
        if (permissionType == PermissionType.START_SETTINGS) {
            final Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(settingsIntent);
        } else {
            // LAUNCH_PERMISSION shows the system prompt again for the same permissions.
            PermissionRequest.getLauncher(request).launch(permissions);
        }
    }

    /**
     * Reports the states checked before the dialog was shown, so at least one of them is false.
     */
    private static void onRationaleDeclined(PermissionRequest request, Map<String, Boolean> results,
                                            DialogInterface dialogInterface, int i) {
        PermissionRequest.updateStates(request, results);
    }

    /**
     * Utility method to check if a permission is granted.
     *
     * @param context Application context.
     * @param permission The permission to test.
     *
     * @return Permission is granted.
     */
    public boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * PermissionType
     *
     * Labels the actions that can be triggered when a permission rationale prompt is needed.
     */
    public enum PermissionType {
        /**
         * Opens the app details screen in system settings.
         */
        START_SETTINGS, // Navigate to app settings to manually grant necessary permissions
        LAUNCH_PERMISSION // Launch the same permission request
    }

    /**
     * PermissionRequest
     *
     * Holds internal state associated with an incoming permission request.
     */
    public static final class PermissionRequest {
        @NonNull
        private final WeakReference<Fragment> fragmentRef;
        @NonNull
        private final ActivityResultLauncher<String[]> launcher;
        @Nullable
        private WeakReference<PermissionCallback> callbackRef;
        @Nullable
        private String[] permissions;

        /**
         * Registration happens here, so a PermissionRequest can be created only while the Fragment
         * still allows registerForActivityResult.
         */
        private PermissionRequest(@NonNull Fragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionResult);
        }

        public static Fragment getFragment(PermissionRequest request) {
            return request.getFragment();
        }

        /**
         * Delivers results computed here through the same path the launcher uses.
         */
        public static void updateStates(PermissionRequest request, Map<String, Boolean> results) {
            request.onPermissionResult(results);
        }

        public static void setCallback(PermissionRequest request, PermissionCallback callback) {
            request.setCallback(callback);
        }

        public static ActivityResultLauncher<String[]> getLauncher(PermissionRequest request) {
            return request.getLauncher();
        }

        public static void setPermissions(PermissionRequest request, String[] permissions) {
            request.setPermissions(permissions);
        }

        public static PermissionCallback getCallback(PermissionRequest request) {
            return request.getCallback();
        }

        public static String[] getPermissions(PermissionRequest request) {
            return request.getPermissions();
        }

        @Nullable
        private Fragment getFragment() {
            return fragmentRef.get();
        }

        @NonNull
        private ActivityResultLauncher<String[]> getLauncher() {
            return launcher;
        }

        @Nullable
        private PermissionCallback getCallback() {
            if (callbackRef != null) {
                return callbackRef.get();
            }
            return null;
        }

        @Nullable
        private String[] getPermissions() {
            return permissions;
        }

        private void setPermissions(@Nullable String[] permissions) {
            this.permissions = permissions;
        }

        private void setCallback(@Nullable PermissionCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        /**
         * Respond to a permission request process and transmit information to host.
         *
         * @param results Permission results to be returned to the user.
         */
        private void onPermissionResult(@NonNull Map<String, Boolean> results) {
            // If the callback has been collected, the result is dropped, but the pending state
            // below is still cleared.
            final PermissionCallback callback = getCallback();
            if (callback != null) {
                callback.onResult(results);
            }
            // Clearing both marks that no request is pending; refreshPermissionStates does nothing
            // until the next request.
            setPermissions(null);
            setCallback(null);
        }
    }

    /**
     * PermissionCallback
     *
     * Transmit the associated permission request result to host.
     */
    public interface PermissionCallback {
        void onResult(@NonNull Map<String, Boolean> results);
    }
}
