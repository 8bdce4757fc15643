/*
 * Firebase component factory that gathers every RemoteModelManagerRegistration registered in the
 * container through setOf and hands that set to a new RemoteModelManager.
 */
package app.mlkit;

import java.util.Set;

public final class ModelSetComponent implements com.google.firebase.components.ComponentFactory {
    public static final ModelSetComponent INSTANCE = new ModelSetComponent();

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        Set set = container.setOf(com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration.class);
        return new com.google.mlkit.common.model.RemoteModelManager(set);
    }
}
