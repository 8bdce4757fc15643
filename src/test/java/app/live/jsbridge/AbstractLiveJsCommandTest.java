/*
 * Drives a JS bridge command end to end with stubs: a toast command, a host built as a dynamic
 * proxy that answers the bridge lookup, and a callback that collects results. When the host finds
 * no registered method, the command still succeeds with a notice. When it finds one, the command
 * decodes the JSON carried by the source into its invoker class and returns what convertResult
 * gives. Results may arrive after invoke returns, so the helper polls the main looper until one
 * shows up.
 */
package app.live.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ty.ServiceManager;

@RunWith(RobolectricTestRunner.class)
public class AbstractLiveJsCommandTest {

    /**
     * Keeps the decoded params so the test can inspect them, and always returns a success carrying
     * "shown".
     */
    static class ToastCommand extends AbstractLiveJsCommand {
        Object received;

        @Override
        public Class<?> getInvokerClass() {
            // Class the incoming JSON is decoded into before convertResult runs.
            return Params.class;
        }

        @Override
        public Object convertResult(Object data, LiveJsInvoker.LiveJsInvokerCallback context,
                Continuation<? super LiveJsCommandResult> continuation) {
            received = data;
            return LiveJsCommandResult.success("shown");
        }
    }

    static class Params {
        String text;
    }

    /**
     * Method registered on the command; in the second test the host's lookup also returns it.
     */
    static final LiveJsMethod TOAST = new LiveJsMethod() {
        @Override public String getName() { return "live"; }
        @Override public String getNamespace() { return "toast"; }
        @Override public Function0<LiveJsInvoker> getFactory() { return ToastCommand::new; }
        @Override public LiveJsScene getScene() { return LiveJsScene.ROOM; }
    };

    static final LiveJsSource SOURCE = new LiveJsSource() {
        @Override public String getSourceName() { return "live"; }
        @Override public String getSourceId() { return "toast"; }
        // The JSON that ends up decoded into Params, giving text "hi".
        @Override public String getSourceUrl() { return "{\"text\":\"hi\"}"; }
    };

    /**
     * Builds an interface proxy. findBridgeMethod returns the given value, getContext the web
     * platform, getSessionFilter a filter that accepts everything, and any other method null. A
     * null returned for a primitive return type makes the proxy throw, so only methods with
     * reference results may fall through to the default.
     */
    static <T> T proxy(Class<T> type, Object findBridgeMethod) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            switch (m.getName()) {
                case "findBridgeMethod": return findBridgeMethod;
                case "getContext": return LiveJsPlatform.WEB;
                case "getSessionFilter": return (LiveSessionFilter) method -> true;
                default: return null;
            }
        }));
    }

    static List<LiveJsCommandResultWrapper> invoke(ToastCommand command, LiveJsMethod registered) {
        LiveKrnPageHost host = proxy(LiveKrnPageHost.class, registered);
        // The service manager hands out the proxy host for any requested type; the cast throws if
        // a type the proxy does not implement is asked for.
        command.registerMethod(TOAST, new ServiceManager() {
            @Override
            public <T> T getService(Class<T> type) {
                return type.cast(host);
            }
        });
        List<LiveJsCommandResultWrapper> results = new ArrayList<>();
        command.invoke(SOURCE, new LiveJsCommandCallback() {
            @Override
            public void onResult(LiveJsCommandResultWrapper result) {
                results.add(result);
            }
        }, proxy(LiveJsInvoker.LiveJsInvokerCallback.class, null));
        // Polls up to 50 times, 20 ms apart, about one second in all, draining the main looper
        // each time and stopping as soon as a result arrives.
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return results;
    }

    @Test
    public void unregisteredMethodResolvesWithANotice() {
        // A null lookup result stands for a method the host does not have registered.
        List<LiveJsCommandResultWrapper> results = invoke(new ToastCommand(), null);
        assertEquals(1, results.size());
        assertTrue(results.get(0).success);
        assertTrue(results.get(0).jsonData.contains("command is not registered"));
    }

    @Test
    public void registeredMethodDecodesItsParamsAndRuns() {
        ToastCommand command = new ToastCommand();
        List<LiveJsCommandResultWrapper> results = invoke(command, TOAST);
        assertEquals(1, results.size());
        assertTrue(results.get(0).success);
        // convertResult ran with data decoded from the source JSON.
        assertNotNull(command.received);
        assertEquals("hi", ((Params) command.received).text);
        assertTrue(results.get(0).jsonData.contains("shown"));
    }
}
