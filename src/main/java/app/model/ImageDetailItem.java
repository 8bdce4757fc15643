package app.model;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * One picture of the image viewer: its addresses and local file, the on-screen bounds it opens
 * from and to (screen positions, left out when the item is serialized), and its size.
 */
public class ImageDetailItem implements Serializable {

    public String id;

    public String imageUrl;

    public String thumbUrl;

    public String imagePath;

    public transient Rect visibleRect;

    public transient Rect targetRect;

    public float aspectRatio;

    public float width;

    public float height;

    public boolean isEmotion;

    public static ImageDetailItem create(String id, String imageUrl, String thumbUrl, String imagePath, Rect visibleRect,
            Rect targetRect, float aspectRatio, float width, float height, boolean isEmotion) {
        ImageDetailItem item = new ImageDetailItem();
        item.id = id;
        item.imageUrl = imageUrl;
        item.thumbUrl = thumbUrl;
        item.imagePath = imagePath;
        item.visibleRect = new Rect(visibleRect);
        item.targetRect = new Rect(targetRect);
        item.aspectRatio = aspectRatio;
        item.width = width;
        item.height = height;
        item.isEmotion = isEmotion;
        return item;
    }
}
