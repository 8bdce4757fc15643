package app.krn.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kuaishou.krn.jsexecutor.JsExecutorType;

import io.reactivex.observers.TestObserver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A JS engine carried by Dva plugins: ready only when every plugin is, prepared by installing them. */
@RunWith(RobolectricTestRunner.class)
public class DvaLibraryProviderTest {

    @Test
    public void readyOnlyWithEveryPluginAndPrepareInstallsThem() {
        DvaLibraryProvider none = new DvaLibraryProvider(JsExecutorType.V8_JIT, Collections.emptyList(), true);
        assertTrue(none.isInstalled());
        assertTrue(none.isPreloadReady());
        // The install task answers on the main thread.
        TestObserver<Boolean> ready = none.prepare(true).test();
        shadowOf(Looper.getMainLooper()).idle();
        ready.assertValue(true);

        DvaLibraryProvider v8 = new DvaLibraryProvider(JsExecutorType.V8_JIT, Collections.singletonList("krn_v8_jit"), true);
        assertFalse(v8.isInstalled());
        assertFalse(v8.isPreloadReady());
        // No plugin server here: the install fails and the prepare reports it.
        TestObserver<Boolean> failed = v8.prepare(false).test();
        shadowOf(Looper.getMainLooper()).idle();
        failed.assertError(java.io.IOException.class);
    }
}
