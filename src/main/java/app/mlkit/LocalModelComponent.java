package app.mlkit;

import oi.i_2;

/**
 * Stateless singleton. Each call to a returns a new instance.
 */
public final class LocalModelComponent implements xh.g_2 {
    public static final LocalModelComponent INSTANCE = new LocalModelComponent();

    @Override
    public final Object a(xh.d_2 container) {
        return new i_2();
    }
}
