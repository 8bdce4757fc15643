/*
 * Firebase component factory that resolves the container's oi.a_2 instance and passes it to a new
 * oi.b_2 on every call.
 */
package app.mlkit;

public final class ModelProviderComponent implements com.google.firebase.components.ComponentFactory {
    public static final ModelProviderComponent INSTANCE = new ModelProviderComponent();

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        return new oi.b_2(container.get(oi.a_2.class));
    }
}
