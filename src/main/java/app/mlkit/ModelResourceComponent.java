/*
 * Firebase component factory that builds an ExecutorSelector from a Provider of MlKitThreadPool
 * rather than a pool instance, so no pool is resolved while create runs.
 */
package app.mlkit;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

public final class ModelResourceComponent implements com.google.firebase.components.ComponentFactory {
    public static final ModelResourceComponent INSTANCE = new ModelResourceComponent();

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        return new com.google.mlkit.common.sdkinternal.ExecutorSelector(container.getProvider(MlKitThreadPool.class));
    }
}
