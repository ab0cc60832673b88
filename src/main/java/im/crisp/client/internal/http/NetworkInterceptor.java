/*
 * Fails each OkHttp request early, before it reaches the network, whenever NetworkUtils reports
 * the device offline.
 */
package im.crisp.client.internal.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return NetworkUtils.intercept(chain);
    }
}
