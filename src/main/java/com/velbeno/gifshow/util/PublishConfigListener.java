package com.velbeno.gifshow.util;

import com.kwai.logger.KwaiLog;

import app.schedule.EventLogger;
import switchconfig.SwitchListenerBase;
import switchconfig.SwitchListeners;
import switchconfig.SwitchValue;

public final class PublishConfigListener implements SwitchListenerBase {

    public static final PublishConfigListener INSTANCE = new PublishConfigListener();

    @Override
    public final void onConfigChanged(String key, SwitchValue value) {
        // The assignment runs while the log arguments are built, so every key sets
        // EventLogger.enabled. false is the fallback value.
        KwaiLog.n("KEventBusSDK", "enablePublish: ", String.valueOf(EventLogger.enabled = value.getBooleanValue(false)));
    }

    @Override
    public void onConfigKey(String key) {
        SwitchListeners.onConfigKey(this, key);
    }
}
