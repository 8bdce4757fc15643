/*
 * Asks an implementation to show a popup. The popup is described by a non-null DialogConfig, and
 * the LogPageInfo for the page may be null.
 */
package app.host;

import app.factory.Readiness;
import app.feed.log.LogPageInfo;
import feature.DialogConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedPopupCallback extends Readiness {
    void showPopup(@Nullable LogPageInfo page, @NotNull DialogConfig config);
}
