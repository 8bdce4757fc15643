/*
 * Turns a saved PictureData into the picture-search upload call, sending the file as a JPEG
 * multipart part plus the thumbnail's dimensions.
 */
package qrcode.commodity.picture;

import app.search.SearchApiHolder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import fj3.PictureData;

import io.reactivex.functions.Function;

/**
 * 启动远端图片识别，获取框图数据
 */
public final class PictureUploadMapper implements Function {
    public final PicturePresenter presenter;

    public PictureUploadMapper(PicturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object savedPicture) {
        PicturePresenter presenter = this.presenter;
        PictureData data = (PictureData) savedPicture;
        // The part is named "image" and carries the file's own name. The width and height come
        // from presenter.pictureData.thumbnail, which is the same object PictureEmitter emitted.
        // The remaining string parameters are sent empty.
        return SearchApiHolder.getApi().uploadPicSearch(MultipartBody.Part.createFormData("image", data.file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), data.file)), "",
                presenter.pictureData.thumbnail.getWidth(), presenter.pictureData.thumbnail.getHeight(),
                "", "", "");
    }
}
