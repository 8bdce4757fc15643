/*
 * Tests AuthorizationActivity, which confirms a QR login token on behalf of a calling app. Callers
 * without the app's own signature are turned away at once. A same-signature caller with no
 * logged-in user is sent to LLLoginActivity first and leaves if that login is cancelled. A
 * logged-in user's token is posted to the scan endpoint of a local JsonServer; confirming posts
 * accept and finishes with RESULT_OK, and pressing back posts cancel. A failed scan ends the page
 * with RESULT_CODE_NONE and no error reaching RxJava's global handler.
 */
package com.velbeno.plugin.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.kwai.framework.model.router.RouteType;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.kwai.framework.model.user.QCurrentUser;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testing.IocTable;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationActivityTest {

  /**
   * Every request carries the token "token" under "qrLoginToken", which the scan and accept bodies
   * are checked for.
   */
  private static Intent request() {
    return new Intent(RuntimeEnvironment.getApplication(), AuthorizationActivity.class)
        .putExtra("qrLoginToken", "token");
  }

  @After
  public void tearDown() throws Exception {
    QCurrentUser.ME.setId(null).setPassToken(null).commitChanges();
    System.clearProperty(RouteType.HOST_SETTING);
    IocTable.forget(618677128);
  }

  /**
   * Gives the app's package a signature and names the app itself as the calling package, so caller
   * and app signatures compare equal. The controller is returned before setup, so a test can reach
   * the shadow before the activity is created.
   */
  private static ActivityController<AuthorizationActivity> sameSignatureCaller() {
    String own = RuntimeEnvironment.getApplication().getPackageName();
    PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(own);
    // Any bytes will do: only the equality of the caller's and the app's signatures is compared.
    info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
    ActivityController<AuthorizationActivity> controller =
        Robolectric.buildActivity(AuthorizationActivity.class, request());
    shadowOf(controller.get()).setCallingPackage(own);
    return controller;
  }

  @Test
  public void loggedInUserScansTheTokenConfirmsItOrCancelsItOnBack() throws Exception {
    // Each endpoint answers {"result":1}, the reply the activity takes as success.
    try (JsonServer server = new JsonServer()
        .answer("/rest/n/user/login/qrcode/scan", "{\"result\":1}")
        .answer("/rest/n/user/login/qrcode/accept", "{\"result\":1}")
        .answer("/rest/n/user/login/qrcode/cancel", "{\"result\":1}")) {
      // Points request routing at the local server, so every call below lands on it and is
      // recorded in server.requests.
      System.setProperty(RouteType.HOST_SETTING, server.url());
      IocTable.install();
      // Forgotten after install, so no instance built by an earlier test, with its old host, is
      // reused.
      IocTable.forget(618677128);
      // A logged-in user makes the activity scan the token at once instead of starting login.
      QCurrentUser.ME.setId("42").setPassToken("pass").commitChanges();

      AuthorizationActivity activity = sameSignatureCaller().setup().get();
      // The confirm button is enabled only after the scan reply arrives; the main looper is idled
      // on each poll so that reply is delivered.
      assertTrue(JsonServer.await(() -> {
        ShadowLooper.idleMainLooper();
        return activity.confirmButton.isEnabled();
      }));
      // The scan is a POST with os=android in the query and the token in the form body.
      assertEquals("POST /rest/n/user/login/qrcode/scan?os=android qrLoginToken=token", server.requests.get(0));
      activity.confirmButton.performClick();
      assertTrue(JsonServer.await(() -> {
        ShadowLooper.idleMainLooper();
        return activity.isFinishing();
      }));
      // The assertion message is the recorded request, so a failure shows what was actually sent.
      assertTrue(server.requests.get(1), server.requests.get(1).startsWith("POST /rest/n/user/login/qrcode/accept"));
      assertTrue(server.requests.get(1), server.requests.get(1).contains("qrLoginToken=token")
          && server.requests.get(1).contains("confirm=true"));
      // A confirmed accept finishes the activity with RESULT_OK.
      assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

      // A second activity scans the same token; leaving it with back must post the cancel.
      AuthorizationActivity second = sameSignatureCaller().setup().get();
      second.onBackPressed();
      assertTrue(JsonServer.await(() -> server.requests.stream()
          .anyMatch(r -> r.startsWith("POST /rest/n/user/login/qrcode/cancel"))));
      assertTrue(second.isFinishing());
    }
  }

  @Test
  public void aFailedScanEndsThePageWithoutAnUnhandledError() throws Exception {
    // Errors that no subscriber receives go to RxJava's global handler; collecting them lets the
    // test require that none occurred.
    List<Throwable> errors = new CopyOnWriteArrayList<>();
    RxJavaPlugins.setErrorHandler(errors::add);
    try (JsonServer server = new JsonServer()
        .answer("/rest/n/user/login/qrcode/scan", "{\"result\":2,\"error_msg\":\"expired\"}")) {
      System.setProperty(RouteType.HOST_SETTING, server.url());
      IocTable.install();
      IocTable.forget(618677128);
      QCurrentUser.ME.setId("42").setPassToken("pass").commitChanges();

      AuthorizationActivity activity = sameSignatureCaller().setup().get();
      assertTrue(JsonServer.await(activity::isFinishing));
      // Waiting 100 ms and idling the looper gives a late error time to reach the handler before
      // the list is checked.
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
      assertEquals(AuthorizationActivity.RESULT_CODE_NONE, shadowOf(activity).getResultCode());
      assertEquals(new ArrayList<Throwable>(), errors);
    } finally {
      // The global handler is reset in finally, so other tests don't inherit this collector even
      // when an assertion fails.
      RxJavaPlugins.reset();
    }
  }

  @Test
  public void callerWithoutTheAppsSignatureIsTurnedAway() {
    // No calling package is set, so there is no signature to match and the activity finishes
    // during setup.
    AuthorizationActivity activity =
        Robolectric.buildActivity(AuthorizationActivity.class, request()).setup().get();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void sameSignatureCallerLogsInFirstAndLeavesWhenLoginIsDropped() {
    ActivityController<AuthorizationActivity> controller = sameSignatureCaller();
    ShadowActivity shadow = shadowOf(controller.get());
    // tearDown left no user logged in, so setup starts login for result instead of scanning.
    AuthorizationActivity activity = controller.setup().get();

    assertFalse(activity.isFinishing());
    // The confirm button stays disabled until a scan has succeeded.
    assertFalse(activity.confirmButton.isEnabled());
    ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
    assertEquals(LLLoginActivity.class.getName(), login.intent.getComponent().getClassName());

    // Cancelling login finishes the activity with RESULT_CODE_NONE, and nothing is sent to the
    // server.
    shadow.receiveResult(login.intent, Activity.RESULT_CANCELED, null);
    assertTrue(activity.isFinishing());
    assertEquals(AuthorizationActivity.RESULT_CODE_NONE, shadow.getResultCode());
  }
}
