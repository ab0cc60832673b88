/*
 * Static network helpers shared by the HTTP layer. createHttpClient builds OkHttp clients whose
 * network interceptor throws before any traffic while offline, and which log through Crisp at the
 * SDK's HTTP log level. getWebsiteSlug derives a path-safe slug from the session's website ID and
 * caches it until that ID changes. registerCallback installs one platform NetworkCallback whose
 * onAvailable and onLost events fan out to every registered ConnectivityListener. All state is
 * static and process-wide, so events reach listeners only after registerCallback has run and stop
 * after unregisterCallback.
 */
package im.crisp.client.internal.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.error.WebsiteIdException;
import im.crisp.client.internal.cache.SessionStore;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Interceptor.Chain;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

public final class NetworkUtils {

    private final static String BASE_URL = "https://crisp.chat/";

    /**
     * Read and written only inside synchronized static methods, so add, remove and notify never
     * interleave; addListener keeps each listener in it at most once.
     */
    private static final ArrayList<ConnectivityListener> listeners = new ArrayList<>();

    /**
     * Cached result of getWebsiteSlug, valid only for the ID stored in lastWebsiteId; both are
     * written together and only after a successful parse.
     */
    private static String websiteSlug;
    private static String lastWebsiteId;
    /**
     * Non-null exactly while a callback registered by registerCallback is installed; the two
     * register methods use it as their flag.
     */
    private static NetworkCallback networkCallback;

    public static Response intercept(Chain chain) throws IOException {
        return proceedIfConnected(chain);
    }

    private static Response proceedIfConnected(Chain chain) throws IOException {
        // Throwing an IOException makes OkHttp fail the call like any transport error, so Retrofit
        // callers see it in onFailure.
        if (!isOnline()) {
            throw new IOException("No network connectivity");
        }
        Request request = chain.request();
        return chain.proceed(request);
    }

    public static void logInfo(String message) {
        writeLog(message);
    }

    public static void dispatchAvailable() {
        notifyAvailable();
    }

    public static void dispatchLost() {
        notifyLost();
    }

    /**
     * Each call builds a new client. The offline check is a network interceptor, so it runs for
     * every network request, including follow-ups, while logging is an application interceptor and
     * runs once per call.
     */
    public static OkHttpClient createHttpClient() {
        NetworkInterceptor networkInterceptor = new NetworkInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(networkInterceptor);
        Level logLevel = Crisp.getLogLevel().toHttpLevel();
        // At Level.NONE no logging interceptor is added at all, rather than one that logs nothing.
        if (logLevel != Level.NONE) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
                logInfo(message);
            });
            loggingInterceptor.setLevel(logLevel);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    private static void writeLog(String message) {
        Crisp.log(Logger.Level.INFO, "Crisp", message);
    }

    public static String getWebsiteSlug() throws WebsiteIdException {
        SessionStore sessionStore = SessionStore.getInstance();
        final String websiteId = sessionStore.getWebsiteId();
        // Recomputes when nothing is cached yet or the session now holds a different ID; otherwise
        // the cached slug is returned without parsing.
        if (websiteSlug == null || !websiteId.equals(lastWebsiteId)) {
            // Normalizes the website ID through URL parsing and keeps its last path segment
            try {
                URL url = new URL(BASE_URL + websiteId);
                // The multi-argument URI constructor quotes illegal characters and drops the query
                // and fragment that URL parsing split off. For example, an ID of "abc?x=1" yields
                // the path "/abc".
                URI uri = new URI(url.getProtocol(), url.getHost(), url.getPath(), null);
                URL slug = uri.toURL();
                // Path "/abc" splits into "" and "abc", and the last part is kept. Split drops
                // trailing empty strings, so "abc/" also gives "abc", and "a/b" gives "b".
                String[] parts = slug.getPath().split("/");
                websiteSlug = parts[parts.length - 1];
                lastWebsiteId = websiteId;
            } catch (MalformedURLException | URISyntaxException e) {
                // On failure the cache and lastWebsiteId are left as they were, so the next call
                // parses again.
                throw new WebsiteIdException("Invalid WebsiteID", e);
            }
        }
        return websiteSlug;
    }

    /**
     * Runs on whatever thread the platform delivers the NetworkCallback event on, holding the
     * class lock for the whole loop.
     */
    private static synchronized void notifyAvailable() {
        for (ConnectivityListener listener: listeners) {
            listener.onAvailable2();
        }
    }

    private static synchronized void notifyLost() {
        for (ConnectivityListener listener: listeners) {
            listener.onLost2();
        }
    }

    /**
     * Duplicates are detected with equals; a second add returns false and leaves the list
     * unchanged.
     */
    public static synchronized boolean addListener(ConnectivityListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    /**
     * Returns false when the listener was never added or was already removed.
     */
    public static synchronized boolean removeListener(ConnectivityListener listener) {
        if (!listeners.contains(listener)) {
            return false;
        }
        return listeners.remove(listener);
    }

    public static boolean isOnline() {
        return isNetworkAvailable(null);
    }

    /**
     * Returns false when neither the given context nor Crisp.getContext() is available, and when
     * the platform throws SecurityException, such as when network-state permission is missing.
     */
    public static boolean isNetworkAvailable(@Nullable Context context) {
        if (context == null) {
            context = Crisp.getContext();
        }
        if (context != null) {
            try {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // On Q and above, the active network counts only if it has a cellular, Wi-Fi or
                // Ethernet transport; any other transport alone counts as offline.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    final NetworkCapabilities capabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    return capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                } else {
                    NetworkInfo activeNetwork;
                    if ((activeNetwork = connectivityManager.getActiveNetworkInfo()) == null) {
                        return false;
                    }
                    // Below Q, a network that is still connecting already counts as online.
                    return activeNetwork.isConnectedOrConnecting();
                }
            } catch (SecurityException e) {
                return false;
            }
        }
        return false;
    }

    public static void registerCallback(@NonNull Context context) {
        // Later calls do nothing while a callback is installed, so repeated registration cannot
        // double the events.
        if (networkCallback == null) {
            networkCallback = new NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    NetworkUtils.dispatchAvailable();
                }
                @Override
                public void onLost(@NonNull Network network) {
                    NetworkUtils.dispatchLost();
                }
            };
            // Built with no added criteria. The platform reports onAvailable and onLost per
            // network, so listeners can get onLost for one network while another stays up.
            NetworkRequest request = new NetworkRequest.Builder().build();
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    public static void unregisterCallback(@NonNull Context context) {
        if (networkCallback != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // Cleared only after unregistering, so a later registerCallback installs a fresh
            // callback.
            networkCallback = null;
        }
    }

    public interface ConnectivityListener {

        void onAvailable2();

        void onLost2();

    }

}
