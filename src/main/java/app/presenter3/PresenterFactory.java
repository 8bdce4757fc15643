/*
 * Declares factory methods that each return a PresenterV2 for one UI role, some taking an object,
 * int or boolean argument, and inherits the members of Readiness; what each builds depends on the
 * implementation.
 */
package app.presenter3;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.factory.Readiness;

public interface PresenterFactory extends Readiness {
    PresenterV2 createAvatarPresenter(Object obj);

    PresenterV2 createBadgePresenter(int value);

    PresenterV2 createCommentPresenter(Object obj);

    PresenterV2 createCoverPresenter(Object obj, int value, boolean flag);

    PresenterV2 createEmptyPresenter();

    PresenterV2 createFooterPresenter();

    PresenterV2 createHeaderPresenter();

    PresenterV2 createItemPresenter(int value);

    PresenterV2 createLikePresenter(Object obj);

    PresenterV2 createLoadingPresenter();

    PresenterV2 createPlayerPresenter(Object obj);

    PresenterV2 createRowPresenter(int value);

    PresenterV2 createShareSheetPresenter(Object obj);

    PresenterV2 createStatePresenter(boolean flag, int value, Object obj);

    PresenterV2 createTitlePresenter(Object obj);
}
