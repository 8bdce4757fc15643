/*
 * Checks that DynamicLangs reads dynamicLangsConfig only while enableDynamicLangs is on. When
 * enabled, it holds a parsed config from construction and replaces it with a new object when the
 * switch is updated again. When not enabled, langsConfig stays null even after an update.
 */
package app.lang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import java.util.Collections;
import langconfig.ButtonData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicLangsTest {
  @Test
  public void enabledLangsLoadAndReloadOnChange() {
    SwitchConfigManager.init(RuntimeEnvironment.getApplication());
    SwitchConfigManager switches = SwitchConfigManager.getInstance();
    switches.updateSwitches(Collections.singletonMap("enableDynamicLangs", "true"));
    switches.updateSwitches(Collections.singletonMap("dynamicLangsConfig", "{}"));
    DynamicLangs langs = new DynamicLangs();
    ButtonData first = langs.langsConfig;
    assertNotNull(first);
    switches.updateSwitches(Collections.singletonMap("dynamicLangsConfig", "{}"));
    // The same "{}" text sent again still yields a new object, so a reload follows every update,
    // not only a changed value.
    assertNotSame(first, langs.langsConfig);
  }

  @Test
  public void disabledLangsLoadNothing() {
    // enableDynamicLangs is never set in this test, so it keeps whatever value the switch manager
    // has after init.
    SwitchConfigManager.init(RuntimeEnvironment.getApplication());
    SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("dynamicLangsConfig", "{}"));
    DynamicLangs langs = new DynamicLangs();
    SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("dynamicLangsConfig", "{}"));
    assertNull(langs.langsConfig);
  }
}
