package com.velbeno.plugin.qrcode;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationActivityTest {

  @Test
  public void callerWithoutTheAppsSignatureIsTurnedAway() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizationActivity.class)
        .putExtra("qrLoginToken", "token");
    AuthorizationActivity activity =
        Robolectric.buildActivity(AuthorizationActivity.class, intent).setup().get();
    assertTrue(activity.isFinishing());
  }
}
