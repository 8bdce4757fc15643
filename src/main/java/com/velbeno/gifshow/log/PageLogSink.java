/*
 * Implements RealShowFeedListener by writing one info line to the Android log for each reported
 * feed, giving its key, photo id and showIndexPlusOne, and marking forced reports.
 */
package com.velbeno.gifshow.log;

import android.util.Log;

import app.feed.log.RealShowFeedListener;

import com.kuaishou.log.realshow.nano.RealShowLogs;

/** Writes each real-show feed of a page to the log. */
public final class PageLogSink implements RealShowFeedListener {

    @Override
    public void reportFeed(RealShowLogs.RealShowFeed feed, String feedKey, boolean forceReport) {
        Log.i("PageLogSink", "real show " + feedKey + " photo " + feed.photoId + " index " + feed.showIndexPlusOne
                + (forceReport ? " (forced)" : ""));
    }
}
