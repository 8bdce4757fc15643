package krnprovider;

/**
 * The provider of the app's services to KRN; one is registered at start-up.
 */
public final class KrnProviderRegistry {
    private static Object provider;

    private KrnProviderRegistry() {
    }

    public static boolean isRegistered() {
        return provider != null;
    }

    public static void register(Object newProvider) {
        provider = newProvider;
    }
}
