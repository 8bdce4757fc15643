package network;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Builders of plain HTTP clients, with none of the API's common parameters attached.
 */
public final class RestClient {
    private RestClient() {
    }

    public static OkHttpClient.Builder builder(Context context) {
        return new OkHttpClient.Builder();
    }
}
