package app.model;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * A share request as the server answers it: the share's id, platform and mode, and (in
 * ShareImageSource) what the shared card shows.
 */
public class CoverRequest implements Serializable {

    public String mShareId;

    public String mShareMethod;

    public String mShareMode;

    public String mSharePlatform;

    /** The title, text, link and cover picture of a shared card. */
    public static class ShareImageSource implements Serializable {

        public String mTitle;

        public String mSubTitle;

        public String mShareMessage;

        public String mShareUrl;

        public String mShareReportUrlParams;

        public String mCoverUrl;

        public CDNUrl[] mCoverUrls;

        public CDNUrl[] mProcessedCoverUrls;

        /** Base64 picture data, used instead of a cover address. */
        public String mImageData;

        /** A positive value cuts an H5 share's title to this many characters. */
        public int mH5MaxTitleLength;

        public boolean isCoverUrlsFetched;

        /** The size a cover made from this source is fitted to. */
        public int mCoverWidth;
        public int mCoverHeight;
    }
}
