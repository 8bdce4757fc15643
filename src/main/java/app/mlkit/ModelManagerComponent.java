/*
 * Firebase component factory that resolves MlKitContext from the container and wraps it in a new
 * ModelFileHelper on every create call.
 */
package app.mlkit;

public final class ModelManagerComponent implements com.google.firebase.components.ComponentFactory {
    public static final ModelManagerComponent INSTANCE = new ModelManagerComponent();

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        return new com.google.mlkit.common.sdkinternal.model.ModelFileHelper(container.get(com.google.mlkit.common.sdkinternal.MlKitContext.class));
    }
}
