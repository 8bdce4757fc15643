/*
 * Checks how StargateEggManager shows egg popups over an activity. The egg helper builds
 * PopupParams for a scene, tryShowPopup is handed them with a Recorder, and the main looper is
 * idled so posted work runs. The tests then inspect StargateEggManager.currentPopup, the popup's
 * views and each Recorder's call list. One test covers an egg with no video URL. The other covers
 * one-at-a-time showing: a second egg waits until the first is dismissed, and a PopupHideEvent on
 * the default EventBus dismisses the shown egg, clears enabled and leaves StargateParamsQueue
 * empty.
 */
package player.qos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwai.library.widget.popup.common.Popup;
import com.velbeno.gifshow.model.CDNUrl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dd0.ActivityInfo;
import dd0.PopupConfig;
import dd0.PopupParams;
import dd0.StargateEggModel;
import dd0.StargateEventParams;
import dd0.VideoConfig;
import gx0.PopupHideEvent;

@RunWith(RobolectricTestRunner.class)
public class StargateEggManagerTest {

  /**
   * Keeps the names of the prepare, show and dismiss callbacks in the order they arrive, so a test
   * can compare the whole sequence with one list; every other callback keeps EmptyPopupListener's
   * behaviour.
   */
  static class Recorder extends EmptyPopupListener {
    final List<String> calls = new ArrayList<>();

    @Override
    public void onPrepare(StargateEventParams popupParams) {
      calls.add("prepare");
    }

    @Override
    public void onPopupShow(StargateEventParams popupParams, Popup popupInstance) {
      calls.add("show");
    }

    @Override
    public void onDismiss(StargateEventParams popupEvent) {
      calls.add("dismiss");
    }
  }

  /**
   * Builds an egg for one scene with priority 2 and the activity held only weakly. The video has a
   * single CDN URL built from the scene id, so "s1" gives a URL ending in s1.mp4. The same
   * PopupConfig serves as both popupConfig and the egg model's baseConfig.
   */
  private static PopupParams egg(Activity activity, String sceneId) {
    PopupConfig config = new PopupConfig();
    config.sceneType = "newYear";
    config.sceneId = sceneId;
    config.activityInfo = new ActivityInfo();
    config.activityInfo.mActivityId = "act1";
    VideoConfig video = new VideoConfig();
    video.cdnUrls = Collections.singletonList(new CDNUrl("cdn", "https://cdn.test/" + sceneId + ".mp4"));
    video.sceneId = sceneId;
    PopupParams params = new PopupParams();
    params.popupConfig = config;
    params.priority = 2;
    params.activityRef = new WeakReference<>(activity);
    params.eggModel = new StargateEggModel();
    params.eggModel.videoConfig = video;
    params.eggModel.baseConfig = config;
    return params;
  }

  @Test
  public void anEggWithoutAVideoUrlShowsItsBackupImage() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PopupParams params = egg(activity, "s0");
    // With an empty URL list there is no video to play, which is what makes the backup image the
    // expected view.
    params.eggModel.videoConfig.cdnUrls = Collections.emptyList();

    assertTrue(StargateEggManager.tryShowPopup(params, new Recorder()));
    // The popup is created through posted work, so currentPopup and its views are read only after
    // the looper has run.
    shadowOf(Looper.getMainLooper()).idle();
    Popup popup = StargateEggManager.currentPopup.getPopup();
    assertEquals(android.view.View.VISIBLE,
        popup.findViewById(com.kuaishou.llmerchant.R.id.dialog_video_player_backup_img).getVisibility());
    popup.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // Dismissing the shown egg and letting the looper run is enough for the manager to drop its
    // current popup.
    assertNull(StargateEggManager.currentPopup);
  }

  @Test
  public void eggsShowOneAtATimeAndAHideEventDismissesTheShownOne() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Recorder first = new Recorder();
    Recorder second = new Recorder();

    assertTrue(StargateEggManager.tryShowPopup(egg(activity, "s1"), first));
    shadowOf(Looper.getMainLooper()).idle();
    BaseStargatePopup shown = StargateEggManager.currentPopup;
    assertTrue(shown.getPopup().isShowing());
    assertNotNull(shown.getPopup().findViewById(com.kuaishou.llmerchant.R.id.dialog_video_player));

    // While the first egg is showing, a second one is refused with false. It is still prepared, so
    // its recorder holds only "prepare", and currentPopup stays the first egg.
    assertFalse(StargateEggManager.tryShowPopup(egg(activity, "s2"), second));
    assertEquals(Collections.singletonList("prepare"), second.calls);
    assertSame(shown, StargateEggManager.currentPopup);

    // Closing the first lets the queued one show.
    shown.getPopup().dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // The first recorder heard show then dismiss, and the queued egg's show arrives only after the
    // looper runs.
    assertEquals(java.util.Arrays.asList("show", "dismiss"), first.calls);
    assertEquals(java.util.Arrays.asList("prepare", "show"), second.calls);
    BaseStargatePopup next = StargateEggManager.currentPopup;
    assertEquals("s2", next.getParams().getPopupConfig().getSceneId());

    // A hide event dismisses it and holds the queue back.
    EventBus.getDefault().post(new PopupHideEvent());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(next.getPopup().isShowing());
    assertNull(StargateEggManager.currentPopup);
    assertFalse(StargateEggManager.enabled);
    assertTrue(StargateParamsQueue.INSTANCE.isQueueEmpty());
  }
}
