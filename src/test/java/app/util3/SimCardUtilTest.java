/*
 * Checks that hasSimCard reports false until agreePrivacy is true in the krn preferences, even
 * with the SIM ready. After that it follows the TelephonyManager SIM state, so an absent SIM gives
 * false.
 */
package app.util3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimCardUtilTest {

    @Test
    public void simIsReadOnlyAfterPrivacyAgreementAndAbsentSimCountsAsNone() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        assertFalse(SimCardUtil.hasSimCard(context));

        // commit writes synchronously, so the next call already sees the flag.
        context.getSharedPreferences("krn", 0).edit().putBoolean("agreePrivacy", true).commit();
        assertTrue(SimCardUtil.hasSimCard(context));
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(SimCardUtil.hasSimCard(context));
    }
}
