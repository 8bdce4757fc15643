/*
 * Tests the player native module's QoS lookup, getZendeVexASync. A tag that resolves to a
 * KwaiPlayerView resolves the promise with the player's getVodStatJson string. An empty string
 * rejects with "qos is empty", an unregistered tag rejects with a read error, and a view that is
 * not a KwaiPlayerView rejects with its own message. RecordingPromise keeps the last outcome, and
 * ask idles the main looper after each call so the promise is read only after main-thread work has
 * run.
 */
package com.kwai.kds.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reactbase.BaseReactPackage;
import testing.ReactHost;
import uimanager.layout.ThemedReactContext;

@RunWith(RobolectricTestRunner.class)
public class KwaiPlayerModuleTest {

  /**
   * Records the value of the last resolve or the message of the last reject; both reject overloads
   * keep only the message.
   */
  static class RecordingPromise implements Promise {
    Object resolved;
    String rejected;

    @Override
    public void resolve(Object value) {
      resolved = value;
    }

    @Override
    public void reject(String message) {
      rejected = message;
    }

    @Override
    public void reject(String message, Throwable throwable) {
      rejected = message;
    }
  }

  /**
   * A one-element array so the proxy's lambda sees a changed value; reassigning qos[0] changes
   * what the player reports.
   */
  private final String[] qos = {"{\"bitrate\":1200}"};

  /**
   * Each call gets a fresh promise, so results from an earlier request cannot leak into the next.
   */
  private RecordingPromise ask(KwaiPlayerModule module, int tag) {
    RecordingPromise promise = new RecordingPromise();
    module.getZendeVexASync(tag, promise);
    shadowOf(Looper.getMainLooper()).idle();
    return promise;
  }

  @Test
  public void registeredModuleResolvesThePlayersQosAndRejectsEmptyOrUnknownViews() {
    BaseReactPackage pkg = ReactHost.registered("com.kwai.kds.player.KwaiPlayerPackage");
    Context app = RuntimeEnvironment.getApplication();
    ReactApplicationContext context = new ReactApplicationContext(app);
    KwaiPlayerModule module = (KwaiPlayerModule) pkg.getNativeModules(context).get(0).getProvider().get();
    assertEquals("KwaiPlayerViewManager", module.getName());
    // getConstants must expose canIUseRefSeek as true.
    assertEquals(true, module.getConstants().get("canIUseRefSeek"));

    KwaiPlayerView view = new KwaiPlayerView(new ThemedReactContext(context, app), null);
    // A dynamic proxy implements PlayerApi: getVodStatJson returns the current qos[0] and any
    // other method returns null.
    view.player = (PlayerApi) Proxy.newProxyInstance(PlayerApi.class.getClassLoader(), new Class<?>[] {PlayerApi.class},
        (proxy, method, args) -> method.getName().equals("getVodStatJson") ? qos[0] : null);
    // Registered under tag 12 so the module can resolve the view by tag.
    context.getNativeModule(UIManagerModule.class).addView(12, 1, view);

    RecordingPromise promise = ask(module, 12);
    assertEquals("{\"bitrate\":1200}", promise.resolved);
    assertNull(promise.rejected);

    // An empty QoS string must reject rather than resolve with "".
    qos[0] = "";
    promise = ask(module, 12);
    assertNull(promise.resolved);
    assertEquals("qos is empty", promise.rejected);

    // Tag 99 was never registered, so the lookup fails and the generic error message is used.
    assertEquals("get video qos data error!", ask(module, 99).rejected);
  }

  @Test
  public void aViewThatIsNoPlayerRejectsTheQosRequest() {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    KwaiPlayerModule module = (KwaiPlayerModule) ReactHost.registered("com.kwai.kds.player.KwaiPlayerPackage")
        .getNativeModules(context).get(0).getProvider().get();
    // A plain View under tag 13 reaches the module's type check rather than the missing-view path.
    context.getNativeModule(UIManagerModule.class).addView(13, 1, new View(context));

    assertEquals("view is not a KwaiPlayerView", ask(module, 13).rejected);
  }
}
