/*
 * Declares a readiness-aware provider that binds events to two view-model holders and creates a
 * PresenterV2.
 */
package app.bridge3;

import app.factory.Readiness;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public interface PresenterProvider extends Readiness {

    void bindEvent(app.viewmodel.ServiceHolder viewModel, app.actionbuilder.ServiceHolder actionBuilderViewModel);

    PresenterV2 createPresenter();
}
