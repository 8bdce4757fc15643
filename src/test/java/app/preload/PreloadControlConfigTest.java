/*
 * Parses JSON that sets only enablePreloadControl through Gson and checks that both list getters
 * give empty lists, not null, when their keys are absent.
 */
package app.preload;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class PreloadControlConfigTest {
    @Test
    public void parsedSwitchIsOnAndMissingListsAreEmpty() {
        PreloadControlConfig config =
                new Gson().fromJson("{\"enablePreloadControl\":true}", PreloadControlConfig.class);
        assertTrue(config.getEnableControl());
        assertTrue(config.getControlPolicies().isEmpty());
        assertTrue(config.getFtControlConfigs().isEmpty());
    }
}
