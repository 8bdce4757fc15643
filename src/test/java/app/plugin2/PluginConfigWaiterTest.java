/*
 * Checks how a sub-process waits for the main process's plugin config. Here the interceptor's
 * waitMainProcessInit emits one value without error. A PluginConfigWaiter pointed at a provider
 * URI that nothing answers fails its Single with a message reporting a null type.
 */
package app.plugin2;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.kwai.framework.plugin.usecase.PluginConfigReadyInterceptor;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginConfigWaiterTest {

    @Test
    public void subProcessWaitsForTheMainProcessProvider() {
        PluginConfigReadyInterceptor interceptor = new PluginConfigReadyInterceptor(RuntimeEnvironment.getApplication());
        interceptor.waitMainProcessInit().test().assertValueCount(1).assertNoErrors();

        // Single.create runs the waiter when test() subscribes, and the failure is already
        // recorded when the next lines check it.
        TestObserver<Object> missing = Single.create(new PluginConfigWaiter(interceptor, Uri.parse("content://no.such.provider")))
                .test();
        missing.assertNoValues();
        assertEquals("waitMainProcessInit get type failed! type=null", missing.errors().get(0).getMessage());
    }
}
