package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The pictures of a picture item: one picture, an atlas (several) or a long picture.
 */
public class ImageMeta implements Serializable {

    /** Atlas kinds of {@link Atlas#mType}. */
    public static final int ATLAS_TYPE_ATLAS = 1;
    public static final int ATLAS_TYPE_LONG = 2;

    @SerializedName("ext_params")
    public Atlas mAtlas;

    @SerializedName("single")
    public Atlas mSinglePicture;

    public boolean isAtlasPhotos() {
        return mAtlas != null && mAtlas.mType == ATLAS_TYPE_ATLAS;
    }

    public boolean isLongPhotos() {
        return mAtlas != null && mAtlas.mType == ATLAS_TYPE_LONG;
    }

    /** The atlas's picture paths, in order (empty when it has none). */
    public java.util.List<String> getAtlasList() {
        return mAtlas == null || mAtlas.mList == null
                ? java.util.Collections.emptyList() : java.util.Arrays.asList(mAtlas.mList);
    }

    /** The single picture when it has an address, else null. */
    public Atlas getSinglePictureIfValid() {
        return mSinglePicture != null && mSinglePicture.mCdnList != null && mSinglePicture.mCdnList.length > 0
                ? mSinglePicture : null;
    }

    /** A set of pictures with their addresses and sizes. */
    public static class Atlas implements Serializable {

        @SerializedName("type")
        public int mType;

        @SerializedName("cdnList")
        public CDNUrl[] mCdnList;

        @SerializedName("list")
        public String[] mList;

        @SerializedName("size")
        public AtlasCoverSize[] mSize;
    }

    /** The size of one picture of an atlas. */
    public static class AtlasCoverSize implements Serializable {

        @SerializedName("w")
        public float mWidth;

        @SerializedName("h")
        public float mHeight;
    }
}
