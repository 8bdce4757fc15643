/*
 * Callback told when a feed page attaches to an activity.
 */
package app.feed.ui;

import android.app.Activity;

import app.factory.Readiness;

public interface FeedActivityCallback extends Readiness {
    void onPageAttached(Activity activity);
}
