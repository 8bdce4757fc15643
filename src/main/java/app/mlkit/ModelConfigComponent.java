/*
 * Firebase component factory that resolves MlKitContext from the container and passes it to a new
 * com.google.mlkit.common.internal.model.zzg on every call.
 */
package app.mlkit;

public final class ModelConfigComponent implements com.google.firebase.components.ComponentFactory {
    public static final ModelConfigComponent INSTANCE = new ModelConfigComponent();

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        return new com.google.mlkit.common.internal.model.zzg(container.get(com.google.mlkit.common.sdkinternal.MlKitContext.class));
    }
}
