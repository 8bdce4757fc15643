/*
 * Runs once the search entrance service has loaded and navigates it to goods image search for the
 * chosen box. The request carries the image id, the session id and the presenter's pageTag. Its
 * extras repeat the image id and hold the box as JSON. At each step a PatchProxy result, if
 * present, replaces the locally built value.
 */
package qrcode.commodity.picture;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.plugin.impl.search.SearchMode;

import app.gson.GsonRegistry;
import app.scan.model.ImageBoxesInfo;
import app.search.RequestIdGenerator;

import searchentrance.SearchEntrance;
import searchentrance.SearchRequest;

import com.google.gson.JsonArray;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过接口回调跳转到搜索结果
 */
public final class SearchRequestConsumer implements Consumer {
    public final PicturePresenter presenter;
    public final ImageBoxesInfo imageResult;
    public final ImageBoxesInfo.ImageBox imageBox;

    public SearchRequestConsumer(PicturePresenter presenter, ImageBoxesInfo imageResult,
            ImageBoxesInfo.ImageBox imageBox) {
        this.presenter = presenter;
        this.imageResult = imageResult;
        this.imageBox = imageBox;
    }

    @Override
    public final void accept(Object service) {
        PicturePresenter presenter = this.presenter;
        ImageBoxesInfo resultData = this.imageResult;
        ImageBoxesInfo.ImageBox imageBox = this.imageBox;
        SearchEntrance searchEntrance = presenter.getPictureEntrance();
        // A patched request skips building entirely; otherwise the builder is filled from the
        // recognition result.
        Object proxyRequest = PatchProxy.applyTwoRefs(resultData, imageBox, presenter, PicturePresenter.class, "23");
        SearchRequest searchRequest;
        if (proxyRequest != PatchProxyResult.class) {
            searchRequest = (SearchRequest) proxyRequest;
        } else {
            SearchRequest.Builder builder = new SearchRequest.Builder();
            builder.mImageBox = imageBox;
            builder.mImageId = resultData.mImageId;
            builder.mSource = "goods";
            builder.mUssid = resultData.mUssid;
            // pageTag was generated from the image id by UploadSuccessConsumer before the boxes
            // were shown.
            builder.mPageTag = presenter.pageTag;
            builder.mMode = SearchMode.GOODS_IMAGE;
            // A patched extras map replaces the whole map built below.
            Object proxyExtras = PatchProxy.applyTwoRefs(resultData, imageBox, null, RequestIdGenerator.class, "1");
            Map extras;
            if (proxyExtras != PatchProxyResult.class) {
                extras = (Map) proxyExtras;
            } else {
                // The extras repeat imageId and mUssid as fromPageSessionId. imageBoxes holds the
                // chosen box serialized with GsonRegistry.kwaiGson.
                HashMap extraMap = new HashMap<>();
                extras = extraMap;
                extraMap.put("imageId", resultData.mImageId);
                JsonArray imageBoxes = new JsonArray();
                // The box is serialized to a string and parsed back, so it is added to the array
                // as a JsonObject rather than as a Java object.
                imageBoxes.add(com.google.gson.JsonParser.parseString(GsonRegistry.kwaiGson.toJson(imageBox)).getAsJsonObject());
                extraMap.put("imageBoxes", imageBoxes);
                extraMap.put("fromPageSessionId", resultData.mUssid);
            }
            builder.mExtras = extras;
            Object proxyBuilt = PatchProxy.apply(builder, SearchRequest.Builder.class, "2");
            // A patched build result replaces the SearchRequest constructor.
            searchRequest = proxyBuilt != PatchProxyResult.class ? (SearchRequest) proxyBuilt : new SearchRequest(builder);
        }
        // The request goes to the entrance resolved at the start of this call, not to the one
        // passed in as the accepted value.
        searchEntrance.navigate(searchRequest);
    }
}
