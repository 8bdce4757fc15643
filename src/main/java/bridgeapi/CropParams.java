/*
 * Gson fills each field of an image crop call from the key in its SerializedName, and toString
 * prints every field.
 */
package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class CropParams implements Serializable {
    /**
     * The image can come inline as base64 text or by URL; a key absent from the JSON leaves its
     * field null.
     */
    @SerializedName("base64Image")
    public String mBase64Image;
    @SerializedName("imageUrl")
    public String mImageUrl;
    /**
     * Numeric and boolean keys missing from the JSON stay 0 or false.
     */
    @SerializedName("maxWidth")
    public int mMaxWidth;
    @SerializedName("maxHeight")
    public int mMaxHeight;
    @SerializedName("aspectX")
    public int mAspectX;
    @SerializedName("aspectY")
    public int mAspectY;
    @SerializedName("marginSide")
    public int mMarginSide;
    @SerializedName("circle")
    public boolean mCircle;
    @SerializedName("finishText")
    public String mFinishText;
    @SerializedName("cancelText")
    public String mCancelText;
    @SerializedName("callback")
    public String mCallback;
    @SerializedName("isLargeImage")
    public boolean isLargeImage;

    @Override
    public String toString() {
        // Prints the base64 text in full, so the string can be as long as the image data.
        return "CropParams{mBase64Image=" + mBase64Image + ", mImageUrl=" + mImageUrl + ", mMaxWidth=" + mMaxWidth + ", mMaxHeight=" + mMaxHeight + ", mAspectX=" + mAspectX + ", mAspectY=" + mAspectY + ", mMarginSide=" + mMarginSide + ", mCircle=" + mCircle + ", mFinishText=" + mFinishText + ", mCancelText=" + mCancelText + ", mCallback=" + mCallback + ", isLargeImage=" + isLargeImage + "}";
    }
}
