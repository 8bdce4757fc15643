package app.mlkit;

import java.util.Set;

/**
 * Stateless singleton. Each call wraps the container's current set in a new object.
 */
public final class ModelSetComponent implements xh.g_2 {
    public static final ModelSetComponent INSTANCE = new ModelSetComponent();

    @Override
    public final Object a(xh.d_2 container) {
        Set set = container.d(ni.e_2.a_2.class);
        return new ni.e_2(set);
    }
}
