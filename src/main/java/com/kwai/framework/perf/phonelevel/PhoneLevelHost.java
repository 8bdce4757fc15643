package com.kwai.framework.perf.phonelevel;

import android.app.ActivityManager;
import android.content.Context;

import env.AppEnvironment;

/**
 * The device's performance level from the system: a low-RAM device is a low-end phone.
 */
public class PhoneLevelHost implements PhoneLevelManager {
    @Override
    public boolean isLowPhone() {
        ActivityManager manager = (ActivityManager) AppEnvironment.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
