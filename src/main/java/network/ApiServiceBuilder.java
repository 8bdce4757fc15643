package network;

import com.kwai.framework.model.router.RouteType;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of a named backend service on the app's zt route (its paths name /rest/zt/ from the
 * host's root).
 */
public final class ApiServiceBuilder {

    public final String name;

    public ApiServiceBuilder(String name) {
        this.name = name;
    }

    public Retrofit build() {
        return new Retrofit.Builder()
                .baseUrl(RouteType.ZT.getBaseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
