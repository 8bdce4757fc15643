package app.mlkit;

/**
 * Stateless singleton. Each call to a builds a new instance.
 */
public final class ReferenceMapComponent implements xh.g_2 {
    public static final ReferenceMapComponent INSTANCE = new ReferenceMapComponent();

    @Override
    public final Object a(xh.d_2 container) {
        return new ni.e_2.a_2(ni.a_2.class, container.e(mi.h_2.class));
    }
}
