package sdk;

import com.google.gson.Gson;

/**
 * Context shared by the middleware SDK's modules: the serializer they write their models with.
 */
public final class SdkContext {

    public static final SdkContext instance = new SdkContext();

    private final Gson serializer = new Gson();

    private SdkContext() {
    }

    public Gson getSerializer() {
        return serializer;
    }
}
