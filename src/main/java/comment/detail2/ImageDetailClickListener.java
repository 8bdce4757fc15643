/*
 * Opens the full-screen image viewer when a comment image view is tapped. The click builds one
 * ImageDetailItem from the remote ImageModel, the local EditorImageInfo, or both. The item takes
 * the id, the first large and small URLs, the local path, the size and the tapped view's bounds.
 * It is then packed with the presenter's comment and photo ids into ImageDetailParams, which start
 * ImageDetailActivity. Either image source may be null, and a missing field becomes null or 0.
 */
package comment.detail2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.comment.image.ImageDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.widget.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

import collections.ListUtils;

import image.model.ImageContent;
import image.model.ImageLayout;
import image.model.ImageModel;
import image.model.ImageUrl;

import detailparams.ImageDetailParams;

import app.model.ImageDetailItem;

import editorimage.EditorImageInfo;

public final class ImageDetailClickListener extends SafeClickListener {
    public final CommentDetailPresenter presenter;
    /**
     * Remote image; may be null, in which case both URLs are null and the id text becomes "null".
     */
    public final ImageModel image;
    /**
     * Locally picked image; when present, its width, height and path override the remote values.
     */
    public final EditorImageInfo localImage;

    public ImageDetailClickListener(CommentDetailPresenter commentDetailPresenter, ImageModel imageModel, EditorImageInfo editorImageInfo) {
        this.presenter = commentDetailPresenter;
        this.image = imageModel;
        this.localImage = editorImageInfo;
    }

    @Override
    public void doClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ImageDetailClickListener.class, "1")) {
            return;
        }
        RecyclerFragment<Object> recyclerFragment = this.presenter.fragment;
        List<ImageDetailItem> detailItems = new ArrayList<>();
        ImageModel imageModel = this.image;
        ImageLayout imageLayout = imageModel != null ? imageModel.getLayout() : null;
        float fallbackSize = 0.0f;
        float width;
        float height;
        // Width and height each fall back to 0 on their own, so a layout with width 640 and no
        // height gives 640 x 0.
        if (imageLayout != null) {
            ImageLayout layout = image.getLayout();
            Float layoutWidth;
            if (layout != null && (layoutWidth = layout.getWidth()) != null) {
                width = layoutWidth;
            } else {
                width = 0.0f;
            }
            ImageLayout heightLayout = image.getLayout();
            if (heightLayout != null) {
                Float layoutHeight = heightLayout.getHeight();
                if (layoutHeight != null) {
                    height = layoutHeight;
                } else {
                    height = 0.0f;
                }
            } else {
                height = 0.0f;
            }
        } else {
            width = 0.0f;
            height = 0.0f;
        }
        // A local image's own size wins over the remote layout.
        EditorImageInfo editorImageInfo = this.localImage;
        if (editorImageInfo != null) {
            width = editorImageInfo.mWidth;
            height = editorImageInfo.mHeight;
        }
        StringBuilder sb = new StringBuilder();
        ImageModel imageForId = this.image;
        // A null image or a null id appends the text "null", so imageId itself is never null.
        String imageId = sb.append(imageForId != null ? imageForId.getId() : null).append("").toString();
        ImageModel imageForBigUrl = this.image;
        ImageContent content;
        List<ImageUrl> bigUrl;
        ImageUrl bigImageUrl;
        String url;
        // Only the first entry of the big-URL list is used; a missing content, list or first entry
        // leaves url null.
        if (imageForBigUrl != null && (content = imageForBigUrl.getContent()) != null && (bigUrl = content.getBigUrl()) != null
                && (bigImageUrl = ListUtils.first(bigUrl)) != null) {
            url = bigImageUrl.getUrl();
        } else {
            url = null;
        }
        ImageModel imageForSmallUrl = this.image;
        ImageContent smallContent;
        List<ImageUrl> smallUrl;
        ImageUrl smallImageUrl;
        String thumbnailUrl;
        if (imageForSmallUrl != null && (smallContent = imageForSmallUrl.getContent()) != null && (smallUrl = smallContent.getSmallUrl()) != null
                && (smallImageUrl = ListUtils.first(smallUrl)) != null) {
            thumbnailUrl = smallImageUrl.getUrl();
        } else {
            thumbnailUrl = null;
        }
        EditorImageInfo localImageInfo = this.localImage;
        String path;
        if (localImageInfo != null) {
            path = localImageInfo.path;
        } else {
            path = null;
        }
        // These bounds are in the parent's coordinates; the on-screen rect is written into
        // visibleRect after the item is built.
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Float boxedWidth = width;
        Float boxedHeight = height;
        Object result;
        ImageDetailItem item;
        if (PatchProxy.isSupport(ImageDetailItem.class) && (result = PatchProxy.apply(new Object[]{imageId, url, thumbnailUrl, path, rect, boxedWidth, boxedHeight},
                null, ImageDetailItem.class, "3")) != PatchProxyResult.class) {
            item = (ImageDetailItem) result;
        } else {
            // The same rect fills both rect arguments. The ratio is width over height, so a 300 x
            // 150 view gives 2.0; a zero-height view falls back to 1.0 instead of dividing by
            // zero.
            item = ImageDetailItem.create(imageId, url, thumbnailUrl, path, rect, rect,
                    rect.height() != 0 ? rect.width() * 1.0f / rect.height() : 1.0f,
                    boxedWidth == null ? 0.0f : boxedWidth.floatValue(), boxedHeight != null ? boxedHeight.floatValue() : fallbackSize, Boolean.FALSE);
        }
        detailItems.add(item);
        // Fills the item's visibleRect with the part of the view that is visible, in global
        // coordinates.
        view.getGlobalVisibleRect(item.visibleRect);
        Context context = this.presenter.getContext();
        // With no context nothing is launched. The single item sits at position 0 with count 0,
        // and mComment and mPhoto must be non-null here.
        if (context != null) {
            CommentDetailPresenter detailPresenter = this.presenter;
            ImageDetailParams.Builder newBuilder = ImageDetailParams.Builder.newBuilder();
            newBuilder.setPosition(0);
            newBuilder.setCount(0);
            QComment qComment = detailPresenter.mComment;
            newBuilder.setCommentId(qComment.getId());
            QPhoto qPhoto = detailPresenter.mPhoto;
            newBuilder.setPhotoId(qPhoto.getPhotoId());
            ImageDetailParams params = newBuilder.setItems(detailItems).build();
            if (!PatchProxy.applyVoidTwoRefs(context, params, null, ImageDetailActivity.class, "7")) {
                Intent intent = new Intent(context, ImageDetailActivity.class);
                Bundle bundle = new Bundle();
                params.writeTo(bundle);
                // NEW_TASK allows the start even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
