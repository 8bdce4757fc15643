package app.network;

/**
 * Names the registration of the response adapters in GsonRegistry, for the patch hook.
 */
public final class ResponseAdapterRegistration {

    private ResponseAdapterRegistration() {
    }
}
