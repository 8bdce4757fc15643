/*
 * Drives FaceRecognitionWebHelper.backOrClose against a Robolectric WebView whose back history is
 * switched on and off. While there is history, the call only goes back one page. Without history,
 * the helper drops its web view, finishes the activity, fails the bridge once with code -1 and a
 * null message, and logs a verification end event with result -1.
 */
package facerecognition.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.kuaishou.webkit.WebView;
import com.kwai.middleware.facerecognition.FaceRecognitionWebHelper;

import face.verify.VerifyTimingTracker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testing.Recorders;

/** Back on the verification page: back through the page history, then close and fail. */
@RunWith(RobolectricTestRunner.class)
public class BackOrCloseTaskTest {

    @Test
    public void backGoesBackWhileThereIsHistoryThenClosesAndFailsTheBridge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        shadowOf(webView).setCanGoBack(true);
        List<Object[]> failures = new ArrayList<>();
        // Each onFailed call is collected in failures as an Object array, which is read below as
        // the code followed by the message.
        FaceRecognitionBridge bridge = Recorders.of(FaceRecognitionBridge.class, "onFailed", failures);
        FaceRecognitionWebHelper helper = new FaceRecognitionWebHelper(activity, webView, bridge,
                new VerifyTimingTracker());

        helper.backOrClose();

        // One goBack, no finish and no failure show that history is used before closing is
        // considered.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        assertTrue(failures.isEmpty());

        shadowOf(webView).setCanGoBack(false);
        helper.backOrClose();

        assertNull(helper.webView);
        assertTrue(activity.isFinishing());
        assertEquals(1, failures.size());
        assertEquals(-1, failures.get(0)[0]);
        assertNull(failures.get(0)[1]);
        boolean ended = false;
        // The end event is found under the AnalyticsReporter log tag by its name and a result
        // field of -1 in its JSON.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            ended |= item.msg.contains("KS_ZT_VERIFY_END") && item.msg.contains("\"result\":-1");
        }
        assertTrue(ended);
    }
}
