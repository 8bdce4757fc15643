/*
 * Drives the ll_selectMedia bridge method in the "poi" namespace through BridgeManager, from a
 * host activity that records intents and result listeners instead of starting activities. The test
 * checks the album options built from the JSON limits, that a repeat start is suppressed, and that
 * the picked paths reach the bridge callback.
 */
package album.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;
import callback.ActivityResultListener;
import com.kwai.bridge.BridgeManager;
import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import editorimage.EditorImageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mediaselect.AlbumStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ll_selectMedia as pages reach it after start (the bridge is registered with the web container). */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerImplTest {

    /**
     * The listener at each index belongs to the intent recorded at the same index.
     */
    public static class Host extends Activity implements ActivityResultListener.CallbackHandler {
        final List<Intent> started = new ArrayList<>();
        final List<ActivityResultListener> listeners = new ArrayList<>();

        @Override
        public void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener callback) {
            started.add(intent);
            listeners.add(callback);
        }
    }

    /**
     * Sends limits of 9 items and 60000 ms. Successes are recorded as the result, and errors as
     * "code:message". The return value is that of BridgeManager.invoke.
     */
    private static boolean select(Host host, List<Object> results) {
        return BridgeManager.instance.invoke(new BridgeContext() {
            public Context getContext() { return host; }
            public String getBizId() { return null; }
        }, "poi", "ll_selectMedia", "{\"albumLimitParams\":{\"count\":9,\"totalDuration\":60000}}",
                new BridgeCallback<Object>() {
                    public void onSuccess(Object result) { results.add(result); }
                    public void onError(int code, String message) { results.add(code + ":" + message); }
                });
    }

    @Test
    public void albumOpensInMultiSelectWithoutCameraAndARepeatWithinASecondIsIgnored() {
        // Resets the shared last-start time so that earlier starts in the same process cannot
        // suppress this one. The second call, made within a second, is accepted but starts
        // nothing.
        AlbumStarter.sLastStartTime = 0;
        Host host = Robolectric.buildActivity(Host.class).create().get();
        List<Object> results = new ArrayList<>();
        assertTrue(select(host, results));
        assertTrue(select(host, results));
        assertEquals(1, host.started.size());

        Intent intent = host.started.get(0);
        assertEquals(AlbumGifshowActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("album_single_select", true));
        Bundle custom = intent.getBundleExtra("album_custom_options");
        assertFalse(custom.getBoolean("show_camera", true));
        assertEquals(9, custom.getInt("max_count"));
        assertEquals(60000L, custom.getLong("max_duration"));
        // The alerts carry the limits: 9 items, and 60000 ms shown as 01:00.
        assertTrue(custom.getString("max_count_alert").contains("9"));
        assertTrue(custom.getString("max_duration_alert").contains("01:00"));

        // The pick reaches the page as the picked paths.
        EditorImageInfo info = new EditorImageInfo();
        info.path = "/sdcard/a.jpg";
        // One returned info reaches the page as a single success whose result is the list of
        // picked paths.
        host.listeners.get(0).onActivityResult(0, Activity.RESULT_OK,
                new Intent().putExtra("album_data_list", new ArrayList<>(Collections.singletonList(info))));
        assertEquals(Collections.singletonList(Collections.singletonList("/sdcard/a.jpg")), results);
    }
}
