/*
 * Declares eight components for ML Kit's Firebase component container, each made by a singleton
 * factory from this package once the container can supply the dependencies listed beside it.
 */
package app.mlkit;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.internal.model.zzg;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the common model-management component factories of this folder with ML Kit's
 * component container; the manifest names it under ML Kit's component discovery service.
 */
public final class MlKitCommonRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // RemoteModelManager depends on the whole set of RemoteModelManagerRegistration entries,
        // and that set includes the entry the last builder contributes through intoSetBuilder.
        // That entry and ExecutorSelector declare a provider dependency, on zzg and
        // MlKitThreadPool respectively, so their factories receive a Provider handle rather than
        // the instance itself. ModelFileHelper and zzg both require MlKitContext, and the oi.b_2
        // component requires oi.a_2, which is also declared in this list.
        return Arrays.asList(
                Component.builder(ModelFileHelper.class).add(Dependency.required(MlKitContext.class))
                        .factory(ModelManagerComponent.INSTANCE).build(),
                Component.builder(MlKitThreadPool.class).factory(LocalModelComponent.INSTANCE).build(),
                Component.builder(RemoteModelManager.class)
                        .add(Dependency.setOf(RemoteModelManager.RemoteModelManagerRegistration.class))
                        .factory(ModelSetComponent.INSTANCE).build(),
                Component.builder(ExecutorSelector.class).add(Dependency.requiredProvider(MlKitThreadPool.class))
                        .factory(ModelResourceComponent.INSTANCE).build(),
                Component.builder(oi.a_2.class).factory(CleanerComponent.INSTANCE).build(),
                Component.builder(oi.b_2.class).add(Dependency.required(oi.a_2.class))
                        .factory(ModelProviderComponent.INSTANCE).build(),
                Component.builder(zzg.class).add(Dependency.required(MlKitContext.class))
                        .factory(ModelConfigComponent.INSTANCE).build(),
                Component.intoSetBuilder(RemoteModelManager.RemoteModelManagerRegistration.class)
                        .add(Dependency.requiredProvider(zzg.class))
                        .factory(ReferenceMapComponent.INSTANCE).build());
    }
}
