/*
 * Readiness type that exposes one PresenterV2 through getPresenter.
 */
package app.feed.ui2;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.factory.Readiness;

public interface PresenterProvider extends Readiness {
    PresenterV2 getPresenter();
}
