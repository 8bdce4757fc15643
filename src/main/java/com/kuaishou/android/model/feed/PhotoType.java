package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * The kind of a feed item, with its type code (CommonMeta.mType).
 */
public enum PhotoType {
    UNKNOWN(0),
    VIDEO(1),
    IMAGE(2),
    LIVESTREAM(3),
    TEMPLATE(4),
    ACTIVITY_TEMPLATE(5),
    AGGREGATE_LIVE_STREAM(6),
    TEXT_BANNER_TEMPLATE(7),
    INVALID_FEED(8),
    LOCAL_AGGREGATE_WEAK(9),
    CORONA_APPLET(10),
    ARTICLE_FEED(11),
    MOMENT(12),
    MOOD(13),
    LIVE_PLAYBACK(14),
    BOUNDARY(15),
    COMMODITY_FEED(16),
    CHANNEL_TEMPLATE_FEED(17),
    CHANNEL_SERIAL_FEED(18),
    CHANNEL_RANK_FEED(19),
    INVITE_PAGE_FEED(20),
    INTEREST_LABELS_FEED(21),
    INTEREST_MANAGEMENT_FEED(22),
    INTEREST_MANAGEMENT_V3_FEED(23),
    LOCAL_FUNC_TEMPLATE_FEED(24),
    LOCAL_COVER_AGGREGATE_FEED(25),
    NASA_FEATURED_RECOMMEND_USER(26),
    REMINDER_RECOMMEND_USER_LIST_FEED(27),
    REMINDER_FRIEND_PYMK_BIGCARD_FEED(28);

    public final int mType;

    PhotoType(int type) {
        mType = type;
    }

    /** The kind with this type code, or UNKNOWN. */
    public static PhotoType fromInt(int type) {
        for (PhotoType photoType : values()) {
            if (photoType.mType == type) {
                return photoType;
            }
        }
        return UNKNOWN;
    }

    /** The kind of a feed: pictures, video and live by their class, any other by its type code. */
    public static PhotoType fromFeed(BaseFeed feed) {
        if (feed instanceof ImageFeed) {
            return IMAGE;
        }
        if (feed instanceof VideoFeed) {
            return VIDEO;
        }
        if (feed instanceof LiveStreamFeed) {
            return LIVESTREAM;
        }
        CommonMeta meta = feed == null ? null : feed.get(CommonMeta.class);
        return meta == null ? UNKNOWN : fromInt(meta.mType);
    }
}
