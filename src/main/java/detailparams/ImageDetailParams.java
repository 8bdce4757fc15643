/*
 * Holds the image detail page's arguments as a mutable object that a Builder fills and writeTo
 * flattens into a Bundle; readFrom rebuilds one from the same keys. The item keys and the
 * image_detail_* keys must match exactly between writeTo and readFrom, because a missing key reads
 * back as the Bundle's default (null, 0, 0f or false) with no error.
 */
package detailparams;

import android.graphics.Rect;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.model.ImageDetailItem;

/**
 * What the image detail page shows: its items, the one shown first and the display mode. Travels
 * to ImageDetailActivity as Bundle extras (writeTo / readFrom), one Bundle per item.
 */
public class ImageDetailParams {

    public List<ImageDetailItem> items = new ArrayList<>();

    /**
     * Index into items of the image shown first; nothing here checks that it is in range.
     */
    public int position;

    public int mode;

    public int count;

    /** The preview's save button and more-menu, and the comment and photo a report is about. */
    public boolean enableSave;

    public boolean enableMore;

    public String commentId;

    public String photoId;

    /**
     * Every field is written, nulls included. An empty items list still writes an empty list, so
     * readFrom returns params with no items rather than null.
     */
    public void writeTo(Bundle bundle) {
        ArrayList<Bundle> itemBundles = new ArrayList<>();
        for (ImageDetailItem item : items) {
            Bundle itemBundle = new Bundle();
            // Each ImageDetailItem field has its own key, which readFrom must read back under the
            // same name; a field added to the item needs both places.
            itemBundle.putString("id", item.id);
            itemBundle.putString("imageUrl", item.imageUrl);
            itemBundle.putString("thumbUrl", item.thumbUrl);
            itemBundle.putString("imagePath", item.imagePath);
            // The Rects are stored as Parcelables, so a null Rect is written as null and comes
            // back null.
            itemBundle.putParcelable("visibleRect", item.visibleRect);
            itemBundle.putParcelable("targetRect", item.targetRect);
            itemBundle.putFloat("aspectRatio", item.aspectRatio);
            itemBundle.putFloat("width", item.width);
            itemBundle.putFloat("height", item.height);
            itemBundle.putBoolean("isEmotion", item.isEmotion);
            itemBundles.add(itemBundle);
        }
        bundle.putParcelableArrayList("image_detail_items", itemBundles);
        bundle.putInt("image_detail_position", position);
        bundle.putInt("image_detail_mode", mode);
        bundle.putInt("image_detail_count", count);
        bundle.putBoolean("image_detail_enable_save", enableSave);
        bundle.putBoolean("image_detail_enable_more", enableMore);
        bundle.putString("image_detail_comment_id", commentId);
        bundle.putString("image_detail_photo_id", photoId);
    }

    /** Null when the bundle carries no items. */
    public static ImageDetailParams readFrom(Bundle bundle) {
        // A null bundle is treated like one without the list; an empty list still counts as
        // carrying items.
        ArrayList<Bundle> itemBundles = bundle == null ? null : bundle.<Bundle>getParcelableArrayList("image_detail_items");
        if (itemBundles == null) {
            return null;
        }
        List<ImageDetailItem> items = new ArrayList<>();
        for (Bundle b : itemBundles) {
            // Items are rebuilt through ImageDetailItem.create in the same order, so position
            // still points at the same image.
            items.add(ImageDetailItem.create(b.getString("id"), b.getString("imageUrl"), b.getString("thumbUrl"),
                    b.getString("imagePath"), b.<Rect>getParcelable("visibleRect"), b.<Rect>getParcelable("targetRect"),
                    b.getFloat("aspectRatio"), b.getFloat("width"), b.getFloat("height"), b.getBoolean("isEmotion")));
        }
        // The Builder has no setters for enableSave or enableMore, so those two are set on the
        // built object afterwards.
        ImageDetailParams params = Builder.newBuilder().setItems(items).setPosition(bundle.getInt("image_detail_position"))
                .setMode(bundle.getInt("image_detail_mode")).setCount(bundle.getInt("image_detail_count"))
                .setCommentId(bundle.getString("image_detail_comment_id"))
                .setPhotoId(bundle.getString("image_detail_photo_id")).build();
        params.enableSave = bundle.getBoolean("image_detail_enable_save");
        params.enableMore = bundle.getBoolean("image_detail_enable_more");
        return params;
    }

    public static class Builder {
        /**
         * One Builder holds a single params object and build() returns that same instance, so
         * setter calls after build() still change it.
         */
        private final ImageDetailParams params = new ImageDetailParams();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setPosition(int position) {
            params.position = position;
            return this;
        }

        /** The number of images the caller has in all (0 when only the given ones count). */
        public Builder setCount(int count) {
            params.count = count;
            return this;
        }

        public Builder setCommentId(String commentId) {
            params.commentId = commentId;
            return this;
        }

        public Builder setPhotoId(String photoId) {
            params.photoId = photoId;
            return this;
        }

        public Builder setMode(int mode) {
            params.mode = mode;
            return this;
        }

        public Builder setItems(List<ImageDetailItem> items) {
            // The list is copied, so later changes to the caller's list do not reach params; a
            // null list throws NullPointerException here.
            params.items = new ArrayList<>(items);
            return this;
        }

        public ImageDetailParams build() {
            return params;
        }
    }
}
