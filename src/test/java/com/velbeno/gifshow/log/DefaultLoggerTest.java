package com.velbeno.gifshow.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import logmodel.LogSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLoggerTest {

    @Test
    public void fallbackTrackerKeepsNoPagesButAnswersTheCurrentSession() {
        LogClient logger = new DefaultLogger();

        assertEquals(LogSession.current().getId(), logger.getDefaultPage().sessionId);
        assertTrue(logger.getPageNodes().isEmpty());
        assertNull(logger.getCurrentPageNode().getFirstNode());
        assertNull(logger.getPageParams(null, null, "home"));
    }
}
