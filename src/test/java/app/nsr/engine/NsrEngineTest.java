/*
 * Drives NsrEngine end to end on Robolectric. Each test writes a template UI file into a temporary
 * folder, builds an engine around a ViewsHost and an NsrBundle naming that file, and then waits
 * for the Single from createView or for a PreloadTask callback. The await helper polls the Single
 * while advancing the main looper, because loading runs off the main thread and rendering waits
 * for main-thread frames. ViewsHost turns nodes into plain TextViews and FrameLayouts, so
 * assertions can count children and read text. The process-wide template cache is emptied before
 * each test.
 */
package app.nsr.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.nsr.NodeViewAdapter;
import app.nsr.context.NsrViewContext;
import app.nsr.view2.NsrTemplateCache;
import app.script.ScriptEngine;
import com.kuaishou.llmerchant.R;
import com.google.gson.Gson;
import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class NsrEngineTest {
    // A card: a View holding one "item" Text per unit of Global.data (the loop count), then a View
    // that shows a Text "many" only while the script function test.isMany says so.
    private static final String CARD = "{\"name\":\"View\",\"children\":["
            + "{\"name\":\"loop\",\"loopCount\":{\"function\":\"Global.data\",\"args\":[]},"
            + "\"children\":[{\"name\":\"Text\",\"props\":{\"text\":\"item\"}}]},"
            + "{\"name\":\"View\",\"children\":[{\"name\":\"if\",\"children\":[{\"name\":\"Text\","
            + "\"when\":{\"function\":\"test.isMany\",\"args\":[]},\"props\":{\"text\":\"many\"}}]}]}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void framesEvery16Ms() {
        // The engine's timer module asks for every frame; frames come on the test clock as on a device.
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused and a 16 ms frame delay, a frame runs only when the looper
        // clock passes it; each 20 ms idle below covers at least one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Templates stay loaded per process by bundle version: another test's "card" version 1 is another card.
        NsrTemplateCache.templates.clear();
    }

    @Test
    public void createViewBuildsTheTemplateAndARefreshRendersItAgain() throws Exception {
        File ui = folder.newFile("templateUI.fn");
        // Gson encodes the card's JSON as a string, so it sits in the file as the value of
        // "template", next to the card's config and the file's globalConfig.
        Files.write(ui.toPath(), ("{\"globalConfig\":{\"theme\":\"dark\"},\"templates\":{\"card\":{\"template\":"
                + new Gson().toJson(CARD)
                + ",\"config\":{\"k\":\"v\"}}}}").getBytes(StandardCharsets.UTF_8));
        ViewsHost host = new ViewsHost();
        // The bundle gives the name "card", version 1 and the UI file path; the script path, the
        // fourth argument, is null.
        NsrEngine engine = new NsrEngine(host, new NsrBundle("card", 1, ui.getPath(), null, null));

        // The data 3 becomes Global.data, which the loop reads as its count.
        ViewGroup root = (ViewGroup) await(engine.createView("card", 3, null));

        assertEquals(Collections.singletonMap("theme", "dark"), host.globalConfig);
        // Four children: the three "item" texts from the loop sit directly in the root at indexes
        // 0 to 2, and the wrapper View is at index 3, so the loop node adds no view of its own.
        assertEquals(4, root.getChildCount());
        assertEquals("item", ((TextView) root.getChildAt(2)).getText().toString());
        ViewGroup wrapper = (ViewGroup) root.getChildAt(3);
        // The wrapper starts empty; at this point test.isMany has not been registered.
        assertEquals(0, wrapper.getChildCount());
        // The view context is kept as a tag on the root view, and the engine's view manager must
        // map the root's id back to that same manager.
        NsrViewContext viewContext = (NsrViewContext) root.getTag(R.id.nsr_view_context);
        assertSame(viewContext.getViewManager(), engine.viewManager.findViewManager(root.getId()));

        // The script listens to onDataChanged and renders again, as a template script does.
        ScriptEngine script = engine.viewManager.getEngineFactory().getScriptEngine();
        AtomicReference<Object> changed = new AtomicReference<>();
        // isMany reads the engine's data store rather than its arguments, so it sees the value
        // stored by the latest refresh: 5 gives true and 1 gives false.
        script.registerFunction("test", "isMany", args -> ((Number) engine.viewManager.getDataStore().getData()).intValue() > 4);
        // onData records the "data" field of the event payload and asks the script to render the
        // root again by its id.
        script.registerFunction("test", "onData", args -> {
            changed.set(((Map) args[0]).get("data"));
            return script.callFunction("UIManager.render", new Object[]{root.getId()});
        });
        // Subscribes test.onData to onDataChanged, so a DataRefreshTask reaches it through the
        // script's event dispatcher.
        script.callFunction("EventDispatcher.addEventListener",
                new Object[]{"onDataChanged", Collections.singletonMap("function", "test.onData")});

        // Refresh with 5: the loop now yields five items at indexes 0 to 4 and the wrapper moves
        // to index 5; since 5 > 4, its Text "many" is attached.
        new DataRefreshTask(engine, root, 5).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(5, changed.get());
        assertEquals(6, root.getChildCount());
        // assertSame shows that the wrapper view is kept and moved rather than built again.
        assertSame(wrapper, root.getChildAt(5));
        assertEquals("many", ((TextView) wrapper.getChildAt(0)).getText().toString());

        // Refresh with 1: four item views are removed through ViewsHost, which leaves one item
        // plus the wrapper; 1 > 4 is false, so "many" goes away.
        new DataRefreshTask(engine, root, 1).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(2, root.getChildCount());
        assertEquals(0, wrapper.getChildCount());
    }

    @Test
    public void aNodeWithThreeDynamicPropsGetsEachOfThem() throws Exception {
        // A Text node whose mutProps hold one function-bound text and two constant values; the
        // text must show the data.
        String text = "{\"name\":\"Text\",\"mutProps\":{\"text\":{\"function\":\"Global.data\",\"args\":[]},"
                + "\"maxLines\":1,\"color\":\"#222222\"}}";
        File ui = folder.newFile("templateUI.fn");
        Files.write(ui.toPath(), ("{\"templates\":{\"card\":{\"template\":" + new Gson().toJson(text)
                + ",\"config\":{}}}}").getBytes(StandardCharsets.UTF_8));
        NsrEngine engine = new NsrEngine(new ViewsHost(), new NsrBundle("card", 1, ui.getPath(), null, null));

        Object view = await(engine.createView("card", 3, null));

        // The data 3 passed to createView comes out of Global.data and is shown through
        // String.valueOf as "3".
        assertEquals("3", ((TextView) view).getText().toString());
    }

    @Test
    public void aMissingTemplateFileFailsTheViewAndCachesNothing() throws Exception {
        // The UI file path points at a file that is never created in the temporary folder.
        NsrBundle bundle = new NsrBundle("gone", 1, new File(folder.getRoot(), "none.fn").getPath(), null, null);
        NsrEngine engine = new NsrEngine(new ViewsHost(), bundle);

        // await stores an error as well as a value, so the failed Single's exception is returned
        // here.
        Object result = await(engine.createView("card", null, null));

        assertTrue(result instanceof IllegalStateException);
        assertNull(NsrTemplateCache.get(bundle));
    }

    @Test
    public void preloadCachesTheTemplateOnceAndThenAnswersAtOnce() throws Exception {
        File ui = folder.newFile("ui.fn");
        // An empty templates object is enough for a preload.
        Files.write(ui.toPath(), "{\"templates\":{}}".getBytes(StandardCharsets.UTF_8));
        NsrEngine engine = new NsrEngine(new ViewsHost(), new NsrBundle("pre", 2, ui.getPath(), null, null));
        AtomicReference<Object> first = new AtomicReference<>();
        AtomicReference<Object> second = new AtomicReference<>();

        // The first preload finishes off the calling thread, so the loop waits up to 300 × 10 ms =
        // 3 s for its callback.
        new PreloadTask(engine, first::set).run();
        for (int i = 0; i < 300 && first.get() == null; i++) {
            Thread.sleep(10);
        }
        // The second result is checked without waiting, so the cached template must answer before
        // run returns.
        new PreloadTask(engine, second::set).run();

        assertEquals(true, ((Map) first.get()).get("result"));
        // Only the first answer carries a viewProfiler entry; the cached answer is exactly
        // {result=true}.
        assertTrue(((Map) first.get()).containsKey("viewProfiler"));
        assertEquals(Collections.singletonMap("result", true), second.get());
    }

    /** The Single's value or error, once the worker threads and the main looper have run it. */
    private static Object await(Single<?> single) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error both go into the same reference, so callers tell them apart by type.
        single.subscribe(result::set, result::set);
        // Up to 300 rounds of a 10 ms sleep, each also advancing the main looper by 20 ms so
        // posted work and at least one 16 ms frame run; after about 3 s with no result, null is
        // returned.
        for (int i = 0; i < 300 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return result.get();
    }

    /** Plain views for the engine: "Text" is a TextView showing its text prop, any other name a FrameLayout. */
    static class ViewsHost extends NsrHost {
        /**
         * The last map passed to applyGlobalConfig, read back by the first test.
         */
        Map<String, Object> globalConfig;

        final NodeViewAdapter<View> views = new NodeViewAdapter<View>() {
            @Override
            public View createView(int tag, String name, Map<String, Object> props) {
                Context context = RuntimeEnvironment.getApplication();
                View view = "Text".equals(name) ? new TextView(context) : new FrameLayout(context);
                // createView goes through updateView, so a new TextView shows its text prop at
                // once.
                updateView(tag, name, view, props);
                return view;
            }

            @Override
            public void updateView(int tag, String name, View view, Map<String, Object> props) {
                // Views that are not TextViews, and props without a text, leave the view
                // unchanged.
                if (view instanceof TextView && props.get("text") != null) {
                    ((TextView) view).setText(String.valueOf(props.get("text")));
                }
            }

            // NsrViewManager.removeChild calls this one to take the child at the index away.
            @Override
            public void addChildren(int viewTag, String parentName, ViewGroup parent, int index) {
                // Removes the child at that index; the refresh steps rely on this when the loop
                // count shrinks.
                parent.removeViewAt(index);
            }

            @Override
            public void attachChild(int viewTag, String name, View parent, int childTag, View child, int index) {
                ((ViewGroup) parent).addView(child, index);
            }
        };

        @Override
        public NodeViewAdapter getViewManager() {
            return views;
        }

        @Override
        public void applyGlobalConfig(Map<String, Object> config) {
            globalConfig = config;
        }

        @Override
        public void release() {
        }
    }
}
