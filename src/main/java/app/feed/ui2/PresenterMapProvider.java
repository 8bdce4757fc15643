package app.feed.ui2;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.Map;

import app.factory.Readiness;

/**
 * Provides presenter map
 */
public interface PresenterMapProvider extends Readiness {

    /**
     * Gets presenter map
     *
     * @return map of presenter name to PresenterV2
     */
    Map<String, PresenterV2> getPresenterMap();
}
