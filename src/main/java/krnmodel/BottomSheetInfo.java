package krnmodel;

import com.google.gson.annotations.SerializedName;

/**
 * A KRN bottom sheet as a page sees it: its state, the space it may use, where its content sits,
 * and the safe area, all in dp.
 */
public class BottomSheetInfo {
    @SerializedName("status")
    public int mStatus;
    @SerializedName("availableSize")
    public AvailableSize mAvailableSize;
    @SerializedName("containerRect")
    public ContainerRect mContainerRect;
    @SerializedName("safeArea")
    public SafeArea mSafeArea;

    public static class AvailableSize {
        @SerializedName("width")
        public int mWidth;
        @SerializedName("height")
        public int mHeight;
    }

    public static class ContainerRect {
        @SerializedName("x")
        public int mX;
        @SerializedName("y")
        public int mY;
        @SerializedName("width")
        public int mWidth;
        @SerializedName("height")
        public int mHeight;
    }

    public static class SafeArea {
        @SerializedName("left")
        public int mLeft;
        @SerializedName("top")
        public int mLop;
        @SerializedName("right")
        public int mRight;
        @SerializedName("bottom")
        public int mBottom;
    }
}
