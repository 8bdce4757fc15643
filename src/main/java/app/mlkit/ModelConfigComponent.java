package app.mlkit;

/**
 * Stateless singleton. Each call to a builds a new instance.
 */
public final class ModelConfigComponent implements xh.g_2 {
    public static final ModelConfigComponent INSTANCE = new ModelConfigComponent();

    @Override
    public final Object a(xh.d_2 container) {
        return new mi.h_2(container.a(oi.h_2.class));
    }
}
