/*
 * Checks that WelviLioHandlerRegistry.dispatchKoiEmitData acts on a fans-group emit payload
 * according to its dimension field. A task action is posted as a WelviLioTaskEvent on the default
 * EventBus and finishes the host. open_half_webview shows a web dialog sized from heightPercent,
 * and create_chat_group shows the chat-creation dialog. Each test builds a Host whose content view
 * carries id 4321, the same value the emit helper writes as viewTag. The dialog tests idle the
 * main looper before looking up the fragment.
 */
package app.welvilio.emit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.chat.LiveFansGroupChatCreateDialogFragment;
import com.kwai.component.fansgroup.web.FansGroupWebHelper;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import event.WelviLioTaskEvent;

@RunWith(RobolectricTestRunner.class)
public class WelviLioHandlerRegistryTest {

    /**
     * Concrete subclass so Robolectric can build and set up a GifshowActivity.
     */
    public static class Host extends GifshowActivity {
    }

    /**
     * EventBus subscriber that records every WelviLioTaskEvent posted while it is registered.
     */
    public static class Tasks {
        final List<WelviLioTaskEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(WelviLioTaskEvent event) {
            events.add(event);
        }
    }

    /**
     * Builds a set-up Host and makes a plain View with the given id its content view; the tests
     * pass 4321, matching the viewTag that emit puts in the payload.
     */
    private static Host hostWithPage(int viewTag) {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        View page = new View(activity);
        page.setId(viewTag);
        activity.setContentView(page);
        return activity;
    }

    /** What a fans-group page hands the social bridge's dispatchKoiEmitData. */
    private static String emit(String dimension, String source, String extra) throws Exception {
        // extra is spliced between braces as raw JSON members, so an empty string gives an empty
        // object and any other value must be valid member text.
        JSONObject data = new JSONObject("{" + extra + "}");
        data.put("dimension", dimension);
        data.put("viewTag", 4321);
        data.put("launchParams", new JSONObject().put("userID", "123").put("source", source).put("isFullScreen", 0));
        // emitData holds the inner object as a JSON string, not as a nested object, so the payload
        // is JSON whose field is itself JSON text.
        return new JSONObject().put("emitData", data.toString()).toString();
    }

    @Test
    public void feedTaskButtonGoesToTheHostAsAnEventAndClosesTheHalfPage() throws Exception {
        Host activity = hostWithPage(4321);
        Tasks tasks = new Tasks();
        // Registering just before dispatch and unregistering just after, with no looper idle
        // between, records only events posted synchronously during dispatch.
        EventBus.getDefault().register(tasks);
        WelviLioHandlerRegistry.dispatchKoiEmitData(emit("fans_group_task", "2", "\"taskAction\":{\"actionType\":12,\"schema\":\"kwai://task\"}"));
        EventBus.getDefault().unregister(tasks);

        assertEquals(1, tasks.events.size());
        WelviLioTaskEvent event = tasks.events.get(0);
        assertEquals(12, event.type);
        assertEquals("kwai://task", event.url);
        // The title carries the viewTag as the string "4321", and source stays null even though
        // the launch params carry "2".
        assertEquals("4321", event.title);
        assertEquals(null, event.source);
        // Besides posting the event, dispatch finishes the host activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void halfWebViewTakesItsPercentOfTheScreenAndHalfWhenOutOfRange() throws Exception {
        Host activity = hostWithPage(4321);
        int screen = activity.getResources().getDisplayMetrics().heightPixels;
        WelviLioHandlerRegistry.dispatchKoiEmitData(emit("open_half_webview", "2",
                "\"openUrlInfo\":{\"url\":\"https://h/a\",\"heightPercent\":75}"));
        ShadowLooper.idleMainLooper();
        FansGroupWebHelper.HalfWebViewDialogFragment dialog = (FansGroupWebHelper.HalfWebViewDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("https://h/a");
        assertNotNull(dialog);
        // heightPercent 75 becomes 75 percent of the screen height; for an 800-pixel screen, (int)
        // (800 * 0.75f) is 600, passed as the "height" argument.
        assertEquals((int) (screen * 0.75f), dialog.requireArguments().getInt("height"));
        assertEquals("https://h/a", dialog.webView.getCurrentUrl());

        // heightPercent 0 counts as out of range and falls back to half the screen, so an
        // 800-pixel screen gives 400.
        WelviLioHandlerRegistry.dispatchKoiEmitData(emit("open_half_webview", "2",
                "\"openUrlInfo\":{\"url\":\"https://h/b\",\"heightPercent\":0}"));
        ShadowLooper.idleMainLooper();
        FansGroupWebHelper.HalfWebViewDialogFragment half = (FansGroupWebHelper.HalfWebViewDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("https://h/b");
        assertEquals((int) (screen * 0.5f), half.requireArguments().getInt("height"));
    }

    @Test
    public void createChatGroupAsksTheUserForTheGroupName() throws Exception {
        Host activity = hostWithPage(4321);
        // No extra members are needed for this dimension, and the source is "1".
        WelviLioHandlerRegistry.dispatchKoiEmitData(emit("create_chat_group", "1", ""));
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LiveFansGroupChatCreateDialogFragment.TAG));
    }
}
