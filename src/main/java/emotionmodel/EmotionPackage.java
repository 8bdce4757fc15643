/*
 * Holds one stored emoticon package as plain public fields and has no logic of its own.
 */
package emotionmodel;

/**
 * One emoticon package, a row of the EMOTION_PACKAGE table (emotion.db, schema 5).
 */
public class EmotionPackage {
    public String mId;
    public String mName;
    public String mIntroduction;
    public String mDescription;
    public int mType;
    public String mStyle;
    public String mPackageImageSmallUrl;
    public String mPackageImageSmallUrlDarkMode;
    public String mPackageImageMiddleUrl;
    public String mPackageBannerUrl;
    public String mPackageImageBigUrl;
    public String mPackageDownloadUrl;
    public String mEmotionAuthor;
    /**
     * A JSON array of EmotionInfo: GifSearchPresenter parses it with Gson and skips the package
     * when the parse gives null.
     */
    public String mEmotions;
    public String mExtraInfo;
    public int mEmotionPackageVersion;
}
