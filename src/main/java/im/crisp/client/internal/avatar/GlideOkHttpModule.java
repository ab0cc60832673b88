/*
 * Builds one OkHttp client and registers it with Glide through HttpClientLoaderFactory, so Glide's
 * network image loads can use that client.
 */
package im.crisp.client.internal.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.util.concurrent.TimeUnit;

import glidemodule.BaseGlideModule;

import httploader.HttpClientLoaderFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class GlideOkHttpModule extends BaseGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        // OkHttp client with a larger connection pool for Glide image loads
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Keeps up to 100 idle connections, and closes each one after 3 seconds without use.
        httpClientBuilder.connectionPool(new ConnectionPool(100, 3, TimeUnit.SECONDS));
        OkHttpClient httpClient = httpClientBuilder.build();
        // The factory wraps the single client built just above, so every load it serves shares
        // that one pool.
        registry.OooOO0o(new HttpClientLoaderFactory(httpClient));
    }

}
