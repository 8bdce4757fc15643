package userext;

/**
 * Holder of the user-to-JSON conversions that callers inline (JSON of a user for storage); only
 * its class is referenced, as their hook key.
 */
public final class UserFeedExt {
    private UserFeedExt() {
    }
}
