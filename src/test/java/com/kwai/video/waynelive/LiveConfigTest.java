package com.kwai.video.waynelive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.player.KwaiSwitchProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveConfigTest {

    private static KwaiSwitchProvider switches(String json) {
        return new KwaiSwitchProvider() {
            @Override
            public String getJSON(String key, String defaultValue) {
                return key.equals("PlayerLiveNotRecreateConfig") ? json : defaultValue;
            }

            @Override
            public int getInt(String key, int defaultValue) {
                return defaultValue;
            }
        };
    }

    @Test
    public void notRecreateConfigMatchesListedBusinessCodes() {
        LiveNotRecreateConfig config = LiveNotRecreateConfig.Companion.fromString(switches("{\"bizList\":[\"3\"]}"), "t");
        assertTrue(config.isEnableBiz(new LivePlayerStopPlayType(3)));
        assertFalse(config.isEnableBiz(new LivePlayerStopPlayType(4)));
    }

    @Test
    public void missingOrBrokenConfigEnablesNothing() {
        assertFalse(LiveNotRecreateConfig.Companion.fromString(switches("{}"), "t").isEnableBiz(new LivePlayerStopPlayType(3)));
        assertFalse(LiveNotRecreateConfig.Companion.fromString(switches("null"), "t").isEnableBiz(new LivePlayerStopPlayType(3)));
    }
}
