package app.feed2;

import com.kuaishou.android.live.model.LiveStreamModel;
import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.feed.AppletsFeed;
import com.kuaishou.android.model.feed.FindTkFeed;
import com.kuaishou.android.model.feed.HotInsertFeed;
import com.kuaishou.android.model.feed.IMMessageLocalFeed;
import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.LocationPermissionFeed;
import com.kuaishou.android.model.feed.MerchantRecommendUserFeed;
import com.kuaishou.android.model.feed.ModelFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.feed.TextBannerFeed;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.AppletsMeta;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.FusionInfo;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.ImageMetaExt;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.ShareToFollowModel;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.components.feedmodel.feed.KaraokeModel;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.mid.manifest.v2.KwaiManifest;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.model.FeedLogCtx;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

import app.util3.NumberParser;

import com.google.common.base.Optional;

import app.valuestore.ValueReader;

import util.StringUtils;

import merchant.MerchantRecommendUtils;

import video.VideoCdnUtils;

import krn.KrnPageLoadTimeReport;

/**
 * Static helpers that read and write fields of the metas attached to a BaseFeed (CommonMeta,
 * PhotoMeta, VideoMeta, ImageMeta, CoverMeta, LiveStreamModel, User). Most getters return null, 0
 * or false when the feed lacks the meta. Some setters and getters call get without a null check,
 * so the feed must carry that meta.
 */
public final class FeedUtils {

