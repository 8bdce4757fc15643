/*
 * Checks that the ML Kit context, started on the test application, builds a ModelFileHelper
 * through its registered components and keeps one helper per context. ModelManagerComponent's
 * factory, called directly, hands back a new helper on every create call. containerOf adapts the
 * context to the Firebase ComponentContainer interface so the factory can be called outside the
 * context's own lookup.
 */
package app.mlkit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelManagerComponentTest {
    @Test
    public void discoveredRegistrarBuildsModelComponents() {
        MlKitContext context = MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        ModelFileHelper helper = context.get(ModelFileHelper.class);
        assertNotNull(helper);
        // A second lookup returns the identical object, so the context holds one helper instead of
        // calling the factory again for each lookup.
        assertSame(helper, context.get(ModelFileHelper.class));
        // The factory itself builds a fresh helper on each call.
        assertNotSame(ModelManagerComponent.INSTANCE.create(containerOf(context)),
                ModelManagerComponent.INSTANCE.create(containerOf(context)));
        assertNotNull(context.get(oi.b_2.class).a);
    }

    /**
     * Only get and getProvider are backed, both by a lookup in the ML Kit context. The deferred
     * and set lookups throw, so a factory that asks for them makes this test fail.
     */
    private static com.google.firebase.components.ComponentContainer containerOf(MlKitContext context) {
        return new com.google.firebase.components.ComponentContainer() {
            public <T> T get(Class<T> type) { return context.get(type); }
            public <T> com.google.firebase.inject.Provider<T> getProvider(Class<T> type) { return () -> context.get(type); }
            public <T> com.google.firebase.inject.Deferred<T> getDeferred(Class<T> type) { throw new UnsupportedOperationException(); }
            public <T> java.util.Set<T> setOf(Class<T> type) { throw new UnsupportedOperationException(); }
            public <T> com.google.firebase.inject.Provider<java.util.Set<T>> setOfProvider(Class<T> type) { throw new UnsupportedOperationException(); }
        };
    }
}
