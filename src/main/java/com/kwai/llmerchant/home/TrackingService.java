package com.kwai.llmerchant.home;

import android.app.Activity;
import android.os.Bundle;

/**
 * Told of an activity about to be created (before its super.onCreate), for start-up tracking.
 */
public interface TrackingService {
    void onActivityPreCreate(Activity activity, Bundle savedInstanceState);
}
