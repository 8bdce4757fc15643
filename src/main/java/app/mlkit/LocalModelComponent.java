/*
 * Firebase component factory that returns a new MlKitThreadPool on every create call, ignoring the
 * container.
 */
package app.mlkit;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

public final class LocalModelComponent implements com.google.firebase.components.ComponentFactory {
    public static final LocalModelComponent INSTANCE = new LocalModelComponent();

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        return new MlKitThreadPool();
    }
}
