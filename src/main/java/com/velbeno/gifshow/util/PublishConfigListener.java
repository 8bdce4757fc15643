/*
 * Listens to a switch value and copies its boolean into EventLogger.enabled, passing false as the
 * fallback to getBooleanValue, then logs the new state. Any key reaching onValueChanged updates
 * the same flag.
 */
package com.velbeno.gifshow.util;

import com.kwai.logger.KwaiLog;

import app.schedule.EventLogger;
import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class PublishConfigListener implements SwitchListenerBase {

    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final PublishConfigListener INSTANCE = new PublishConfigListener();

    @Override
    public final void onValueChanged(String key, SwitchValue value) {
        KwaiLog.infoWithArgs("KEventBusSDK", "enablePublish: ", String.valueOf(EventLogger.enabled = value.getBooleanValue(false)));
    }

    @Override
    public void onKeyChanged(String key) {
        SwitchListeners.onKeyChanged(this, key);
    }
}
