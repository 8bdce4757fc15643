/*
 * Checks two things in PhoneIdentifiers. The IMEI comes back null even when the phone-state
 * permission is granted. The permission check fails for a null context and for a context without
 * the grant.
 */
package app.device.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneIdentifiersTest {

    @Test
    public void imeiIsNullFromApi29Even() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // Even with the permission granted, getImei returns null at the runtime's API level.
        assertNull(PhoneIdentifiers.getImei((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)));
    }

    @Test
    public void phoneStatePermissionIsCheckedForThisProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // A null context counts as no permission rather than throwing.
        assertFalse(PhoneIdentifiers.hasPhoneStatePermission(null));
        assertFalse(PhoneIdentifiers.hasPhoneStatePermission(app));
        // A grant made on the application shadow is seen by the very next check.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        assertTrue(PhoneIdentifiers.hasPhoneStatePermission(app));
    }
}
