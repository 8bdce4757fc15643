/*
 * Checks how FaceVerifyCallback reports to the page. An error calls the named JavaScript function
 * with result 0, the status code and the reason. A success sends only result 1. Each call takes an
 * end time, and the error records on the result the time elapsed since startTime and whether the
 * web view was destroyed.
 */
package face.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import model.VerifyResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webview.WebViewWrapper;

/** A face check's outcome handed back to the page that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyCallbackTest {

    @Test
    public void aliyunErrorTellsThePageItsReasonAndTimesTheCheck() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewWrapper webView = new WebViewWrapper(activity);
        FaceVerifyCallback callback = new FaceVerifyCallback(webView, "onFaceVerified", activity);
        VerifyResult result = new VerifyResult();
        result.sdkType = "Aliyun";
        result.statusCode = 3;
        result.errorReason = "face moved";
        result.errorCode = "Z5120";
        // The web view is destroyed first, so the result must record isWebviewDestroyed while the
        // script is still evaluated.
        webView.destroy();

        // An end time 1500 after startTime gives a totalCost of 1500, and the error code Z5120
        // does not appear in the script.
        callback.onVerifyError(2, result, callback.startTime + 1500);

        assertEquals("onFaceVerified({\"result\":0,\"statusCode\":3,\"reason\":\"face moved\"})",
                shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(1500, result.totalCost);
        assertTrue(result.isWebviewDestroyed);

        callback.onVerifySuccess(result, callback.startTime + 10);
        assertEquals("onFaceVerified({\"result\":1})", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
