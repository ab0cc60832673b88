/*
 * Retrofit endpoints relative to the settings base URL. The website ID fills the path segment, the
 * prelude sits under its own subpath, and each request also carries one query argument.
 */
package im.crisp.client.internal.settings;

import im.crisp.client.internal.model.PreludeResponse;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SettingsService {

    @GET("{WEBSITE_ID}/")
    Call<SettingsEvent> getSettings(@Path("WEBSITE_ID") String websiteId,
                                    @Query("") long timestamp);

    @GET("{WEBSITE_ID}/prelude/")
    Call<PreludeResponse> getPrelude(@Path("WEBSITE_ID") String websiteId,
                                     @Query("") String appInfo);

}
