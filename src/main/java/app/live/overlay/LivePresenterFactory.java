/*
 * Declares a Readiness contract that builds a PresenterV2 from an RxJava Observable of
 * PresenterData, a PresenterDecorator and an orientation flag.
 */
package app.live.overlay;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.Observable;

import app.factory.Readiness;

import presenter.PresenterData;
import presenter.PresenterDecorator;

public interface LivePresenterFactory extends Readiness {

    /**
     * Creates a presenter.
     */
    PresenterV2 createPresenter(
        Observable<PresenterData> dataSource,
        PresenterDecorator decorator,
        boolean isVertical
    );
}
