/*
 * Tests PluginTaskLoader and PluginInstallInterceptor. The loader takes its plugin names from the
 * task's result: a result of "p1" gives the single-name list ["p1"], and a task with no result
 * makes the constructor throw a NullPointerException with the message "task.data is null.". The
 * interceptor test checks that beforeLoad passes the plugin name on to suspendInterceptor.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.task.Task2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.install.PluginInstallInterceptor;

@RunWith(RobolectricTestRunner.class)
public class PluginTaskLoaderTest {

    @Test
    public void theTaskResultNamesThePluginsAndANullResultThrows() {
        Task2<String> task = new Task2<>();
        task.result = "p1";
        assertEquals(Collections.singletonList("p1"), new PluginTaskLoader<>(task).getPluginNames());
        try {
            // A new Task2 whose result was never set must fail right in the constructor; fail() is
            // reached only if no exception is thrown.
            new PluginTaskLoader<>(new Task2<String>());
            fail();
        } catch (NullPointerException e) {
            assertEquals("task.data is null.", e.getMessage());
        }
    }

    @Test
    public void theHostsBeforeLoadRunsTheSuspendingInterceptor() {
        List<String> seen = new ArrayList<>();
        PluginInstallInterceptor interceptor = new PluginInstallInterceptor() {
            @Override
            public Object suspendInterceptor(String pluginName, Continuation<? super Unit> continuation) {
                seen.add(pluginName);
                // Returning Unit.INSTANCE instead of the coroutine suspension marker completes the
                // suspending call at once. That lets beforeLoad return with the name already
                // recorded.
                return Unit.INSTANCE;
            }
        };
        interceptor.beforeLoad("p1");
        assertEquals(Collections.singletonList("p1"), seen);
    }
}