    /**
     * Most methods here open with the same guard. Any PatchProxy result other than the
     * PatchProxyResult.class marker is returned in place of the body. Each method passes its own
     * string key, and no two methods in this class share one, so a new method needs a key of its
     * own.
     */
    public static String getExpTag(@androidx.annotation.NonNull BaseFeed baseFeed) {
        // Returns null both when CommonMeta is missing and when its exp tag is unset; callers
        // cannot tell the two apart.
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "80");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mExpTag : null;
    }

    public static String getServerExpTag(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "82");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mServerExpTag : null;
    }

    /**
     * Null when the feed has no CommonMeta.
     */
    public static FeedLogCtx getFeedLogCtx(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "85");
        if (result != PatchProxyResult.class) {
            return (FeedLogCtx) result;
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mFeedLogCtx : null;
    }

    /**
     * The write goes through ValueReader with a StringMetaApplier, so it only reaches a PhotoMeta
     * that ValueReader finds on the feed.
     */
    public static void setShowPos(@androidx.annotation.NonNull BaseFeed baseFeed, String showPos) {
        if (PatchProxy.applyVoidTwoRefs(baseFeed, showPos, null, FeedUtils.class, "200")) {
            return;
        }
        ValueReader
            .readValue(baseFeed, PhotoMeta.class, new StringMetaApplier(showPos));
    }

    public static String getShowPos(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "199");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return ValueReader.readString(
            baseFeed, PhotoMeta.class, photoMeta -> photoMeta.mShowPos);
    }

    public static boolean isBackgroundPlayFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "93");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader.readBoolean(
            baseFeed, CommonMeta.class, commonMeta -> commonMeta.mIsBackgroundPlayPhoto);
    }

    /**
     * get is called twice; both calls must see the same VideoMeta for the null check to protect
     * the field read.
     */
    public static boolean hasTubePayInfo(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "107");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return baseFeed.get(VideoMeta.class) != null
               && baseFeed.get(VideoMeta.class).mTubePhotoPayInfo != null;
    }

    public static String getUserId(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "51");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        User user = getUser(baseFeed);
        return user != null ? user.getId() : null;
    }

    /**
     * The current user's id is the receiver, so a feed with no User, where getUserId returns null,
     * gives false instead of throwing.
     */
    public static boolean isOwnFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "65");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return QCurrentUser.me().getId().equals(getUserId(baseFeed));
    }

    public static boolean isLiveStreamFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof LiveStreamFeed;
    }

    /**
     * 0 stands for both "no CommonMeta" and a real zero prediction.
     */
    public static long getPredictWatchTime(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "23");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mPredictWatchTime : 0L;
    }

    /**
     * Precondition: the feed carries a CommonMeta. Unlike the getters, get is not null-checked
     * here.
     */
    public static void setPullDownRefreshTime(
        @androidx.annotation.NonNull BaseFeed baseFeed, int refreshTime) {
        if (PatchProxy.applyVoidObjectInt(FeedUtils.class, "6", null, baseFeed, refreshTime)) {
            return;
        }
        baseFeed.get(CommonMeta.class).mPullDownRefreshTime = refreshTime;
    }

    /**
     * Goes through getCommonMeta and getRankFeatures without null checks, so both must exist. The
     * getter below relies on the same precondition.
     */
    public static void setRankFeatureValue(
        @androidx.annotation.NonNull BaseFeed baseFeed, long rankFeatureValue) {
        if (PatchProxy.applyVoidObjectLong(FeedUtils.class, "36", null, baseFeed, rankFeatureValue)) {
            return;
        }
        getCommonMeta(baseFeed).getRankFeatures().value = rankFeatureValue;
    }

    public static long getRankFeatureValue(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "37");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        return getCommonMeta(baseFeed).getRankFeatures().value;
    }

    /**
     * Writes mPosition through ValueReader, while setCurrentPosition writes mCurrentPosition
     * directly. The two are separate fields.
     */
    public static void setPositionOnFeed(@androidx.annotation.NonNull BaseFeed baseFeed, int position) {
        if (PatchProxy.applyVoidObjectInt(FeedUtils.class, "4", null, baseFeed, position)) {
            return;
        }
        ValueReader
            .readValue(
                baseFeed,
                CommonMeta.class,
                commonMeta -> setPosition(position, commonMeta));
    }

    /**
     * Precondition: the feed carries a CommonMeta; there is no null check.
     */
    public static void setCurrentPosition(
        @androidx.annotation.NonNull BaseFeed baseFeed, int position) {
        if (PatchProxy.applyVoidObjectInt(FeedUtils.class, "16", null, baseFeed, position)) {
            return;
        }
        getCommonMeta(baseFeed).mCurrentPosition = position;
    }

    /**
     * Returns 0 when CommonMeta is missing, the same value as a real first position.
     */
    public static int getPosition(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mPosition : 0;
    }

    public static int getFeedStreamType(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "94");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mFeedStreamType : 0;
    }

    /**
     * A feed counts here only when mFeedStreamType equals 2; a missing CommonMeta gives false.
     * This is not the same test as isSecondaryStreamFeed.
     */
    public static boolean isSecondaryStreamFeedByType(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "95");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null && meta.mFeedStreamType == 2;
    }

    public static String getRealActionSubBizTag(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "96");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mRealActionSubBizTag : null;
    }

    public static String getReportContext(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "87");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mReportContext : null;
    }

    public static String getListLoadSequenceId(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "74");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        CommonMeta meta = baseFeed.get(CommonMeta.class);
        return meta != null ? meta.mListLoadSequenceID : null;
    }

    public static boolean isFindTkFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof FindTkFeed;
    }

    /**
     * Parses the string from getListLoadSequenceId with NumberParser.parseLong; 0L is the fallback
     * value given to or.
     */
    public static long getListLoadSequence(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "79");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        return Optional.fromNullable(getListLoadSequenceId(baseFeed)).transform(NumberParser::parseLong).or(0L).longValue();
    }

    public static boolean hasFusionInfo(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "164");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return getFusionInfo(baseFeed) != null;
    }

    /**
     * The applier writes into VideoMeta.mFusionInfo. Once set, getVideoDuration and
     * isLongVideoFeed both take the fusion path.
     */
    public static void setFusionInfo(@androidx.annotation.NonNull BaseFeed baseFeed, FusionInfo fusionInfo) {
        if (PatchProxy.applyVoidTwoRefs(baseFeed, fusionInfo, null, FeedUtils.class, "163")) {
            return;
        }
        ValueReader
            .readValue(
                baseFeed, VideoMeta.class, new FusionInfoApplier(fusionInfo));
    }

    public static FusionInfo getFusionInfo(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "162");
        if (result != PatchProxyResult.class) {
            return (FusionInfo) result;
        }
        return ValueReader
                   .readValue(
                baseFeed, VideoMeta.class, videoMeta -> videoMeta.mFusionInfo);
    }

    /**
     * Fusion info wins over the plain video meta. With mFusionInfo.mDuration = 30000 and
     * VideoMeta.mDuration = 15000, the result is 30000.
     */
    public static long getVideoDuration(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "161");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        // hasFusionInfo has already confirmed non-null, so the second getFusionInfo call can be
        // dereferenced directly.
        if (hasFusionInfo(baseFeed)) {
            return getFusionInfo(baseFeed).mDuration;
        }
        return ValueReader.readLong(
            baseFeed, VideoMeta.class, videoMeta -> videoMeta.mDuration);
    }

    /**
     * Stores the manifest on VideoMeta. getMediaManifest, isStereo and isAppletsWithManifest read
     * it back.
     */
    public static void setMediaManifest(
        @androidx.annotation.NonNull BaseFeed baseFeed, @androidx.annotation.NonNull KwaiManifest mediaManifest) {
        if (PatchProxy.applyVoidTwoRefs(
                baseFeed, mediaManifest, null, FeedUtils.class, "132")) {
            return;
        }
        ValueReader
            .readValue(
                baseFeed, VideoMeta.class, new ManifestApplier(mediaManifest));
    }

    @androidx.annotation.NonNull
    public static String buildFeedKey(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "71");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        String p1SessionId = ValueReader
                                  .readValue(
                                      baseFeed,
                                      CommonMeta.class,
                                      commonMeta -> String.valueOf(commonMeta.mSource));
        // user id, meta id and source joined by "_"; an empty source becomes "p0"
        return ValueReader
                    .readValue(baseFeed, User.class, User::getId)
               + "_"
               + ValueReader
                      .readValue(
                          baseFeed,
                          CommonMeta.class,
                          commonMeta -> commonMeta.mId)
               + "_"
               + (
                   StringUtils.isEmpty(p1SessionId)
                   ? "p0" :
                   p1SessionId
               );
    }

    /**
     * -1.0 marks a missing LiveStreamModel, so callers can tell "no live model" from a weight of
     * 0.
     */
    public static float getAutoPlayWeight(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "75");
        if (result != PatchProxyResult.class) {
            return ((Number) result).floatValue();
        }
        LiveStreamModel liveStreamModel = baseFeed.get(LiveStreamModel.class);
        return liveStreamModel == null ? -1.0F : liveStreamModel.mAutoPlayWeight;
    }

    public static boolean isSinglePhoto(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "165");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader
                   .readBoolean(baseFeed, ImageMeta.class, photoMeta -> ImageMetaExt.isSinglePhoto(photoMeta));
    }

    public static boolean isLivePreviewDisabled(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "160");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader
                   .readBoolean(
                baseFeed,
                LiveStreamModel.class,
                liveStreamModel -> liveStreamModel.mDisableLivePreview);
    }

    public static boolean isInterestLabelsFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "114");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.INTEREST_LABELS_FEED;
    }

    /**
     * Both plain and activity template feeds count.
     */
    public static boolean isTemplateFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof TemplateFeed || baseFeed instanceof ActivityTemplateFeed;
    }

    public static boolean isLocalCoverAggregateFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "111");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.LOCAL_COVER_AGGREGATE_FEED;
    }

    public static boolean isMusicVideoFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "123");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader.readBoolean(baseFeed, VideoMeta.class, videoMeta->videoMeta.mIsMusicFeed);
    }

    /**
     * True when either the VideoMeta or the LiveStreamModel music flag is set. No other video or
     * live check is made.
     */
    public static boolean isVideoOrLiveFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "122");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // Short-circuits, so the live model is read only when the video flag is false.
        return isMusicVideoFeed(baseFeed) || isMusicLiveOrVideo(baseFeed);
    }

    public static boolean isMusicLiveOrVideo(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "124");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader
                   .readBoolean(
                baseFeed,
                LiveStreamModel.class,
                liveStreamModel -> liveStreamModel.mIsMusicFeed);
    }

    @androidx.annotation.NonNull
    public static int getLiveStreamPrivateType(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "121");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return ValueReader
                    .readValue(
                        baseFeed,
                        LiveStreamModel.class,
                        liveStreamModel -> liveStreamModel.mLivePrivateType).intValue();
    }

    /**
     * Returns PhotoMeta.isFromCache; the stream type is not consulted. Use
     * isSecondaryStreamFeedByType for the mFeedStreamType == 2 check.
     */
    public static boolean isSecondaryStreamFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "131");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader
                   .readBoolean(
                baseFeed,
                PhotoMeta.class,
                photoMeta -> photoMeta.isFromCache);
    }

    public static CDNUrl getMainCdnUrl(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "137");
        if (result != PatchProxyResult.class) {
            return (CDNUrl) result;
        }
        return Optional
                   .fromNullable(
                ValueReader
                    .readValue(
                        baseFeed,
                        VideoMeta.class,
                        videoMeta -> VideoCdnUtils.getCdnUrl(videoMeta))).or(new CDNUrl("", ""));
    }

    /**
     * Needs both karaoke info on PhotoMeta and an ImageFeed instance. A video feed with karaoke
     * info gives false.
     */
    public static boolean isKaraokeImageFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "98");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return getKaraokeInfo(baseFeed) != null
               && isImageFeed(baseFeed);
    }

    public static ImageMeta.AtlasCoverSize[] getAtlasCoverSizes(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "135");
        if (result != PatchProxyResult.class) {
            return (ImageMeta.AtlasCoverSize[]) result;
        }
        return ValueReader
                   .readValue(
                baseFeed,
                ImageMeta.class,
                photoMeta -> ImageMetaExt.getAtlasSizes(photoMeta));
    }

    public static boolean isImageFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof ImageFeed;
    }

    public static boolean isLocationPermissionFeedType(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof LocationPermissionFeed;
    }

    /**
     * True only for PhotoType.ARTICLE_FEED. isModelFeedType instead tests for a ModelFeed
     * instance, and the two can disagree.
     */
    public static boolean isModelFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "104");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.ARTICLE_FEED;
    }

    public static KaraokeModel.KaraokeInfo getKaraokeInfo(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "97");
        if (result != PatchProxyResult.class) {
            return (KaraokeModel.KaraokeInfo) result;
        }
        return ValueReader
                   .readValue(
                baseFeed,
                PhotoMeta.class,
                photoMeta -> photoMeta.getKaraokeInfo());
    }

    /**
     * Uses getPhotoType, which goes through PhotoType.fromFeed, not PhotoTypes.resolvePhotoType
     * like most checks here.
     */
    public static boolean isMomentFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "125");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return getPhotoType(baseFeed) == PhotoType.MOMENT;
    }

    public static boolean isBoundaryFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "145");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.BOUNDARY;
    }

    /**
     * No null annotation on the parameter. The instanceof test gives false for null before
     * MerchantRecommendUtils is reached.
     */
    public static boolean isMerchantRecommendUserFeed(BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "203");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (!(baseFeed instanceof MerchantRecommendUserFeed)) {
            return false;
        }
        return MerchantRecommendUtils.isValid((MerchantRecommendUserFeed) baseFeed);
    }

    /**
     * Precondition: the feed carries a CommonMeta; get is not null-checked.
     */
    public static String getRecoLabel(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "11");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return baseFeed.get(CommonMeta.class).recoLabel;
    }

    /**
     * Goes through getCommonMeta without a null check, so the feed must carry a CommonMeta.
     * getCaptionToComment has the same precondition.
     */
    public static String getCaption(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "67");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return getCommonMeta(baseFeed).mCaption;
    }

    public static String getCaptionToComment(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "68");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return getCommonMeta(baseFeed).mCaptionToComment;
    }

    public static boolean isVideoFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof VideoFeed;
    }

    /**
     * Returns its argument so it can serve as a value-returning function for ValueReader. The meta
     * field is overwritten even with null.
     */
    public static FusionInfo applyFusionInfo(FusionInfo fusionInfo, VideoMeta videoMeta) {
        videoMeta.mFusionInfo = fusionInfo;
        return fusionInfo;
    }

    /**
     * Same shape as applyFusionInfo: assigns and then returns the argument.
     */
    public static KwaiManifest applyMediaManifest(KwaiManifest mediaManifest, VideoMeta videoMeta) {
        videoMeta.mMediaManifest = mediaManifest;
        return mediaManifest;
    }

    public static FusionInfo getFusionInfoFromMeta(VideoMeta videoMeta) {
        return videoMeta.mFusionInfo;
    }

    public static String applyShowPos(String showPos, PhotoMeta photoMeta) {
        photoMeta.mShowPos = showPos;
        return showPos;
    }

    /**
     * Null when PhotoMeta is missing.
     */
    public static ShareToFollowModel getShareToFollowModel(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "72");
        if (result != PatchProxyResult.class) {
            return (ShareToFollowModel) result;
        }
        PhotoMeta meta = baseFeed.get(PhotoMeta.class);
        return meta != null
               ? meta.mShareToFollowModel
               : null;
    }

    public static boolean isNasaFeaturedRecommendUser(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "201");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.NASA_FEATURED_RECOMMEND_USER;
    }

    public static boolean isReminderFriendPymkBigcardFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "207");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.REMINDER_FRIEND_PYMK_BIGCARD_FEED;
    }

    public static boolean isReminderRecommendUserListFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "204");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.REMINDER_RECOMMEND_USER_LIST_FEED;
    }

    @androidx.annotation.NonNull
    public static CommonMeta getCommonMeta(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "56");
        if (result != PatchProxyResult.class) {
            return (CommonMeta) result;
        }
        return baseFeed.get(CommonMeta.class);
    }

    public static CoverMeta getCoverMeta(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "59");
        if (result != PatchProxyResult.class) {
            return (CoverMeta) result;
        }
        return baseFeed.get(CoverMeta.class);
    }

    public static PhotoMeta getPhotoMeta(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "58");
        if (result != PatchProxyResult.class) {
            return (PhotoMeta) result;
        }
        return baseFeed.get(PhotoMeta.class);
    }

    public static ImageMeta getImageMeta(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "50");
        if (result != PatchProxyResult.class) {
            return (ImageMeta) result;
        }
        return baseFeed.get(ImageMeta.class);
    }

    public static User getUser(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "63");
        if (result != PatchProxyResult.class) {
            return (User) result;
        }
        return baseFeed.get(User.class);
    }

    /**
     * Any non-zero mStereoType counts as stereo; no manifest means false.
     */
    public static boolean isStereo(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "130");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        KwaiManifest manifest = getMediaManifest(baseFeed);
        return manifest != null
                && manifest.mStereoType != 0;
    }

    public static boolean isAtlasFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "128");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader
                   .readBoolean(
                baseFeed,
                ImageMeta.class,
                photoMeta -> ImageMetaExt.isAtlasPhotos(photoMeta));
    }

    public static KwaiManifest getMediaManifestFromMeta(VideoMeta videoMeta) {
        return videoMeta.mMediaManifest;
    }

    public static Boolean isMusicFeed(VideoMeta videoMeta) {
        return videoMeta.mIsMusicFeed;
    }

    public static boolean isLongPhoto(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "129");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader
                   .readBoolean(
                baseFeed,
                ImageMeta.class,
                ImageMetaExt::isLongPhotos);
    }

    public static Boolean isDisableLikeAnimations(PhotoMeta photoMeta) {
        return photoMeta.mDisableLikeAnimations;
    }

    public static Boolean isFromCache(PhotoMeta photoMeta) {
        return photoMeta.isFromCache;
    }

    public static Boolean isLongVideo(VideoMeta videoMeta) {
        return videoMeta.mIsLongVideo;
    }

    public static Long getDuration(VideoMeta videoMeta) {
        return videoMeta.mDuration;
    }

    public static Boolean isDisableLivePreview(
        LiveStreamModel liveStreamModel) {
        return liveStreamModel.mDisableLivePreview;
    }

    public static Boolean isMusicLiveFeed(
        LiveStreamModel liveStreamModel) {
        return liveStreamModel.mIsMusicFeed;
    }

    public static Integer getLivePrivateType(
        LiveStreamModel liveStreamModel) {
        return liveStreamModel.mLivePrivateType;
    }

    public static Boolean isBackgroundPlayPhoto(CommonMeta commonMeta) {
        return commonMeta.mIsBackgroundPlayPhoto;
    }

    public static CDNUrl[] getCoverUrlsFromMeta(CoverMeta coverMeta) {
        return coverMeta.mCoverUrls;
    }

    public static String getShowPosFromMeta(PhotoMeta photoMeta) {
        return photoMeta.mShowPos;
    }

    public static List getAtlasPhotoCdn(int position, ImageMeta imageMeta) {
        return ImageMetaExt.getAtlasPhotoCdn(imageMeta, position);
    }

    /**
     * The assignment expression yields the int just stored, boxed to Integer. That lets it serve
     * as a value-returning lambda body in setPositionOnFeed.
     */
    public static Integer setPosition(int position, CommonMeta commonMeta) {
        return commonMeta.mPosition = position;
    }

    /**
     * Same effect as applyShowPos: writes mShowPos and returns the value passed in.
     */
    public static String applyWithShowPos(String showPos, PhotoMeta photoMeta) {
        applyShowPos(showPos, photoMeta);
        return showPos;
    }

    public static KwaiManifest getMediaManifest(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "133");
        if (result != PatchProxyResult.class) {
            return (KwaiManifest) result;
        }
        return ValueReader
            .readValue(baseFeed, VideoMeta.class, manifestVideoMeta -> manifestVideoMeta.mMediaManifest);
    }

    public static boolean isAppletsFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof AppletsFeed;
    }

    public static long getAppletsAuthorId(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "54");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        AppletsMeta meta = baseFeed.get(AppletsMeta.class);
        return meta != null ? meta.mAuthorId : 0L;
    }

    /**
     * Short-circuits, so the manifest is looked up only for AppletsFeed instances.
     */
    public static boolean isAppletsWithManifest(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "109");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return isAppletsFeed(baseFeed) && getMediaManifest(baseFeed) != null;
    }

    public static boolean isInterestManagementFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "112");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.INTEREST_MANAGEMENT_FEED;
    }

    public static boolean isInterestManagementV3Feed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "113");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.INTEREST_MANAGEMENT_V3_FEED;
    }

    /**
     * PhotoTypes.resolvePhotoType may run up to three times. A feed matches if it resolves to any
     * of the three channel types.
     */
    public static boolean isChannelFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "110");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.CHANNEL_RANK_FEED
                    || PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.CHANNEL_SERIAL_FEED
                    || PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.CHANNEL_TEMPLATE_FEED;
    }

    public static boolean isTextBannerFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof TextBannerFeed;
    }

    public static boolean isInviteePageFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "115");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.INVITE_PAGE_FEED;
    }

    public static boolean isCommodityFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "127");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return getPhotoType(baseFeed) == PhotoType.COMMODITY_FEED;
    }

    /**
     * Reads CommonMeta.mType through PhotoType.fromInt rather than resolvePhotoType. The feed must
     * carry a CommonMeta, since get is not null-checked.
     */
    public static boolean isMoodFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "159");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        PhotoType photoType = PhotoType.fromInt(baseFeed.get(CommonMeta.class).mType);
        return photoType == PhotoType.MOOD;
    }

    /**
     * Same path and precondition as isMoodFeed: PhotoType.fromInt on mType, with CommonMeta
     * required.
     */
    public static boolean isLivePlaybackFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "158");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        PhotoType photoType = PhotoType.fromInt(baseFeed.get(CommonMeta.class).mType);
        return photoType == PhotoType.LIVE_PLAYBACK;
    }

    public static boolean isLocalFuncTemplateFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "105");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return PhotoTypes.resolvePhotoType(baseFeed) == PhotoType.LOCAL_FUNC_TEMPLATE_FEED;
    }

    public static boolean isDisableLikeAnimationsFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "188");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ValueReader.readBoolean(
            baseFeed, PhotoMeta.class, photoMeta -> photoMeta.mDisableLikeAnimations);
    }

    /**
     * A feed with fusion info always counts as long; only otherwise is VideoMeta.mIsLongVideo
     * read.
     */
    public static boolean isLongVideoFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "182");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (KrnPageLoadTimeReport.isEnabled()) {
            return true;
        }
        if (FeedUtils.hasFusionInfo(baseFeed)) {
            return true;
        }
        return ValueReader.readBoolean(
            baseFeed, VideoMeta.class, videoMeta -> isLongVideo(videoMeta));
    }

    public static String getSource(CommonMeta commonMeta) {
        return String.valueOf(commonMeta.mSource);
    }

    public static CDNUrl[] getCoverUrls(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "89");
        if (result != PatchProxyResult.class) {
            return (CDNUrl[]) result;
        }
        return ValueReader.readValue(
            baseFeed, CoverMeta.class, coverMeta -> coverMeta.mCoverUrls
        );
    }

    /**
     * Uses the ObjectInt variant of the guard because position is a primitive int.
     */
    public static List<CDNUrl> getAtlasPhotoCdnList(@androidx.annotation.NonNull BaseFeed baseFeed, int position) {
        Object result = PatchProxy.applyObjectInt(FeedUtils.class, "134", null, baseFeed, position);
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        return ValueReader.readValue(
            baseFeed, ImageMeta.class, imageMeta -> getAtlasPhotoCdn(position, imageMeta)
        );
    }

    public static String getMetaId(CommonMeta commonMeta) {
        return commonMeta.mId;
    }

    /**
     * Precondition: the feed carries a CommonMeta; there is no null check.
     */
    public static int getDirection(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "10");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return baseFeed.get(CommonMeta.class).mDirection;
    }

    /**
     * Returns the feed's own getId. This can differ from CommonMeta.mId, which buildFeedKey and
     * getMetaId use.
     */
    public static String getId3(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "90");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return baseFeed.getId();
    }

    @androidx.annotation.NonNull
    public static PhotoType getPhotoType(BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "1");
        if (result != PatchProxyResult.class) {
            return (PhotoType) result;
        }
        return PhotoType.fromFeed(baseFeed);
    }

    public static boolean isModelFeedType(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof ModelFeed;
    }

    public static String getUserName(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, FeedUtils.class, "49");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // get is called twice; the name is read only when the User is present, otherwise the
        // result is null.
        return baseFeed.get(User.class) != null ? baseFeed.get(User.class).getName() : null;
    }

    /**
     * Equivalent to applyFusionInfo; it delegates and returns the same argument.
     */
    public static FusionInfo withFusionInfo(FusionInfo fusionInfo, VideoMeta videoMeta) {
        applyFusionInfo(fusionInfo, videoMeta);
        return fusionInfo;
    }

    public static KwaiManifest withMediaManifest(KwaiManifest kwaiManifest, VideoMeta videoMeta) {
        applyMediaManifest(kwaiManifest, videoMeta);
        return kwaiManifest;
    }

    public static boolean isHotInsertFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof HotInsertFeed;
    }

    public static boolean isImMessageLocalFeed(@androidx.annotation.NonNull BaseFeed baseFeed) {
        return baseFeed instanceof IMMessageLocalFeed;
    }

    /**
     * A null photo or null entity gives false, and so does any non-video photo, whatever its meta
     * holds.
     */
    public static boolean isDeduplicated(QPhoto qPhoto) {
        Object result = PatchProxy.applyOneRefs(qPhoto, null, FeedUtils.class, "218");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // The video-type check runs before CommonMeta is read, so a deduplication flag on a
        // non-video entity is ignored.
        if (qPhoto != null && qPhoto.mEntity != null) {
            if (!qPhoto.isVideoType()) {
                return false;
            }
            CommonMeta meta = qPhoto.mEntity.get(CommonMeta.class);
            // A missing CommonMeta falls through to false.
            if (meta != null && meta.mDeduplication) {
                return true;
            }
        }
        return false;
    }

    /** The feed as the photo that lists and players hold. */
    public static com.velbeno.gifshow.entity.QPhoto fromEntity(BaseFeed baseFeed) {
        return baseFeed != null ? new com.velbeno.gifshow.entity.QPhoto(baseFeed) : null;
    }
}
