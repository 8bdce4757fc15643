/*
 * Drives calls in the "post" bridge namespace through BridgeCalls, which calls a method by name
 * with a JSON params string and collects the answers as strings. An error answer reads as code,
 * colon, message. Host records each activity start instead of launching it, so a test can check
 * the intent and request code and then feed a result back through the recorded listener. Calls
 * given a null activity act on the Page that Robolectric has set up.
 */
package post.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import callback.ActivityResultListener;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import editorimage.EditorImageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The "post" namespace as pages reach it after start (registered with the web container). */
@RunWith(RobolectricTestRunner.class)
public class PostBridgeModuleImplTest {

    /**
     * Implements the callback handler so the bridge starts the album through it. The intent,
     * request code and listener are kept at the same index in the three lists.
     */
    public static class Host extends Activity implements ActivityResultListener.CallbackHandler {
        final List<Intent> started = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        final List<ActivityResultListener> listeners = new ArrayList<>();

        @Override
        public void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener callback) {
            started.add(intent);
            codes.add(requestCode);
            listeners.add(callback);
        }
    }

    /**
     * A plain GifshowActivity subclass, needed only so there is a current page of that type for
     * calls that get no activity.
     */
    public static class Page extends GifshowActivity {
    }

    /**
     * A new bridge for each test instance, so results holds only that test's answers.
     */
    private final BridgeCalls bridge = new BridgeCalls("post");
    private final List<String> results = bridge.answers;

    @Test
    public void selectImageOpensTheAlbumAndGivesThePickedPathsButAFinishingPageGetsError0() {
        Host host = Robolectric.buildActivity(Host.class).create().get();
        // A count of 3 becomes the album's max_count and also appears in the max-count alert text.
        String params = "{\"sourceTypes\":[\"album\"],\"count\":3,\"callback\":\"cb1\"}";
        bridge.call(host, "selectImage", params);

        assertEquals(Collections.singletonList(6), host.codes);
        Intent intent = host.started.get(0);
        assertEquals(AlbumGifshowActivity.class.getName(), intent.getComponent().getClassName());
        Bundle custom = intent.getBundleExtra("album_custom_options");
        assertEquals(3, custom.getInt("max_count"));
        assertTrue(custom.getString("max_count_alert").contains("3"));

        EditorImageInfo info = new EditorImageInfo();
        info.path = "/sdcard/a.jpg";
        // A RESULT_OK with one EditorImageInfo answers the picked path as a JSON array of strings.
        host.listeners.get(0).onActivityResult(6, Activity.RESULT_OK,
                new Intent().putExtra("album_data_list", new ArrayList<>(Collections.singletonList(info))));
        // Once the host is finishing, the same call answers error 0 with its callback name,
        // "0:cb1", and starts no second activity.
        host.finish();
        bridge.call(host, "selectImage", params);
        assertEquals(Arrays.asList("[\"/sdcard/a.jpg\"]", "0:cb1"), results);
        assertEquals(1, host.started.size());
    }

    @Test
    public void showDialogShowsThePageTextOnTheCurrentScreenAndAnswersTheTappedButton() {
        Activity page = Robolectric.buildActivity(Page.class).setup().get();
        // No activity is passed, so the dialog is shown on the page that is current, and its
        // content view carries the given text.
        bridge.call(null, "showDialog", "{\"title\":\"Publish?\",\"content\":\"The draft goes online\"}");

        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        assertEquals("The draft goes online", ((android.widget.TextView) decor.findViewById(R.id.content)).getText().toString());
        // Tapping the positive button answers {"result":true}.
        decor.findViewById(R.id.positive).performClick();
        assertEquals(Collections.singletonList("{\"result\":true}"), results);
    }

    @Test
    public void aFeedbackMenuForAnUnknownSceneGetsOnlyItsError() {
        // The scene "home" is rejected, and its error is the only answer given.
        bridge.call(null, "registerFeedbackMenu", "{\"feedBackMenuTitle\":\"Help\",\"feedbackIcon\":\"https://cdn.test/i.png\",\"scene\":\"home\"}");
        assertEquals(Collections.singletonList("-1:register feedback invalid scene"), results);
    }

    @Test
    public void aCallForThePostPluginGetsErrorMinus1WhenThePluginCannotLoad() {
        Robolectric.buildActivity(Page.class).setup();
        // queryData needs the post plugin. When the plugin cannot be installed, the call answers
        // error -1 with the install failure.
        bridge.call(null, "queryData", "{}");
        assertEquals(Collections.singletonList("-1:[module: post] install with dialog failed"), results);
    }
}
