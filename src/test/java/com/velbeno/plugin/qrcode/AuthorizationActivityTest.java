package com.velbeno.plugin.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.kwai.llmerchant.login.LLLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationActivityTest {

  private static Intent request() {
    return new Intent(RuntimeEnvironment.getApplication(), AuthorizationActivity.class)
        .putExtra("qrLoginToken", "token");
  }

  @Test
  public void callerWithoutTheAppsSignatureIsTurnedAway() {
    AuthorizationActivity activity =
        Robolectric.buildActivity(AuthorizationActivity.class, request()).setup().get();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void sameSignatureCallerLogsInFirstAndLeavesWhenLoginIsDropped() {
    String own = RuntimeEnvironment.getApplication().getPackageName();
    PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(own);
    info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
    ActivityController<AuthorizationActivity> controller =
        Robolectric.buildActivity(AuthorizationActivity.class, request());
    ShadowActivity shadow = shadowOf(controller.get());
    shadow.setCallingPackage(own);
    AuthorizationActivity activity = controller.setup().get();

    assertFalse(activity.isFinishing());
    assertFalse(activity.confirmButton.isEnabled());
    ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
    assertEquals(LLLoginActivity.class.getName(), login.intent.getComponent().getClassName());

    shadow.receiveResult(login.intent, Activity.RESULT_CANCELED, null);
    assertTrue(activity.isFinishing());
    assertEquals(AuthorizationActivity.RESULT_CODE_NONE, shadow.getResultCode());
  }
}
