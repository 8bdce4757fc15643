package app.mlkit;

/**
 * Stateless singleton. Each call to a builds a new instance.
 */
public final class ModelProviderComponent implements xh.g_2 {
    public static final ModelProviderComponent INSTANCE = new ModelProviderComponent();

    @Override
    public final Object a(xh.d_2 container) {
        return new oi.b_2(container.a(oi.a_2.class));
    }
}
