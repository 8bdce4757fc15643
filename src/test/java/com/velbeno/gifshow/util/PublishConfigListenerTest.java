/*
 * Checks that PublishConfigListener maps the "enablePublish" switch value onto the static
 * EventLogger.enabled flag. "true" turns publishing on; "false", a null value and an unparsable
 * value turn it off.
 */
package com.velbeno.gifshow.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.schedule.EventLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import switchlistener.SwitchValue;

@RunWith(RobolectricTestRunner.class)
public class PublishConfigListenerTest {
    /**
     * EventLogger.enabled is static and shared across tests, so it is put back to true after each
     * run.
     */
    @After
    public void restore() {
        EventLogger.enabled = true;
    }

    @Test
    public void switchValueTurnsEventPublishingOnAndOff() {
        PublishConfigListener.INSTANCE.onValueChanged("enablePublish", new SwitchValue("false"));
        assertFalse(EventLogger.enabled);
        PublishConfigListener.INSTANCE.onValueChanged("enablePublish", new SwitchValue("true"));
        assertTrue(EventLogger.enabled);
        // no value and an unreadable value both fall back to false
        PublishConfigListener.INSTANCE.onValueChanged("enablePublish", new SwitchValue(null));
        assertFalse(EventLogger.enabled);
        // Set back to true so that the next assertion proves the unparsable "{" turns publishing
        // off, rather than a false left over from the null case.
        EventLogger.enabled = true;
        PublishConfigListener.INSTANCE.onValueChanged("enablePublish", new SwitchValue("{"));
        assertFalse(EventLogger.enabled);
    }
}
