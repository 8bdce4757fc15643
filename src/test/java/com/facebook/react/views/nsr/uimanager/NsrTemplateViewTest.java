/*
 * Drives a template view manager from its inputs to a rendered view. The first test writes a
 * template file and a script file into a temporary folder and passes the folder as the bundle
 * path. The second serves the same two files from a local dev server, reached through a React
 * instance. In both, the view is built off the test thread, so the test idles the main looper
 * until nsrView appears. It then reads the TextView text the template sets. Box and PlainViews
 * supply the two view types the templates and the first-screen cache test name.
 */
package com.facebook.react.views.nsr.uimanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.nsr.view2.NsrTemplateCache;
import nsrpackages.NsrPackage;
import testing.JsonServer;
import uimanager.layout.CustomLayoutHost;
import uimanager.layout.ThemedReactContext;

@RunWith(RobolectricTestRunner.class)
public class NsrTemplateViewTest {
    /**
     * A View holding one Text whose text prop is "item". It is embedded below as a JSON string
     * value, which is why Gson toJson quotes it.
     */
    private static final String CARD = "{\"name\":\"View\",\"children\":[{\"name\":\"Text\",\"props\":{\"text\":\"item\"}}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void noTemplatesLoaded() {
        // Templates stay loaded per process by bundle version: another test's "card" version 1 is another card.
        NsrTemplateCache.templates.clear();
    }

    @Test
    public void aReadyTemplateIsRenderedWithTheDataOnANextFrame() throws Exception {
        // The view polls on every frame: frames come every 16 ms of the test clock, as on a device.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Context context = RuntimeEnvironment.getApplication();
        File dir = folder.newFolder("card");
        // templateUI.fn holds a templates map keyed by component name. "Card" matches the name
        // passed to setNsrInfo.
        Files.write(new File(dir, "templateUI.fn").toPath(), ("{\"templates\":{\"Card\":{\"template\":"
                + new Gson().toJson(CARD) + "}}}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "template.fc").toPath(), "var shown = true;".getBytes(StandardCharsets.UTF_8));
        // The lambda hands props back unchanged. The first boolean is false here, while the
        // dev-server test passes true.
        NsrTemplateView manager = new NsrTemplateView(context, Collections.singletonList(new PlainViews()),
                (bundleId, name, props) -> props, false, false, false, null, null, false);
        com.facebook.react.ReactRootView rootView = new com.facebook.react.ReactRootView(context);
        rootView.setRootViewTag(11);
        // The root is tied to this manager, and it later reports the manager's page URL.
        rootView.setNsrManager(manager);

        // Version 1, with the folder path as the bundle location. The "user" data arrives next,
        // before anything is rendered.
        manager.setNsrInfo("card", "Card", 1, dir.getPath());
        manager.onNsrData("user", Collections.singletonMap("name", "a"));
        // Up to 300 rounds of a 10 ms sleep plus 20 ms of looper time. On timeout, the
        // assertNotNull below fails.
        for (int i = 0; i < 300 && manager.nsrView == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        ViewGroup card = (ViewGroup) manager.nsrView;
        assertNotNull(card);
        assertEquals("item", ((TextView) card.getChildAt(0)).getText().toString());
        assertEquals(NsrType.NSR_END, manager.nsrState);
        assertEquals(11, manager.nodeCount);
        assertTrue(manager.isActive);
        // The data reached the engine with the first render: none is left pending.
        assertNull(manager.takePendingData());
        // The root takes its page URL from the manager it was given.
        assertEquals(manager.getPageUrl(), rootView.getNsrPageUrl());
        manager.onDestroy();
    }

    @Test
    public void withReactTheTemplateComesFromTheRunningDevServerAndIsBuiltOnTheUiThread() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // try-with-resources closes the server even when an assertion fails.
        try (JsonServer devServer = new JsonServer()) {
            // /status answering packager-status:running is how React Native dev support detects a
            // running packager. The other two paths serve the Android template JSON and the script
            // for bundle "card".
            devServer.answer("/status", "packager-status:running")
                    .answer("/nsr/card/android/templateUI.json", "{\"templates\":{\"Card\":{\"template\":"
                            + new Gson().toJson(CARD) + "}}}")
                    .answer("/nsr/card/template.js", "var shown = true;");
            Context context = RuntimeEnvironment.getApplication();
            NsrTemplateView manager = new NsrTemplateView(context, Collections.singletonList(new PlainViews()),
                    (bundleId, name, props) -> props, true, false, false, null, null, false);
            ReactInstanceManager instance = new ReactInstanceManager(null);
            instance.getDevSupportManager().setDebugServerHostName(devServer.url().substring("http://".length()));
            com.facebook.react.ReactRootView rootView = new com.facebook.react.ReactRootView(context);
            // The root starts the React instance before the manager is attached to it.
            rootView.startReactApplication(instance);
            rootView.setNsrManager(manager);
            // The requests asserted below go to /nsr/card/..., which is built from the bundle id,
            // not from this path.
            manager.setNsrInfo("card", "Card", 1, "http://dev/card");

            // onNsrPrepare starts the work. No data is passed, unlike the first test.
            manager.onNsrPrepare();

            // JsonServer.await polls the condition and tells whether it held in time.
            assertTrue(JsonServer.await(() -> manager.nsrView != null));
            assertEquals("item", ((TextView) ((ViewGroup) manager.nsrView).getChildAt(0)).getText().toString());
            // Requests 1 and 3 must be the JSON and then the script. The other slots hold further
            // requests, such as the status check.
            assertTrue(devServer.requests.get(1).startsWith("GET /nsr/card/android/templateUI.json"));
            assertTrue(devServer.requests.get(3).startsWith("GET /nsr/card/template.js"));
            manager.onDestroy();
        }
    }

    /** A FrameLayout whose children are laid out where their layout puts them. */
    static class Box extends ViewGroupManager<FrameLayout> implements CustomLayoutHost {
        /**
         * "View" is the node name that templates and snapshots use for this manager.
         */
        @Override
        public String getName() {
            return "View";
        }

        @Override
        protected FrameLayout createViewInstance(ThemedReactContext context) {
            return new FrameLayout(context);
        }

        @Override
        public boolean needsCustomLayoutForChildren() {
            // False lets children keep the positions their layout gives them. The FrameLayout does
            // not lay them out itself.
            return false;
        }
    }

    /** "View" is a Box, "Text" a TextView showing its text prop. */
    static class PlainViews implements NsrPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            // No native modules: only the two view managers are needed.
            return Collections.emptyList();
        }

        @Override
        public List<ViewManager> createViewManagers(ReactContext reactContext) {
            // Box serves "View", and the anonymous manager serves "Text".
            return Arrays.asList(new Box(), new ViewManager<TextView, Object>() {
                @Override
                public String getName() {
                    return "Text";
                }

                @Override
                protected TextView createViewInstance(ThemedReactContext context) {
                    return new TextView(context);
                }

                @Override
                public void updateProperties(TextView view, ReadableMap props) {
                    // Only a text prop changes the TextView. Any other prop is ignored.
                    if (props.hasKey("text")) {
                        view.setText(props.getString("text"));
                    }
                }
            });
        }
    }
}
