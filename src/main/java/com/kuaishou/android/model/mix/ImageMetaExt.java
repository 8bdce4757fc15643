package com.kuaishou.android.model.mix;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the pictures of an atlas.
 */
public final class ImageMetaExt {

    private ImageMetaExt() {
    }

    public static boolean isAtlasPhotos(ImageMeta meta) {
        return meta != null && meta.isAtlasPhotos();
    }

    public static boolean isLongPhotos(ImageMeta meta) {
        return meta != null && meta.isLongPhotos();
    }

    /** True when the photo is one picture with an address. */
    public static boolean isSinglePhoto(ImageMeta meta) {
        return meta != null && meta.getSinglePictureIfValid() != null;
    }

    public static ImageMeta.AtlasCoverSize[] getAtlasSizes(ImageMeta meta) {
        return meta == null || meta.mAtlas == null ? null : meta.mAtlas.mSize;
    }

    /** The addresses of the atlas's picture at the position: its path on each of the atlas's CDN hosts. */
    public static List<CDNUrl> getAtlasPhotoCdn(ImageMeta meta, int position) {
        List<CDNUrl> urls = new ArrayList<>();
        if (meta == null || meta.mAtlas == null || meta.mAtlas.mList == null || meta.mAtlas.mCdnList == null
                || position < 0 || position >= meta.mAtlas.mList.length) {
            return urls;
        }
        String path = meta.mAtlas.mList[position];
        for (CDNUrl cdn : meta.mAtlas.mCdnList) {
            urls.add(new CDNUrl(cdn.mCdn, "https://" + cdn.mCdn + (path.startsWith("/") ? "" : "/") + path));
        }
        return urls;
    }
}
