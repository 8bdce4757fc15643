/*
 * Supplies primary and secondary init modules and reports whether the feature is enabled.
 */
package app.feed.ui;

import com.kwai.framework.init.InitModule;

import app.factory.Readiness;

public interface FeedInitProvider extends Readiness {
    InitModule getPrimaryInitModule();

    InitModule getSecondaryInitModule();

    boolean isEnabled();
}
