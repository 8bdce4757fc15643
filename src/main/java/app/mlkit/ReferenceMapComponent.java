/*
 * Firebase component factory returning a RemoteModelManagerRegistration that pairs
 * CustomRemoteModel.class with a Provider of zzg, the type of object ModelSetComponent collects
 * through setOf.
 */
package app.mlkit;

public final class ReferenceMapComponent implements com.google.firebase.components.ComponentFactory {
    public static final ReferenceMapComponent INSTANCE = new ReferenceMapComponent();

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        return new com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration(com.google.mlkit.common.model.CustomRemoteModel.class, (com.google.firebase.inject.Provider) container.getProvider(com.google.mlkit.common.internal.model.zzg.class));
    }
}
