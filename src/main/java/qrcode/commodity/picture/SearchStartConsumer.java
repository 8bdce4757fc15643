/*
 * Fires after the 300 ms delay set up in BoxAnimationEndListener. It loads the search entrance
 * service silently and, once it arrives, builds and sends the search request through
 * SearchRequestConsumer. It also switches the presenter to the search fragment straight away.
 */
package qrcode.commodity.picture;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.plugin.impl.search.util.SearchLoadPolicy;

import app.scan.model.ImageBoxesInfo;

import response.ApiResponse;

import searchentrance.SearchEntranceService;

import pluginload.PluginLoadService;

import io.reactivex.internal.functions.Functions;

import io.reactivex.functions.Consumer;

import locator.ServiceLocator;

/**
 * 组装跳转到搜索结果的请求
 */
public final class SearchStartConsumer implements Consumer {
    public final PicturePresenter presenter;
    public final ApiResponse result;
    public final ImageBoxesInfo.ImageBox imageBox;

    public SearchStartConsumer(PicturePresenter presenter, ApiResponse result, ImageBoxesInfo.ImageBox imageBox) {
        this.presenter = presenter;
        this.result = result;
        this.imageBox = imageBox;
    }

    @Override
    public final void accept(Object tick) {
        PicturePresenter presenter = this.presenter;
        ApiResponse result = this.result;
        ImageBoxesInfo.ImageBox imageBox = this.imageBox;
        //点击商品动画结束后启动跳转
        ImageBoxesInfo imageResult = (ImageBoxesInfo) result.getData();
        if (!PatchProxy.applyVoidTwoRefs(imageResult, imageBox, presenter, PicturePresenter.class, "22")) {
            ((PluginLoadService) ServiceLocator.getService(5639491))
                    .fetch(SearchEntranceService.class, SearchLoadPolicy.SILENT)
                    .subscribe(new SearchRequestConsumer(presenter, imageResult, imageBox), Functions.emptyConsumer());
        }
        // This runs outside the patch check and before the asynchronous fetch may complete, so the
        // search fragment opens even when the request is patched or never sent.
        presenter.openParentFragment(presenter.getSearchFragment());
    }
}
