/*
 * Handles the recognition response once the search entrance service has loaded. It stops the local
 * scroll animation, hides the close and upload views, and shows the scan box view. It converts
 * every box from relative to pixel coordinates, picks the main box and starts the box animation
 * with a BoxAnimationEndListener that carries that box.
 */
package qrcode.commodity.picture;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.scan.model.ImageBoxesInfo;

import response.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * 远端主框图回调, 动画绘制, 尝试开启搜索结果页
 */
public final class ImageBoxesConsumer implements Consumer {
    public final PicturePresenter presenter;
    public final ApiResponse result;
    public final ImageBoxesInfo imageResult;

    public ImageBoxesConsumer(PicturePresenter presenter, ApiResponse result, ImageBoxesInfo imageResult) {
        this.presenter = presenter;
        this.result = result;
        this.imageResult = imageResult;
    }

    @Override
    public final void accept(Object service) {
        PicturePresenter presenter = this.presenter;
        ApiResponse result = this.result;
        ImageBoxesInfo resultData = this.imageResult;
        // The body runs only when no PatchProxy patch handles the presenter's method.
        if (!PatchProxy.applyVoidTwoRefs(result, resultData, presenter, PicturePresenter.class, "18")) {
            presenter.disposeAnimation();//停止局部动画
            presenter.closeView.setVisibility(View.GONE);
            presenter.uploadImage.setVisibility(View.GONE);
            presenter.scanBoxView.setVisibility(View.VISIBLE);//启动扫描框图动画

            //依据相对坐标计算像素坐标
            int bitmapWidth = presenter.pictureImage.getWidth();
            int bitmapHeight = presenter.pictureImage.getHeight();
            ImageBoxesInfo.ImageBox imageBoxHit = null;

            // When several boxes are flagged as main, the last one wins, because each match
            // overwrites imageBoxHit.
            for (ImageBoxesInfo.ImageBox imageBox : resultData.mImageBoxes) {
                if (imageBox.mIsMainBox) {
                    imageBoxHit = imageBox;
                }
                double width = bitmapWidth;
                double height = bitmapHeight;
                imageBox.left = (int) (imageBox.x1 * width);
                imageBox.right = (int) (imageBox.x2 * width);
                imageBox.top = (int) (imageBox.y1 * height);
                imageBox.bottom = (int) (imageBox.y2 * height);
            }

            //未指定主框时取第一个
            if (imageBoxHit == null) {
                // UploadSuccessConsumer returns early on an empty box list, so index 0 exists
                // here.
                imageBoxHit = resultData.mImageBoxes.get(0);
                imageBoxHit.mIsMainBox = true;
            }

            //绘制主体框
            presenter.scanBoxView.setOnBoxAnimationListener(new BoxAnimationEndListener(presenter, result, imageBoxHit));
            presenter.scanBoxView.setImageBoxes(resultData.mImageBoxes);
        }
    }
}
