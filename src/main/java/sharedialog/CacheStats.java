/*
 * A covers dialog's texts, images and links, kept as public fields with no logic.
 */
package sharedialog;

import java.util.List;

/**
 * Share dialog with covers (show type 102).
 */
public class CacheStats extends ShareDialogModel {
    public String mBackgroundUrl;
    public String mFooterText;
    /**
     * mCoverTargetUrls and mCoverUrls are separate lists; nothing in this class keeps their
     * lengths or order matched.
     */
    public List<String> mCoverTargetUrls;
    public String mFooterTargetUrl;
    public String mTitle;
    public String mActionButtonText;
    public String mSubTitle;
    public String mActionButtonTargetUrl;
    public String mIconUrl;
    public String mIconTargetUrl;
    public List<String> mCoverUrls;
}
