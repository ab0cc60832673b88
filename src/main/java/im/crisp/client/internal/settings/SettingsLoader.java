/*
 * Loads the website's chat settings through two chained asynchronous Retrofit requests. The
 * prelude request, keyed by the slug from NetworkUtils, must report an enabled socket and a socket
 * URL. Its buster value then becomes the timestamp of the settings request for the same website.
 * Every path ends in either one onSettingsLoaded or one onError call on the listener, delivered on
 * Retrofit's callback executor, except an invalid website ID, which fails synchronously on the
 * caller's thread. Both requests share one lazily built service, whose client carries the offline
 * check and logging.
 */
package im.crisp.client.internal.settings;

import androidx.annotation.NonNull;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.error.EmptyResponseException;
import im.crisp.client.internal.error.RequestFailureException;
import im.crisp.client.internal.error.SocketDisabledException;
import im.crisp.client.internal.error.WebsiteIdException;
import im.crisp.client.internal.http.NetworkUtils;
import im.crisp.client.internal.json.GsonHolder;
import im.crisp.client.internal.model.PreludeResponse;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.session.AppInfo;

import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.internal.EverythingIsNonNull;

public final class SettingsLoader {

    public interface SettingsListener {
        void onSettingsLoaded(SettingsEvent event);

        void onError(Throwable error);
    }

    private final static String TAG = "CrispSettingsREST";

    // A setting (system property crisp.settings.url) points the loader at another service, e.g. a local one
    private final static String BASE_URL = System.getProperty("crisp.settings.url", "https://settings.crisp.chat/client/website/");

    /**
     * Created by getService on first use and reused for every later request.
     */
    private static SettingsService service;

    private static SettingsService getService() {
        if (service == null) {
            // Gson from GsonHolder parses the response bodies into PreludeResponse and
            // SettingsEvent.
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(NetworkUtils.createHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GsonHolder.getGson()))
                    .build()
                    .create(SettingsService.class);
        }
        return service;
    }

    public static void loadPrelude(@NonNull SettingsListener listener) {
        try {
            fetchPrelude(NetworkUtils.getWebsiteSlug(), listener);
        } catch (WebsiteIdException e) {
            // No request is sent when the website ID cannot be turned into a slug.
            listener.onError(e);
        }
    }

    /**
     * Skips the prelude, so the caller must supply the timestamp and socket URL that the prelude
     * would have provided.
     */
    public static void loadSettings(String websiteId, long timestamp,
                                    URL socketUrl, SettingsListener listener) {
        fetchSettings(websiteId, timestamp, socketUrl, listener);
    }

    private static void fetchPrelude(final String websiteId,
                                     final SettingsListener listener) {
        Crisp.log(Logger.Level.DEBUG, TAG, "Loading prelude.");
        String appInfo = AppInfo.getPreludeQuery();
        Call<PreludeResponse> request = getService().getPrelude(websiteId, appInfo);
        request.enqueue(new Callback<PreludeResponse>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<PreludeResponse> call,
                                   Response<PreludeResponse> response) {
                // A non-2xx prelude reply is reported with the same exception as a disabled
                // socket, so listeners cannot tell the two apart.
                if (!response.isSuccessful()) {
                    listener.onError(new SocketDisabledException("Socket disabled"));
                    return;
                }
                PreludeResponse preludeResponse = response.body();
                if (preludeResponse == null || !preludeResponse.isSocketEnabled()) {
                    listener.onError(new SocketDisabledException("Socket disabled"));
                } else {
                    URL socketUrl = preludeResponse.getSocketUrl();
                    if (socketUrl == null) {
                        listener.onError(new SocketDisabledException("Socket disabled"));
                    } else {
                        // The buster becomes the settings request's timestamp query value.
                        long timestamp = preludeResponse.getBuster();
                        loadSettings(websiteId, timestamp, socketUrl, listener);
                    }
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<PreludeResponse> call, Throwable t) {
                // Transport failures, including the offline IOException thrown by
                // NetworkInterceptor, arrive here wrapped in RequestFailureException.
                listener.onError(new RequestFailureException(t));
            }
        });
    }

    private static void fetchSettings(final String websiteId, long timestamp,
                                      @NonNull final URL socketUrl,
                                      final SettingsListener listener) {
        Crisp.log(Logger.Level.DEBUG, TAG, "Loading settings.");
        Call<SettingsEvent> request = getService().getSettings(websiteId, timestamp);
        request.enqueue(new Callback<SettingsEvent>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<SettingsEvent> call,
                                   Response<SettingsEvent> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx settings reply is reported the same way as an empty body.
                    listener.onError(new EmptyResponseException("Empty response"));
                    return;
                }
                SettingsEvent event = response.body();
                if (event != null) {
                    // The website ID and socket URL come from the prelude step, not from the
                    // settings body, so they are attached here; resetSettings runs before the
                    // listener sees the event.
                    event.setWebsiteId(websiteId);
                    event.setSocketUrl(socketUrl);
                    event.resetSettings();
                    listener.onSettingsLoaded(event);
                } else {
                    listener.onError(new EmptyResponseException("Empty response"));
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<SettingsEvent> call, Throwable t) {
                listener.onError(new RequestFailureException(t));
            }
        });
    }
}
