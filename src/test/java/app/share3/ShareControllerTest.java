/*
 * Robolectric tests for ShareController and the pieces that drive it: ShareExecutor,
 * OperationInvoker, select and SceneClearTask. Each test builds a Registry that maps a channel
 * name to a share URL and up to two service factories. It then checks the results: the activity
 * started for the sharetarget link, the extras bound to the configuration, a picture service made
 * when the answer's mode is QR_CODE, and an error logged for an unknown channel. setUp reuses
 * IntentHandlerTest's helpers for the resolvable activity and the configuration.
 */
package app.share3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Observable;
import model.PageMetrics;
import model.Panel;

@RunWith(RobolectricTestRunner.class)
public class ShareControllerTest {
    /**
     * The decoded channel URL. Each test encodes it into the panel link's url parameter.
     */
    private static final String TARGET_URL = "sharetarget://open?x=1";

    private Application app;
    private ShareConfiguration conf;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shadow package manager needs an activity for the sharetarget scheme before any
        // IntentHandler can resolve the link.
        IntentHandlerTest.installShareTarget();
        conf = IntentHandlerTest.configuration();
    }

    /**
     * A server answer with share method "PICTURE" and the given share mode. Its share object is
     * empty, so only the method and mode can steer the controller.
     */
    private static PageMetrics answer(String mode) {
        PageMetrics metrics = new PageMetrics();
        metrics.mShareAnyData = new PageMetrics.ShareAnyData();
        metrics.mShareAnyData.mShareMethod = "PICTURE";
        metrics.mShareAnyData.mShareMode = mode;
        metrics.mShareAnyData.mShareObject = new PageMetrics.ShareData();
        return metrics;
    }

    private static Panel.OperationInfo item(String actionUrl) {
        Panel.OperationInfo item = new Panel.OperationInfo();
        item.mId = "i1";
        item.mActionUrl = actionUrl;
        return item;
    }

    @Test
    public void panelClickFallsBackToTheSecondHandlerAndStartsTheChannel() {
        // The first factory slot is null and an IntentHandler sits in the second, so the start
        // must come from the second handler.
        ShareController.Registry registry = new ShareController.Registry().add("moment", "https://s.example/p", null, new IntentHandler());
        ShareController controller = new ShareController(conf, registry, Observable.just(answer("LINK")));
        ShareExtras extras = new ShareExtras("panel://moment?url=" + Uri.encode(TARGET_URL));

        new ShareExecutor(controller, extras, Observable.just(answer("LINK")), "moment").execute();
        // The start is delivered through the main looper, so it only shows after the looper is
        // idled.
        ShadowLooper.idleMainLooper();

        assertEquals(TARGET_URL, shadowOf(app).getNextStartedActivity().getDataString());
        // Exactly one activity start: the fallback does not run twice.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Executing also binds the panel's extras to the shared configuration.
        assertEquals(extras, conf.getExtras());
    }

    @Test
    public void operationClickBindsTheItemsExtrasBeforeTheChannelServiceIsMade() {
        ShareExtras extras = new ShareExtras("panel://moment?url=" + Uri.encode(TARGET_URL));
        ShareExtras[] seen = new ShareExtras[1];
        StatParams<ShareConfiguration> recorder = new StatParams<ShareConfiguration>() {
            // The recorder captures the configuration's extras at the moment the service is made.
            // Returning null makes no service, so nothing else runs.
            @Override public ShareService create(PageMetrics.ShareData data, ShareConfiguration c, String method, String mode, ShareExtras e) {
                seen[0] = c.getExtras();
                return null;
            }

            @Override public boolean available() {
                return true;
            }
        };
        ShareController controller = new ShareController(conf, new ShareController.Registry().add("moment", null, recorder, null),
                Observable.just(answer("LINK")));
        ShareOperation operation = new ShareExecutor(controller, extras, Observable.just(answer("LINK")), "moment");
        // The panel's action URL must match the extras for the invoker to reach the channel
        // service.
        operation.getPanel().mActionUrl = extras.getActionUrl();

        new OperationInvoker(operation, 0, operation.getPanel(), extras, null, controller, null, null, null, null).invoke();

        assertEquals(extras, seen[0]);
    }

    @Test
    public void selectingAQrCodePictureItemMakesTheQrPictureThenShares() {
        // With share type "PICTURE" and a "QR_CODE" answer, the registered service is wrapped in a
        // PictureService that holds a made picture.
        conf.shareType = "PICTURE";
        ShareController.Registry registry = new ShareController.Registry().add("moment", "https://s.example/p", new IntentHandler(), null);
        ShareController controller = new ShareController(conf, registry, Observable.just(answer("QR_CODE")));

        controller.select(conf, item("panel://moment?url=" + Uri.encode(TARGET_URL)), true, null);

        // The registry's URL for the channel becomes the configuration's share URL.
        assertEquals("https://s.example/p", conf.shareUrl);
        assertTrue(conf.shareService instanceof ShareController.PictureService);
        assertNotNull(((ShareController.PictureService) conf.shareService).picture);
        assertEquals(TARGET_URL, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aChannelWithoutServiceIsReportedAsAnErrorAndTheSceneClears() {
        // An empty registry, so no channel has a service.
        ShareController controller = new ShareController(conf, new ShareController.Registry(), Observable.just(answer("LINK")));
        ShareHost host = new ShareHost("scene1", controller);
        // Earlier log entries are dropped, so only this select can satisfy the check below.
        ShadowLog.clear();

        controller.select(conf, item("panel://unknown"), true, null);

        assertNull(shadowOf(app).getNextStartedActivity());
        boolean reported = false;
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ShareReport")) {
            // Any single matching "ShareReport" entry is enough. The flag is OR-ed over every
            // entry of that tag.
            reported |= log.msg.startsWith("ERR") && log.msg.contains("no share service for channel unknown");
        }
        assertTrue(reported);

        // Clearing the scene empties the host session's current entry and removes the scene name
        // from AnalyticsHub.
        new SceneClearTask(host, "scene1").run();
        assertNull(host.session.current);
        assertFalse(AnalyticsHub.INSTANCE.getScenes().contains("scene1"));
    }
}
