/*
 * Starts a biometric check through the FaceRecognitionManager singleton on a device whose shadow
 * reports that biometrics cannot authenticate. Given a BiometricDialogPresenter, the manager
 * passes the raw canAuthenticate state to it in a VerifyResult together with the mode and token,
 * shows a loading dialog fragment and logs a check event. Given a FaceRecognitionCallback, the
 * manager fails the bridge with a code derived from that state and logs a verification end event
 * with result -1.
 */
package facerecognition.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;

import androidx.fragment.app.FragmentActivity;

import model.VerifyResult;

import face.verify.BiometricDialogPresenter;

import face.verify.VerifyTimingTracker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLog;
import testing.Recorders;

/** A local biometric check asked for through the face-recognition manager. */
@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionManagerTest {

    @Test
    public void evaluateWithoutUsableBiometricsDispatchesTheRawStateAndReportsTheCheck() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BiometricManager biometricManager = activity.getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometricManager)).setCanAuthenticate(false);
        int state = biometricManager.canAuthenticate();
        assertNotEquals(0, state);
        List<VerifyResult> results = new ArrayList<>();
        // The anonymous subclass collects each result instead of acting on it, so the test sees
        // exactly what the manager passed.
        BiometricDialogPresenter presenter = new BiometricDialogPresenter("biz", activity, 2, true) {
            @Override
            public void onResultReceived(VerifyResult response) {
                results.add(response);
            }
        };

        FaceRecognitionManager.getInstance().start("biz", "tok", 2, activity, presenter);

        assertEquals(1, results.size());
        assertEquals(state, results.get(0).state);
        assertEquals(2, results.get(0).mode);
        assertEquals("tok", results.get(0).token);
        // The dialog is added through a fragment transaction, so pending transactions must run
        // before the fragment can be looked up by tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BiometricLoadingDialog"));
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            // The event JSON must contain token, mode and state in that order, with state equal to
            // the raw value read above.
            reported |= item.msg.contains("VERIFY_BIOMETRIC_CHECK")
                    && item.msg.contains("\"token\":\"tok\",\"mode\":2,\"state\":" + state);
        }
        assertTrue(reported);
    }

    @Test
    public void enableWithoutUsableBiometricsFailsTheBridgeAndEndsTheTimingAsFailed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BiometricManager biometricManager = activity.getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometricManager)).setCanAuthenticate(false);
        int state = biometricManager.canAuthenticate();
        // Derives the expected failure code from the state: 1 gives 10004, 11 gives 10001 and any
        // other state gives 10000, so a state of 12 maps to 10000.
        int code = state == 1 ? 10004 : state == 11 ? 10001 : 10000;
        List<Object[]> failures = new ArrayList<>();
        FaceRecognitionBridge bridge = Recorders.of(FaceRecognitionBridge.class, "onFailed", failures);
        FaceRecognitionManager manager = FaceRecognitionManager.getInstance();
        // The callback is built around the same manager singleton and the recording bridge, so a
        // failure during start shows up in failures.
        FaceRecognitionCallback callback = new FaceRecognitionCallback(manager, "biz", activity, 1, true, bridge,
                new VerifyTimingTracker());

        manager.start("biz", "tok", 1, activity, callback);

        assertEquals(1, failures.size());
        assertEquals(code, failures.get(0)[0]);
        // The message is a fixed prefix followed by the code, for example Biometric state error:
        // 10000.
        assertEquals("Biometric state error: " + code, failures.get(0)[1]);
        boolean ended = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            ended |= item.msg.contains("KS_ZT_VERIFY_END") && item.msg.contains("\"result\":-1");
        }
        assertTrue(ended);
    }
}
