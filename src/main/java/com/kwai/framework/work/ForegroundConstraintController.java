package com.kwai.framework.work;

import android.content.Context;

import app.monitor.ActivityUtils;

import tasks.Task;

/** Constraint on whether the app is in the foreground (an activity of it is started). */
public final class ForegroundConstraintController extends Task<Boolean> {

    @Override
    public Boolean read(Context context) {
        return ActivityUtils.isForeground(context);
    }
}
