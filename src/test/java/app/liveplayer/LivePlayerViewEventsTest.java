/*
 * Builds a KsLivePlayer view through the first view manager of the registered package and records
 * every JS event the React context emits. Setting the paused prop must emit "onPause" for the
 * view's tag 12, and a buffer start from the view's listener must emit "onBuffer" with isBuffering
 * true. Each recorded event is an array read as view tag, event name, then payload.
 */
package app.liveplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.kwai.kds.ksliveplayer.KSRNLiveViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reactbase.BaseReactPackage;
import testing.ReactHost;
import uimanager.layout.ThemedReactContext;

/** The registered KsLivePlayer view tells JS of a pause set by its prop and of a buffer stall. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerViewEventsTest {

    @Test
    public void pausedPropSendsThePauseEventAndABufferStallSendsIsBuffering() {
        Context app = RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        context.initializeWithInstance(new CatalystInstanceImpl(context));
        List<Object[]> events = new ArrayList<>();
        // Each event's data is stored as an Object[]; index 0 is read as the view tag, 1 as the
        // event name and 2 as the payload map.
        context.addJsEventListener((name, data) -> events.add((Object[]) data));
        BaseReactPackage pkg = ReactHost.registered("com.kwai.kds.ksliveplayer.KSRNLivePlayerPackage");
        // Takes the first view manager the package returns for this context and gets its instance
        // from the provider.
        KSRNLiveViewManager manager = (KSRNLiveViewManager) pkg.getViewManagers(context).get(0).getProvider().get();

        Map<String, Object> src = new HashMap<>();
        src.put("liveStreamId", "s1");
        src.put("playUrls", Arrays.asList("https://live.example.com/s1.flv"));
        Map<String, Object> props = new HashMap<>();
        props.put("src", src);
        // 12 is the view tag the events below must carry.
        LivePlayerView view = manager.createView(12, new ThemedReactContext(context, app), Arguments.makeNativeMap(props));

        // Drops events emitted while the view was created, so index 0 is the pause event.
        events.clear();
        manager.setPaused(view, true);
        assertEquals(12, events.get(0)[0]);
        assertEquals("onPause", events.get(0)[1]);

        // Other events may follow the pause, so the last recorded event is the one checked.
        view.bufferListener.onBufferStart();
        Object[] buffer = events.get(events.size() - 1);
        assertEquals("onBuffer", buffer[1]);
        assertTrue(((ReadableMap) buffer[2]).getBoolean("isBuffering"));
    }
}
