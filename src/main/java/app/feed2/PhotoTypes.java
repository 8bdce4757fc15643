/*
 * Works out PhotoType values for feeds and builds client log packages from the models a feed
 * carries. A static map from feed class to provider function is filled once, when the class loads,
 * so other modules can add their own types. getPhotoType reads that map by exact class.
 * resolvePhotoType tries its built-in instanceof checks first and uses the map only as a fallback.
 * buildContentPackage and buildPhotoPackage each work out an index in their own way and then pass
 * it to buildIndexedPhotoPackage, which fills the type codes, author ids, experiment tags,
 * playback flags and extra JSON. Most public methods return at once when PatchProxy hands back
 * something other than PatchProxyResult.class.
 */
package app.feed2;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.kuaishou.android.model.feed.AppletsFeed;
import com.kuaishou.android.model.feed.ContentAggregateWeakFeed;
import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.feed.InvalidFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.feed.PhotoTypeFeed;
import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.feed.TextBannerFeed;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoronaModelMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.ShareToFollowModel;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.component.homepage_interface.channel.model.ChannelTemplateFeed;
import com.kwai.feature.api.feed.growth.model.invite.InviteSlidePageFeedModel;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import java.util.HashMap;
import java.util.Map;

import app.util3.JsonObjectBuilder;

import com.google.common.base.Function;

import aggregate.AggregatePhotoTypes;

import app.valuestore.ValueReader;

import util.StringUtils;

import corona.PageLoadRecord;

import logging.FeedLogEncoder;

import template.TemplatePhotoTypes;

import localfeed.LocalPhotoTypes;

public final class PhotoTypes {

    // Photo type resolvers registered per feed class.
    public static Map<Class, Function<BaseFeed, PhotoType>> photoTypeProviders = new HashMap<>();

    /**
     * Calls five modules' registration hooks in a fixed order; if two of them register the same
     * feed class through registerProvider, the later put replaces the earlier entry.
     */
    public static void registerProviders() {
        if (PatchProxy.applyVoid(null, PhotoTypes.class, "7")) {
            return;
        }
        ChannelTemplateFeed.registerPhotoTypeProvider();
        AggregatePhotoTypes.registerPhotoTypeProvider();
        InviteSlidePageFeedModel.registerPhotoTypeProvider();
        TemplatePhotoTypes.registerPhotoTypeProvider();
        LocalPhotoTypes.registerPhotoTypeProvider();
    }

    static {
        // Runs once on class load, before any lookup; the map field is declared above this block,
        // so it already exists when the hooks run.
        registerProviders();
    }

    public static <T extends BaseFeed> void registerProvider(@androidx.annotation.NonNull Class<T> feedClass, @androidx.annotation.NonNull Function<BaseFeed, PhotoType> provider) {
        if (PatchProxy.applyVoidTwoRefs(feedClass, provider, null, PhotoTypes.class, "8")) {
            return;
        }
        // Keys on the exact class object passed, and a second registration for the same class
        // overwrites the first.
        photoTypeProviders.put(feedClass, provider);
    }

