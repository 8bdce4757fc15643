package request;

/**
 * Told of each network request that a KRN page makes.
 */
public interface KrnRequestListener {
    void onRequest(String url);
}
