/*
 * Declares a readiness-aware factory that builds a PresenterV2, told whether the call comes at app
 * launch.
 */
package app.bridge3;

import app.factory.Readiness;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public interface PresenterFactory extends Readiness {
    PresenterV2 createPresenter(boolean isAppLaunch);
}