    public static Function<BaseFeed, PhotoType> getProvider(@androidx.annotation.NonNull BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, PhotoTypes.class, "9");
        if (result != PatchProxyResult.class) {
            return (Function) result;
        }
        // Lookup uses the feed's exact runtime class, so a subclass of a registered class finds
        // nothing and null is returned.
        if (photoTypeProviders.containsKey(baseFeed.getClass())) {
            return photoTypeProviders.get(baseFeed.getClass());
        }
        return null;
    }

    @androidx.annotation.NonNull
    public static PhotoType getPhotoType(BaseFeed baseFeed) {
        Object result = PatchProxy.applyOneRefs(baseFeed, null, PhotoTypes.class, "10");
        if (result != PatchProxyResult.class) {
            return (PhotoType) result;
        }
        // Same exact-class lookup; with no provider the result is UNKNOWN rather than null.
        if (photoTypeProviders.containsKey(baseFeed.getClass())) {
            return photoTypeProviders.get(baseFeed.getClass()).apply(baseFeed);
        }
        return PhotoType.UNKNOWN;
    }

    @androidx.annotation.NonNull
    public static PhotoType resolvePhotoType(BaseFeed feed) {
        Object result = PatchProxy.applyOneRefs(feed, null, PhotoTypes.class, "6");
        if (result != PatchProxyResult.class) {
            return (PhotoType) result;
        }

        // The first instanceof test that matches decides, so a feed that is an instance of several
        // listed types gets the earliest one; registered providers are consulted only when none
        // match.
        PhotoType photoType = PhotoType.UNKNOWN;
        if (feed instanceof ImageFeed) {
            photoType = PhotoType.IMAGE;
        } else if (feed instanceof VideoFeed) {
            photoType = PhotoType.VIDEO;
        } else if (feed instanceof LiveStreamFeed) {
            photoType = PhotoType.LIVESTREAM;
        } else if (feed instanceof TemplateFeed) {
            photoType = PhotoType.TEMPLATE;
        } else if (feed instanceof PhotoTypeFeed) {
            // Unlike the fixed branches, this type comes from the numeric mType stored in the
            // feed's CommonMeta, converted by PhotoType.fromInt.
            photoType = PhotoType.fromInt(feed.getModel(CommonMeta.class).mType);
        } else if (feed instanceof ActivityTemplateFeed) {
            photoType = PhotoType.ACTIVITY_TEMPLATE;
        } else if (feed instanceof AggregateLiveStreamFeed) {
            photoType = PhotoType.AGGREGATE_LIVE_STREAM;
        } else if (feed instanceof TextBannerFeed) {
            photoType = PhotoType.TEXT_BANNER_TEMPLATE;
        } else if (feed instanceof InvalidFeed) {
            photoType = PhotoType.INVALID_FEED;
        } else if (feed instanceof ContentAggregateWeakFeed) {
            photoType = PhotoType.LOCAL_AGGREGATE_WEAK;
        } else if (feed instanceof AppletsFeed) {
            photoType = PhotoType.CORONA_APPLET;
        } else if (getPhotoType(feed) != PhotoType.UNKNOWN) {
            photoType = getPhotoType(feed);
        }
        return photoType;
    }

    /**
     * Extractor passed to ValueReader.readValue in buildIndexedPhotoPackage.
     */
    public static PageLoadRecord getCoronaFeedVipInfo(CoronaModelMeta coronaModelMeta) {
        return coronaModelMeta.mCoronaFeedVipInfo;
    }

    public static ClientContent.ContentPackage buildContentPackage(BaseFeed feed) {
        Object result = PatchProxy.applyOneRefs(feed, null, PhotoTypes.class, "14");
        if (result != PatchProxyResult.class) {
            return (ClientContent.ContentPackage) result;
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        // The index is CommonMeta.mPosition as read, with no +1, unlike buildPhotoPackage.
        contentPackage.photoPackage = buildIndexedPhotoPackage(feed, ValueReader.readInt(feed, CommonMeta.class, commonMeta -> getPosition(commonMeta)));
        return contentPackage;
    }

    public static ClientContent.PhotoPackage buildPhotoPackage(@androidx.annotation.NonNull BaseFeed feed) {
        Object result = PatchProxy.applyOneRefs(feed, null, PhotoTypes.class, "15");
        if (result != PatchProxyResult.class) {
            return (ClientContent.PhotoPackage) result;
        }
        // Shifts the position by one, so a feed at position 0 is logged with index 1.
        return buildIndexedPhotoPackage(feed, FeedUtils.getPosition(feed) + 1);
    }

    /**
     * Extractor passed to ValueReader.readInt in buildContentPackage.
     */
    public static Integer getPosition(CommonMeta commonMeta) {
        return commonMeta.mPosition;
    }

    public static ClientContent.PhotoPackage buildIndexedPhotoPackage(@androidx.annotation.NonNull BaseFeed feed, int i) {
        Object result = PatchProxy.applyObjectInt(PhotoTypes.class, "16", null, feed, i);
        if (result != PatchProxyResult.class) {
            return (ClientContent.PhotoPackage) result;
        }
        ClientContent.PhotoPackage photoPackage = new ClientContent.PhotoPackage();
        photoPackage.index = i;
        // A null id is logged as an empty string.
        photoPackage.identity = StringUtils.nullToEmpty(feed.getId());
        // Later branches override earlier codes: 2 for live, 1 for video, image or template, 6 for
        // atlas, long or valid single-picture images, then 9 for mood feeds; article gets 1 with
        // subtype 1, moment 3, applet 7. Any other feed keeps the package default.
        if (feed instanceof LiveStreamFeed) {
            photoPackage.type = 2;
        } else if ((feed instanceof VideoFeed) || (feed instanceof ImageFeed) || FeedUtils.isTemplateFeed(feed)) {
            photoPackage.type = 1;
            if (feed instanceof ImageFeed) {
                ImageMeta imageMeta = feed.getModel(ImageMeta.class);
                if (imageMeta != null && (imageMeta.isAtlasPhotos() || imageMeta.isLongPhotos())) {
                    // An atlas ImageFeed goes 1 → 6 here, with atlastype taken from mAtlas.mType;
                    // if it is also a mood feed, the code becomes 9 while atlastype stays set.
                    photoPackage.type = 6;
                    photoPackage.atlastype = imageMeta.mAtlas.mType;
                } else if (imageMeta != null && imageMeta.getSinglePictureIfValid() != null) {
                    photoPackage.type = 6;
                    photoPackage.atlastype = imageMeta.getSinglePictureIfValid().mType;
                }
            }
            if (FeedUtils.isMoodFeed(feed)) {
                photoPackage.type = 9;
            }
        } else if (resolvePhotoType(feed) == PhotoType.ARTICLE_FEED) {
            photoPackage.type = 1;
            photoPackage.subtype = 1;
        } else if (FeedUtils.getPhotoType(feed) == PhotoType.MOMENT) {
            photoPackage.type = 3;
        } else if (FeedUtils.isAppletsFeed(feed)) {
            photoPackage.type = 7;
        }

        String userId = FeedUtils.getUserId(feed);
        // sAuthorId is always set, as an empty string when there is no user id.
        photoPackage.sAuthorId = StringUtils.nullToEmpty(userId);
        if (!StringUtils.isEmpty(userId)) {
            try {
                // Only a numeric id fills authorId: "12345" gives 12345, while "abc" throws, the
                // exception is swallowed and authorId keeps its default.
                photoPackage.authorId = Long.valueOf(Long.parseLong(userId));
            } catch (Exception unused) {
            }
        }

        if (FeedUtils.isAppletsFeed(feed)) {
            // For applets this replaces the user-based sAuthorId set just above.
            photoPackage.sAuthorId = String.valueOf(FeedUtils.getAppletsAuthorId(feed));
        }

        CommonMeta commonMeta = feed.getModel(CommonMeta.class);
        if (commonMeta != null) {
            // Each tag falls back to an empty string when null; without a CommonMeta all three
            // keep their defaults.
            photoPackage.expTag = StringUtils.nullToEmpty(commonMeta.mExpTag);
            photoPackage.serverExpTag = StringUtils.nullToEmpty(commonMeta.mServerExpTag);
            photoPackage.llsid = StringUtils.nullToEmpty(commonMeta.mListLoadSequenceID);
        }

        ShareToFollowModel shareToFollowModel = FeedUtils.getShareToFollowModel(feed);
        if (shareToFollowModel != null) {
            // True only for a positive count, so 0 gives false; the field is untouched when there
            // is no model.
            photoPackage.shareIdentify = shareToFollowModel.mCount > 0;
        }

        if (feed instanceof VideoFeed) {
            VideoMeta videoMeta = feed.getModel(VideoMeta.class);
            if (videoMeta == null) {
                // A VideoFeed without a VideoMeta is still logged as photoType 1.
                photoPackage.photoType = 1;
            } else if (videoMeta.mMediaManifest != null && videoMeta.mMediaManifest.mStereoType != 0) {
                // Only a present manifest with a nonzero stereo type gives 2; every other video
                // gets 1, and non-video feeds are left unset.
                photoPackage.photoType = 2;
            } else {
                photoPackage.photoType = 1;
            }
        }

        if ((feed instanceof VideoFeed) || (feed instanceof ImageFeed)) {
            PhotoMeta photoMeta = feed.getModel(PhotoMeta.class);
            if (photoMeta != null && photoMeta.mIsPauseStatus) {
                // Only the paused state is recorded; otherwise videoPlayStat keeps its default.
                photoPackage.videoPlayStat = 2;
            }
        }

        PageLoadRecord pageLoadRecord = ValueReader.readValue(feed, CoronaModelMeta.class, coronaModelMeta -> getCoronaFeedVipInfo(coronaModelMeta));
        if (pageLoadRecord != null) {
            JsonObjectBuilder create = JsonObjectBuilder.create();
            create.putString("copyright_content_type", pageLoadRecord.vipPhoto ? "1" : "2");
            photoPackage.extraInfo = create.toJson();
        }

        FeedLogCtx feedLogCtx = FeedUtils.getFeedLogCtx(feed);
        if (feedLogCtx != null) {
            // The log context is encoded only when the feed has one; otherwise feedLogCtx keeps
            // its default.
            photoPackage.feedLogCtx = FeedLogEncoder.encode(feedLogCtx);
        }
        return photoPackage;
    }
}
