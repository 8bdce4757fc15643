/*
 * Handles a successful upload response. An empty or missing box list shows "not recognized" and
 * returns to scanning. Otherwise it derives the page tag from the image id and loads the search
 * entrance service silently, then hands the response to ImageBoxesConsumer to draw the boxes.
 */
package qrcode.commodity.picture;

import com.velbeno.gifshow.plugin.impl.search.util.SearchLoadPolicy;

import app.scan.model.ImageBoxesInfo;
import app.search.RequestIdGenerator;

import response.ApiResponse;

import searchentrance.SearchEntranceService;

import pluginload.PluginLoadService;

import logging.AppLogger;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import app.toast.KsToast;

import locator.ServiceLocator;

import util.CollectionUtils;
import com.kuaishou.llmerchant.R;

/**
 * 上传图像成功返回动作
 */
public final class UploadSuccessConsumer implements Consumer {
    public final PicturePresenter presenter;

    public UploadSuccessConsumer(PicturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object uploadResponse) {
        PicturePresenter presenter = this.presenter;
        ApiResponse result = (ApiResponse) uploadResponse;
        ImageBoxesInfo resultData = (ImageBoxesInfo) result.getData();
        // This early return guarantees ImageBoxesConsumer a non-empty box list, so its fallback to
        // index 0 is safe.
        if(resultData == null || CollectionUtils.isEmpty(resultData.mImageBoxes)){
            KsToast.showRes(R.style.toast_style_alert, R.string.qrscan_picture_not_recognized);
            presenter.resetPictureState();
            presenter.previewCallbackSubject.onNext(Boolean.TRUE);
            return;
        }
        AppLogger.info("QRCodeCommodityPictureProcessPresenter", "picture process upload succeed");
        // The tag is set before the boxes are drawn so the later SearchRequestConsumer can put it
        // on the request.
        presenter.pageTag = RequestIdGenerator.generate(resultData.mImageId);

        ((PluginLoadService) ServiceLocator.getService(5639491))
                .fetch(SearchEntranceService.class, SearchLoadPolicy.SILENT)
                .subscribe(new ImageBoxesConsumer(presenter, result, resultData), Functions.emptyConsumer());
    }
}
