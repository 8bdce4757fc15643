package v;

/**
 * Stand-in for a contract of the native network stack (its native library is not available):
 * answers a state code.
 */
public interface CacheStats {
    int getState();
}
