/*
 * Checks when SafeValue and CachedValue run their loader and when they fall back to the default. A
 * real value needs the thread-local sInTrustedScope to be set, the FeatureHost provider to be
 * ready, and the flag not to be blocked. Both static settings are reset after each test.
 */
package app.feature.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.After;
import org.junit.Test;

public class SafeValueTest {
  /**
   * Builds a provider that opens every flag and blocks only the one named, with readiness as
   * given.
   */
  private static FeatureProvider provider(boolean ready, String blocked) {
    return new FeatureProvider() {
      @Override public FeatureConfig getConfig() { return DEFAULT_CONFIG; }
      @Override public Context getContext() { return null; }
      @Override public boolean isOpenFor(String flagName) { return true; }
      @Override public boolean isBlockedFor(String flagName) { return flagName.equals(blocked); }
      @Override public boolean isReady() { return ready; }
      @Override public boolean isDebugEnabledFor(String debugKey) { return false; }
      @Override public float getLegacyScale() { return 1f; }
    };
  }

  @After
  public void reset() {
    FeatureRegistry.sInTrustedScope.remove();
    FeatureHost.sProvider = null;
  }

  @Test
  public void loadsOnlyInTrustedScopeWhenReadyAndNotBlocked() {
    // The arguments are the name, the flag checked for blocking, the loader, and the default
    // "none".
    SafeValue<String> value = new SafeValue<>("wifi", "wifi_list", () -> "real", "none");
    FeatureHost.sProvider = provider(true, "other");
    // Outside the trusted scope the default comes back even though the provider is ready.
    assertEquals("none", value.get());
    FeatureRegistry.sInTrustedScope.set(true);
    // A SafeValue keeps no result: each get checks the conditions again, as the next two asserts
    // show.
    assertEquals("real", value.get());
    FeatureHost.sProvider = provider(true, "wifi_list");
    assertEquals("none", value.get());
    FeatureHost.sProvider = provider(false, "other");
    assertEquals("none", value.get());
  }

  @Test
  public void cachedValueKeepsFirstLoadAndFailuresGiveDefault() {
    // An empty blocked name blocks no real flag.
    FeatureHost.sProvider = provider(true, "");
    int[] loads = {0};
    // Adding the nano time makes the key unique to this run, and loads counts how often the loader
    // runs.
    CachedValue<Integer> value = new CachedValue<>("imei", "imei_key_" + System.nanoTime(), () -> ++loads[0], -1);
    assertEquals(Integer.valueOf(1), value.load(true));
    // The second load still gives 1, so the loader ran once and the first result was kept.
    assertEquals(Integer.valueOf(1), value.load(true));
    // A loader that throws yields the default -1 instead of an exception.
    assertEquals(Integer.valueOf(-1), new CachedValue<Integer>("x", "y", () -> { throw new IllegalStateException(); }, -1).get());
  }
}
