package model;

import com.google.gson.annotations.SerializedName;

/** The server's answer for one share: how to share (method, mode) and what (the share object). */
public class PageMetrics {
    @SerializedName("shareAnyData")
    public ShareAnyData mShareAnyData;

    @SerializedName("shareId")
    public String mShareId;

    /** The share method and mode chosen by the server, with the object to share. */
    public static class ShareAnyData {
        @SerializedName("shareMethod")
        public String mShareMethod;

        @SerializedName("shareMethodType")
        public String mShareMethodType;

        @SerializedName("shareMode")
        public String mShareMode;

        @SerializedName("shareObject")
        public ShareData mShareObject;

        /** The channel the share goes through, e.g. "IM" or "SMS". */
        @SerializedName("shareChannel")
        public String mShareChannel;
    }

    /** The object that is shared: its message and link, and the text shown once the link is copied. */
    public static class ShareData {
        @SerializedName("shareMessage")
        public String mShareMessage;

        @SerializedName("shareUrl")
        public String mShareUrl;

        @SerializedName("copylinkSuccessTips")
        public String mCopylinkSuccessTips;

        /** The pictures to share, as base64 data or as urls: the big picture, and the cover. */
        @SerializedName("bigPicBytes")
        public String[] mBigPicBytes;

        @SerializedName("bigPicUrls")
        public String[] mBigPicUrls;

        @SerializedName("coverBytes")
        public String[] mCoverBytes;

        @SerializedName("coverUrls")
        public String[] mCoverUrls;

        /** Title, subtitle and bottom (source) text of a mini-program share. */
        @SerializedName("title")
        public String mTitle;

        @SerializedName("subTitle")
        public String mSubTitle;

        @SerializedName("bottomText")
        public String mBottomText;
    }
}
