/*
 * Checks how the live player's switch-driven configs are parsed. A stub KwaiSwitchProvider serves
 * one named JSON switch and defaults for everything else, and the tests read
 * LiveNotRecreateConfig, PrePullConfig and TimePeriodConfig from it, including empty, null and
 * malformed JSON.
 */
package com.kwai.video.waynelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.player.KwaiSwitchProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveConfigTest {

    /**
     * Shorthand for a stub that serves the not-recreate config key.
     */
    private static KwaiSwitchProvider switches(String json) {
        return switches("PlayerLiveNotRecreateConfig", json);
    }

    /**
     * Only getJSON for the given key returns the test JSON; every other key, and every boolean and
     * int switch, gets the caller's default.
     */
    private static KwaiSwitchProvider switches(String name, String json) {
        return new KwaiSwitchProvider() {
            @Override
            public String getJSON(String key, String defaultValue) {
                return key.equals(name) ? json : defaultValue;
            }

            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                return defaultValue;
            }

            @Override
            public int getInt(String key, int defaultValue) {
                return defaultValue;
            }
        };
    }

    @Test
    public void notRecreateConfigMatchesListedBusinessCodes() {
        // bizList holds the codes as strings: stop type 3 matches "3" and stop type 4 matches
        // nothing.
        LiveNotRecreateConfig config = LiveNotRecreateConfig.Companion.fromString(switches("{\"bizList\":[\"3\"]}"), "t");
        assertTrue(config.isEnableBiz(new LivePlayerStopPlayType(3)));
        assertFalse(config.isEnableBiz(new LivePlayerStopPlayType(4)));
    }

    @Test
    public void prePullTypeFollowsBizListAndTimeWindow() {
        PrePullConfig config = PrePullConfig.Companion.fromString(switches("PlayerLivePrePullConfig",
                "{\"enable\":true,\"videoPullLastBizList\":[\"live\"]}"), "t");
        assertTrue(config.enablePrePull);
        // enableRtmPrePullVideo comes out true even though the JSON does not set it.
        assertTrue(config.enableRtmPrePullVideo);
        // A biz listed in videoPullLastBizList gets VideoLast; any other biz, such as feed, falls
        // back to AudioOnly.
        assertEquals(LivePlayerPrePullType.VideoLast, config.livePrePullType("live", 1));
        assertEquals(LivePlayerPrePullType.AudioOnly, config.livePrePullType("feed", 1));
        // Text that is not JSON leaves pre-pull disabled instead of throwing.
        assertFalse(PrePullConfig.Companion.fromString(switches("PlayerLivePrePullConfig", "oops"), "t").enablePrePull);
    }

    @Test
    public void timeWindowsMayPassMidnight() {
        // An empty window counts as always in effect.
        assertTrue(TimePeriodConfig.isTimeEffective(""));
        assertTrue(TimePeriodConfig.isTimeEffective("00:00-23:59"));
        java.util.Calendar now = java.util.Calendar.getInstance();
        int h = now.get(java.util.Calendar.HOUR_OF_DAY);
        // The window starts two hours after the current hour and ends one hour before it: at 22h
        // it is 00:00-21:00, and at 10h it is 12:00-09:00, which passes midnight; either way the
        // current hour falls outside it.
        String other = String.format("%02d:00-%02d:00", (h + 2) % 24, (h + 23) % 24);
        assertFalse(TimePeriodConfig.isTimeEffective(other));
        // Unlike the empty string, an unparsable window counts as not in effect.
        assertFalse(TimePeriodConfig.isTimeEffective("bad"));
    }

    @Test
    public void missingOrBrokenConfigEnablesNothing() {
        // An empty object and a JSON null both leave the list empty, so no code is enabled.
        assertFalse(LiveNotRecreateConfig.Companion.fromString(switches("{}"), "t").isEnableBiz(new LivePlayerStopPlayType(3)));
        assertFalse(LiveNotRecreateConfig.Companion.fromString(switches("null"), "t").isEnableBiz(new LivePlayerStopPlayType(3)));
    }
}
