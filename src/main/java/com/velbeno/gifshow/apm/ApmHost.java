package com.velbeno.gifshow.apm;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.kwai.llmerchant.home.TrackingService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The start-up tracker: keeps when each screen began to be created (elapsed realtime, ms), by
 * its class name.
 */
public class ApmHost implements TrackingService {
    public final Map<String, Long> preCreateTimes = new ConcurrentHashMap<>();

    @Override
    public void onActivityPreCreate(Activity activity, Bundle savedInstanceState) {
        preCreateTimes.put(activity.getClass().getName(), SystemClock.elapsedRealtime());
    }
}
