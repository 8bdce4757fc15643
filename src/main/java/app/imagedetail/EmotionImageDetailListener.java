/*
 * Opens the image detail screen for one picture shown in an editor. It builds a single
 * ImageDetailItem, preferring an EditorImageInfo and otherwise using an EmotionInfo whose URLs
 * come from its CDN lists. It then packs the item into ImageDetailParams and starts
 * ImageDetailActivity through the caller's GifshowActivity. The start and target bounds both come
 * from the thumbnail view's visible rectangle, with the target shifted by otherHeight. Each method
 * first offers its arguments to PatchProxy and returns early when the hook handles the call.
 */
package app.imagedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.comment.image.ImageDetailActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;
import util.StringUtils;

import detailparams.ImageDetailParams;

import app.model.ImageDetailItem;

import editorimage.EditorImageInfo;

import androidx.annotation.NonNull;

import callback.ActivityResultListener;

public class EmotionImageDetailListener implements BaseEditorFragment.ImageDetailLauncher {

    /**
     * Returns without launching when neither info object is given, or when every image source is
     * empty.
     */
    @Override
    public void showImageDetail(Activity activity, EditorImageInfo editorImageInfo, EmotionInfo emotionInfo, KwaiImageView draweeView, int otherHeight, int requestCode, @NonNull ActivityResultListener listener) {
        if (PatchProxy.isSupport(EmotionImageDetailListener.class) && PatchProxy.applyVoid(new Object[]{activity, editorImageInfo, emotionInfo, draweeView, Integer.valueOf(otherHeight), Integer.valueOf(requestCode), listener}, this, EmotionImageDetailListener.class, "1")) {
            return;
        }

        // This list always ends up holding exactly one item.
        List<ImageDetailItem> imageItems = new ArrayList<>();
        // The id stays empty for editor images; only an emotion supplies one.
        String id = "";
        boolean isEmotion = false;
        float width;
        float height;
        String originUrl;
        String thumbUrl;
        String imagePath;
        // An editor image has a single path, which serves as the thumbnail, the origin and the
        // image path alike.
        if (editorImageInfo != null) {
            width = editorImageInfo.mWidth;
            height = editorImageInfo.mHeight;
            thumbUrl = editorImageInfo.path;
            originUrl = thumbUrl;
            imagePath = thumbUrl;
        } else if (emotionInfo != null) {
            isEmotion = true;
            width = emotionInfo.mWidth;
            height = emotionInfo.mHeight;
            originUrl = getBigUrl(emotionInfo);
            thumbUrl = getSmallUrl(emotionInfo);
            id = emotionInfo.mId;
            imagePath = "";
        } else {
            return;
        }
        // Stops only when every candidate source is empty, so the launched item has at least one
        // thing to load.
        if (StringUtils.isEmpty(imagePath) && StringUtils.isEmpty(originUrl) && StringUtils.isEmpty(thumbUrl)) {
            return;
        }
        // Both rectangles start out identical, taken from the view's on-screen visible area. Only
        // the target is moved afterwards.
        Rect startBound = new Rect();
        draweeView.getGlobalVisibleRect(startBound);

        final Rect targetBound = new Rect();
        draweeView.getGlobalVisibleRect(targetBound);
        // Shifts the target down by otherHeight and keeps its height. For example, top 100 and
        // bottom 300 with otherHeight 50 become 150 and 350.
        targetBound.top += otherHeight;
        targetBound.bottom += otherHeight;
        float aspectRatio;
        // Avoids an Infinity or NaN ratio: a zero height falls back to a square ratio of 1. For
        // example, 300 by 150 gives 2.0.
        if (height != 0) {
            aspectRatio = width / height;
        } else {
            aspectRatio = 1;
        }

        imageItems.add(ImageDetailItem.create(id, originUrl, thumbUrl, imagePath, startBound, targetBound, aspectRatio, width, height, isEmotion));
        // The caller must pass a GifshowActivity, or this cast throws ClassCastException.
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        ImageDetailParams.Builder builder = ImageDetailParams.Builder.newBuilder();
        // Position 0 selects the only item in the list.
        builder.setPosition(0);
        builder.setMode(1);
        ImageDetailParams params = builder.setItems(imageItems).build();
        // Launches ImageDetailActivity unless a hotfix patch takes over.
        if (!PatchProxy.isSupport2(ImageDetailActivity.class, "8")
                || !PatchProxy.applyVoidFourRefsWithListener(gifshowActivity, requestCode, params, listener, null,
                ImageDetailActivity.class, "8")) {
            // The params are written into a Bundle and attached as Intent extras. requestCode and
            // listener are handed to startActivityForCallback.
            Intent intent = new Intent(gifshowActivity, ImageDetailActivity.class);
            Bundle bundle = new Bundle();
            params.writeTo(bundle);
            intent.putExtras(bundle);
            gifshowActivity.startActivityForCallback(intent, requestCode, listener);
            PatchProxy.onMethodExit(ImageDetailActivity.class, "8");
        }

    }


    /**
     * Scans mEmotionImageBigUrl in list order and returns the first non-empty URL. It returns null
     * when the list is empty or holds no usable entry.
     */
    private String getBigUrl(EmotionInfo emotionInfo) {
        Object result = PatchProxy.applyOneRefs(emotionInfo, this, EmotionImageDetailListener.class, "2");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        if (!CollectionUtils.isEmpty(emotionInfo.mEmotionImageBigUrl)) {
            for (CDNUrl cdnUrl : emotionInfo.mEmotionImageBigUrl) {
                if (!StringUtils.isEmpty(cdnUrl.mUrl)) {
                    return cdnUrl.mUrl;
                }
            }
        }
        return null;
    }

    /**
     * Performs the same first-non-empty scan as getBigUrl, over mEmotionImageSmallUrl.
     */
    private String getSmallUrl(EmotionInfo emotionInfo) {
        Object result = PatchProxy.applyOneRefs(emotionInfo, this, EmotionImageDetailListener.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        if (!CollectionUtils.isEmpty(emotionInfo.mEmotionImageSmallUrl)) {
            for (CDNUrl cdnUrl : emotionInfo.mEmotionImageSmallUrl) {
                if (!StringUtils.isEmpty(cdnUrl.mUrl)) {
                    return cdnUrl.mUrl;
                }
            }
        }
        return null;
    }

}
