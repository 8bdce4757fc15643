/*
 * Tests the bubble bridge's six commands, which share one store of values keyed by an extra
 * string. The first test drives the registry's command objects directly. It sets each command's
 * key, value and callback, then runs it, so an observer hears updates and removals and a query
 * reads back the value. The second test sends the commands from two web pages opened by one
 * YodaIntentProvider. It checks that a page observing a key is called back with a later update
 * from the other page, even after a garbage collection has run.
 */
package app.bubble.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yoda.YodaIntentProvider;

@RunWith(RobolectricTestRunner.class)
public class BubbleCommendRegistryTest {

    /**
     * Finds the registered command by function name and overwrites its fields, so the same shared
     * object is reconfigured on each use. An unknown name fails the test.
     */
    private static BridgeCallback command(String name, String key, Object value, Function1<Object, Unit> callback) {
        for (BridgeCallback command : BubbleCommendRegistry.commends) {
            if (command.getFunctionName().equals(name)) {
                command.extra = key;
                command.value = value;
                // The command holds the callback only through a WeakReference, so the caller must
                // keep the lambda reachable itself, as the locals below do.
                command.callback = callback == null ? null : new WeakReference<>(callback);
                return command;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void theSixCommandsShareOneStoreAndObserversHearUpdatesAndRemovals() {
        List<String> names = new ArrayList<>();
        for (BridgeCallback command : BubbleCommendRegistry.INSTANCE.commends) {
            names.add(command.getFunctionName());
        }
        // The registry lists exactly these six commands, in this order.
        assertEquals(Arrays.asList("observe", "query", "notify", "remove", "clear", "update"), names);

        List<Object> heard = new ArrayList<>();
        Function1<Object, Unit> observer = value -> {
            heard.add(value);
            return Unit.INSTANCE;
        };
        // Registers the observer for key tip; the update and remove below each call it once.
        command("observe", "tip", null, observer).execute();
        command("update", "tip", "shown", null).execute();
        List<Object> answers = new ArrayList<>();
        Function1<Object, Unit> answer = value -> {
            answers.add(value);
            return Unit.INSTANCE;
        };
        command("query", "tip", null, answer).execute();
        command("remove", "tip", null, null).execute();
        command("query", "tip", null, answer).execute();

        // The observer hears shown from the update and then null from the remove.
        assertEquals(Arrays.asList("shown", null), heard);
        // A query after the remove answers null, so remove clears the stored value as well as
        // notifying observers.
        assertEquals(Arrays.asList("shown", null), answers);
    }

    /**
     * Opens a web view activity for the page URL with the provider's intent and returns its web
     * view.
     */
    private static YodaBaseWebView webPage(YodaIntentProvider provider) {
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                provider.buildIntent(RuntimeEnvironment.getApplication(), "https://shop.example/guide", null)).setup().get();
        return activity.getWebViewFragment().getWebView();
    }

    /** Calls the bubble command from the page with the command's name as the callback id. */
    private static void call(YodaBaseWebView page, String command, String params) {
        ((YodaJavascriptBridge) shadowOf(page).getJavascriptInterface(YodaBaseWebView.BRIDGE_NAME))
                .callAsync("KBubbleTkBridge", command, params, command);
        // The bridge answers on the main thread, so the looper is run before the page's last
        // script is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anObservingPageHearsAnUpdateAfterAGarbageCollectionAndEveryCommandAnswersItsPage() {
        YodaIntentProvider provider = new YodaIntentProvider();
        // Runs the provider's start-up module so the bubble bridge is registered before the pages
        // call it.
        provider.createInitModule().execute();
        YodaBaseWebView observing = webPage(provider);
        YodaBaseWebView updating = webPage(provider);
        call(observing, "observe", "{\"extra\":\"newGuide\"}");
        // Keeps calling System.gc() until a weak reference to a fresh object is cleared, which
        // proves a collection has run before the update.
        for (WeakReference<Object> probe = new WeakReference<>(new Object()); probe.get() != null; ) {
            System.gc();
        }

        call(updating, "update", "{\"extra\":\"newGuide\",\"value\":\"shown\"}");
        // The observing page, not the updating one, gets the update through its observe callback
        // id, with result 1 and the new value.
        assertEquals("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('observe', {\"result\":1,\"data\":\"shown\"})",
                shadowOf(observing).getLastEvaluatedJavascript());
        // Each remaining command, called from the updating page, answers that page with result 1
        // under its own name as the callback id.
        for (String command : new String[]{"update", "query", "notify", "remove", "clear"}) {
            call(updating, command, "{\"extra\":\"newGuide\"}");
            assertTrue(shadowOf(updating).getLastEvaluatedJavascript().contains("__yodaBridgeCallback__('" + command + "', {\"result\":1"));
        }
    }
}
