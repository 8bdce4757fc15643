/*
 * Runs PrivacyKitInitModule's execute and then checks three effects in order. First, a SafeValue
 * resolves through its loader while the FeatureRegistry scope flag is set. Next, with
 * READ_PHONE_STATE granted, PhoneIdentifiers returns the MEID held by the shadow TelephonyManager.
 * Last, posting PrivacyPermissionAgreeEvent on RxBus marks the app's cached feature provider as
 * changed once the main looper has run.
 */
package com.kwai.feature.platform.misc.priavykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.kwai.sdk.eve.internal.featurecenter.AppCachedFeatureProvider;
import com.velbeno.gifshow.util.rx.RxBus;

import app.device.util.PhoneIdentifiers;
import app.feature.config.FeatureRegistry;
import app.feature.config.SafeValue;
import event.PrivacyPermissionAgreeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyKitInitModuleTest {

    /** Guarded values load in the trusted scope, phone ids are read with the permission, and agreeing refreshes the features. */
    @Test
    public void guardedValuesLoadAndPrivacyAgreementRefreshesTheFeatures() {
        Application application = RuntimeEnvironment.getApplication();
        new PrivacyKitInitModule().execute();
        // The flag is set only around the single read and reset in finally, so later code in this
        // process sees it off again.
        FeatureRegistry.sInTrustedScope.set(Boolean.TRUE);
        try {
            // The loader's "read" must win over the fallback "none".
            assertEquals("read", new SafeValue<>("wifi", "wifi", () -> "read", "none").get());
        } finally {
            FeatureRegistry.sInTrustedScope.set(Boolean.FALSE);
        }
        // The permission is granted before the lookup, and the shadow is given the MEID for slot
        // 0, which getMeid must return unchanged.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = application.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setMeid(0, "A1000041234567");
        assertEquals("A1000041234567", PhoneIdentifiers.getMeid(telephony, 0));

        AppCachedFeatureProvider features = app.feature2.FeatureRegistry.INSTANCE.getFeatureProvider();
        // Reads the feature once before the event, after which changed must still be false, so its
        // later true can come only from the agreement event.
        features.getFeature();
        assertFalse(features.changed);
        RxBus.INSTANCE.post(new PrivacyPermissionAgreeEvent());
        // Runs what is queued on the main looper, so the effect of the event is in place before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(features.changed);
    }
}
