/*
 * Contract for supplying PresenterV2 instances, including one built for a FragmentPager and top
 * and bottom ones, plus an init module, page state and event handling; it extends Readiness, not
 * PostPlugin.
 */
package app.featureapi;

import com.kwai.framework.init.TTIInitModule;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.factory.Readiness;

import java.util.List;

import pager.FragmentPager;

public interface PresenterHost extends Readiness {

    PresenterV2 createPresenter(FragmentPager pager);

    TTIInitModule getInitModule();

    int getPageState(boolean z);

    boolean handleEvents(List<Object> events, boolean z);

    boolean isSwitchOn();

    PresenterV2 getTopPresenter();

    PresenterV2 getBottomPresenter();

}
