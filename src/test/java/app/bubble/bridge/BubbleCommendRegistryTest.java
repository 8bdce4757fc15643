package app.bubble.bridge;

import static org.junit.Assert.assertEquals;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import testing.BridgeCalls;

@RunWith(RobolectricTestRunner.class)
public class BubbleCommendRegistryTest {

    private static BridgeCallback command(String name, String key, Object value, Function1<Object, Unit> callback) {
        for (BridgeCallback command : BubbleCommendRegistry.commends) {
            if (command.getFunctionName().equals(name)) {
                command.extra = key;
                command.value = value;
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
        assertEquals(Arrays.asList("observe", "query", "notify", "remove", "clear", "update"), names);

        List<Object> heard = new ArrayList<>();
        Function1<Object, Unit> observer = value -> {
            heard.add(value);
            return Unit.INSTANCE;
        };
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

        assertEquals(Arrays.asList("shown", null), heard);
        assertEquals(Arrays.asList("shown", null), answers);
    }

    @Test
    public void aPageStoresAndReadsABubbleValueThroughTheBridge() {
        BridgeCalls page = new BridgeCalls("KBubbleTkBridge");
        page.call(RuntimeEnvironment.getApplication(), "update", "{\"extra\":\"guide\",\"value\":\"seen\"}");
        assertEquals("\"seen\"", page.call(RuntimeEnvironment.getApplication(), "query", "{\"extra\":\"guide\"}"));
    }
}
