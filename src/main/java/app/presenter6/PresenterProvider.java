package app.presenter6;

import android.view.ViewGroup;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import i13.AttachListener;

import app.factory.Readiness;

import pb0.PresenterView;

import androidx.annotation.NonNull;

/**
 * Supplies the root, header, footer and item presenters plus the views and holder views they
 * attach to, and also extends Readiness. attachPresenter's listener is marked NonNull, so callers
 * must always pass one.
 */
public interface PresenterProvider extends Readiness {

    /**
     * 获取根视图 Presenter
     *
     * @return Presenter
     */
    PresenterV2 getRootPresenter();

    /**
     * 创建头部 Presenter
     *
     * @return Presenter
     */
    PresenterV2 getHeaderPresenter();

    /**
     * 创建尾部 Presenter
     *
     * @return Presenter
     */
    PresenterV2 getFooterPresenter();

    /**
     * 创建正常数据类型 Presenter
     *
     * @return Presenter
     */
    PresenterV2 getItemPresenter();

    /**
     * 创建通用视图
     *
     * @param parent      ViewGroup
     * @param isPresenter boolean
     */
    PresenterView createView(ViewGroup parent, boolean isPresenter);

    /**
     * 创建通用容器视图 ViewGroup
     */
    PresenterView createHolderView(ViewGroup parent);

    /**
     * 创建 PresenterView
     */
    PresenterView createPresenterView(ViewGroup parent);

    /**
     * 将 Presenter 视图树关联到 容器 PresenterView 树中
     */
    void attachPresenter(PresenterV2 rootPresenter, @NonNull AttachListener attachListener, boolean attachThisPresenter, boolean attachTitlePresenters);

    /**
     * 将 整个 Presenter 视图树关联到 容器 PresenterView 树中
     */
    void bindPresenter(PresenterV2 root, int positionInAdapter);
}
