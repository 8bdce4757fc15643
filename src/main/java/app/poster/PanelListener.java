package app.poster;

import org.jetbrains.annotations.NotNull;

/**
 * What a share panel's content tells its host: shown, retry asked, status changed, closed.
 */
public interface PanelListener {
    void onShow();

    void onRetry();

    void onStatusChange(@NotNull String status);

    void onClose(boolean dismiss);
}
