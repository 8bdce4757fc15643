package app.reminder;

/**
 * Names the registration of the reminder moment serializer in GsonRegistry, for the patch hook.
 */
public final class CacheStats {

    private CacheStats() {
    }
}
