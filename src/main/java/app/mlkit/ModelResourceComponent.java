package app.mlkit;

import oi.i_2;

/**
 * Stateless singleton. Each call to a builds a new instance.
 */
public final class ModelResourceComponent implements xh.g_2 {
    public static final ModelResourceComponent INSTANCE = new ModelResourceComponent();

    @Override
    public final Object a(xh.d_2 container) {
        return new oi.d_2(container.e(i_2.class));
    }
}
