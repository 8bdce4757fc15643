package app.mlkit;

/**
 * Stateless singleton. Each call to a builds a new instance, and nothing is cached.
 */
public final class ModelManagerComponent implements xh.g_2 {
    public static final ModelManagerComponent INSTANCE = new ModelManagerComponent();

    @Override
    public final Object a(xh.d_2 container) {
        return new com.google.mlkit.common.sdkinternal.model.b_2(container.a(oi.h_2.class));
    }
}
