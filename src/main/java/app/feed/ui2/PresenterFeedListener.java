package app.feed.ui2;

import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import module.FeatureModule;

/**
 * Listens to presenter and feed changes
 */
public interface PresenterFeedListener extends FeatureModule {

    /**
     * Called when presenter is added
     *
     * @param presenter presenter
     */
    void onPresenterAdded(@NotNull PresenterV2 presenter);

    /**
     * Checks if should refresh feed
     *
     * @param feed feed
     * @return true if should refresh
     */
    boolean shouldRefreshFeed(@Nullable BaseFeed feed);

    /**
     * Called when presenter is removed
     *
     * @param presenter presenter
     */
    void onPresenterRemoved(@NotNull PresenterV2 presenter);
}
