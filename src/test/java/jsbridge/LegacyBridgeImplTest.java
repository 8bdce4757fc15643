/*
 * Drives the "platform" bridge namespace and checks toasts, clipboard reads, dialog buttons, URI
 * loading, face recognition and refusals of incomplete input. Several calls post UI work, so the
 * tests idle the main looper before asserting.
 */
package jsbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.kwai.bridge.BridgeManager;
import com.kwai.middleware.facerecognition.FaceRecognitionActivity;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.toast.KsToast;

import testing.BridgeCalls;

/** The platform namespace as pages reach it: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class LegacyBridgeImplTest {
    private final BridgeCalls bridge = new BridgeCalls("platform");
    private final List<String> results = bridge.answers;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs ten seconds of main-looper time after each test so toasts shown during it are finished
     * before the next test.
     */
    @After
    public void letTheToastsEnd() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void showToastShowsTheTextInTheAppsToast() {
        bridge.call(activity, "showToast", "{\"type\":\"notice\",\"text\":\"Saved\"}");
        // The toast is shown through the main looper, so it must be idled before the current toast
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Saved", KsToast.getCurrent().builder.getText().toString());
    }

    @Test
    public void clipboardIsReadAndCleared() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Three calls yield only two answers: clearClipBoard adds nothing to results, the first
        // read gets "order 42" and the read after clearing gets an empty text.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "order 42"));
        bridge.call(activity, "getClipBoard", "{}");
        bridge.call(activity, "clearClipBoard", "{}");
        bridge.call(activity, "getClipBoard", "{}");
        assertEquals(Arrays.asList("{\"text\":\"order 42\"}", "{\"text\":\"\"}"), results);
    }

    @Test
    public void dialogAnswersTheTappedButtonOrADismiss() {
        String params = "{\"title\":\"Delete?\",\"positiveButton\":{\"text\":\"Yes\"},\"negativeButton\":{\"text\":\"No\"}}";
        bridge.call(activity, "showDialog", params);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button answers buttonType 3 and a cancel answers 4. The looper is idled
        // after each so the dialog's callback delivers its answer.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        bridge.call(activity, "showDialog", params);
        ShadowAlertDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("{\"buttonType\":3}", "{\"buttonType\":4}"), results);
    }

    @Test
    public void loadUriOpensWebPagesAndAnswersFalseForUnhandledUris() {
        bridge.call(activity, "loadUri", "{\"url\":\"https://shop.example/a\"}");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        bridge.call(activity, "loadUri", "{\"url\":\"nohandler://x\"}");
        assertEquals(KwaiYodaWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Arrays.asList("{\"success\":true}", "{\"success\":false}"), results);
    }

    @Test
    public void faceRecognitionOpensItsPageAndAFailureReachesThePage() {
        bridge.call(activity, "startFaceRecognition", "{\"errorUrl\":\"https://verify.example/\"}");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceRecognitionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://verify.example/", ((LaunchModel) opened.getSerializableExtra("model")).getUrl());
        // The face page's static bridge reaches the page; a failure with code -1 and a null
        // message answers "-1:null".
        FaceRecognitionActivity.sBridge.onFailed(-1, null);
        assertEquals(Arrays.asList("-1:null"), results);
    }

    @Test
    public void callsWithoutTheNeededInputAreRefused() {
        // An encryptedMobile of "x" still yields "mobile is empty", which comes back as an
        // ERROR_INVOKE answer. A bottom sheet with no itemList is refused with 412.
        bridge.call(activity, "sendSMS", "{\"encryptedMobile\":\"x\",\"content\":\"hi\"}");
        bridge.call(activity, "showBottomSheet", "{\"title\":\"Pick\"}");
        assertEquals(BridgeManager.ERROR_INVOKE + ":java.lang.IllegalArgumentException: mobile is empty", results.get(0));
        assertEquals("412:itemList can not be empty", results.get(1));
    }
}
