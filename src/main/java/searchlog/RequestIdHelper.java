package searchlog;

/**
 * Builds search request ids; app.search.RequestIdGenerator holds the building itself and offers
 * this class's patch key "1" before it runs.
 */
public final class RequestIdHelper {
    private RequestIdHelper() {
    }
}
