package com.kuaishou.krn.utils;

import android.util.Log;
import android.view.LayoutInflater;

import com.kwai.async.AsyncExecutor;

import env.AppEnvironment;

/**
 * Inflates a layout once off the main thread ahead of its first use, so that its resources and
 * view classes are loaded before a page needs them.
 */
public final class LayoutPreloader {
    private LayoutPreloader() {
    }

    public static void preload(int layoutId) {
        AsyncExecutor.submit(() -> {
            try {
                LayoutInflater.from(AppEnvironment.getAppContext()).inflate(layoutId, null);
            } catch (RuntimeException e) {
                Log.w("LayoutPreloader", "preload " + layoutId + " failed", e);
            }
        });
    }
}
