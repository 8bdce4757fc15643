package com.kwai.sdk.eve.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One play of a video: durations, counts and what the user did while it played.
 */
public final class PlayEvent extends GeneratedMessageLite<PlayEvent, PlayEvent.Builder> implements MessageLiteOrBuilder {
    private static final PlayEvent DEFAULT_INSTANCE;

    static {
        PlayEvent defaultInstance = new PlayEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PlayEvent.class, defaultInstance);
    }

    private static volatile Parser<PlayEvent> PARSER;

    /** Whether the author's live stream was watched from the play. */
    public enum LiveWatchStatus implements Internal.EnumLite {
        UNKNOWN_LIVE_WATCH(0),
        NOT_WATCHED(1),
        WATCHED(2),
        UNRECOGNIZED(-1);

        private final int value;

        LiveWatchStatus(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static LiveWatchStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_LIVE_WATCH;
                case 1:
                    return NOT_WATCHED;
                case 2:
                    return WATCHED;
                default:
                    return null;
            }
        }
    }

    private String contentId_ = "";
    private int contentType_;
    private long timestamp_;
    private String authorId_ = "";
    private String expTag_ = "";
    private String page_ = "";
    private String referPage_ = "";
    private long totalDurationMs_;
    private long playedDurationMs_;
    private long prepareDurationMs_;
    private long commentStayDurationMs_;
    private int enterProfileCount_;
    private int clickPauseCount_;
    private boolean likeStatus_;
    private boolean followStatus_;
    private boolean hudongStatus_;
    private boolean hateStatus_;
    private boolean landscapeStatus_;
    private boolean forwardStatus_;
    private boolean favStatus_;
    private boolean downloadStatus_;
    private int liveWatchStatus_;
    private String topPage_ = "";
    private String photoRecoSource_ = "";
    private boolean enterSideSlideStatus_;
    private boolean commentStatus_;
    private String llsid_ = "";
    private String sessionId_ = "";
    private long bufferDuration_;
    private int stalledCount_;
    private float playSoundVolume_;
    private int imageType_;
    private double latitude_;
    private double longitude_;
    private long afkPlayedDurationMs_;

    private PlayEvent() {
    }

    public String getContentId() {
        return contentId_;
    }

    public ContentType getContentType() {
        ContentType result = ContentType.forNumber(contentType_);
        return result == null ? ContentType.UNRECOGNIZED : result;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public String getAuthorId() {
        return authorId_;
    }

    public String getExpTag() {
        return expTag_;
    }

    public String getPage() {
        return page_;
    }

    public String getReferPage() {
        return referPage_;
    }

    public long getTotalDurationMs() {
        return totalDurationMs_;
    }

    public long getPlayedDurationMs() {
        return playedDurationMs_;
    }

    public long getPrepareDurationMs() {
        return prepareDurationMs_;
    }

    public long getCommentStayDurationMs() {
        return commentStayDurationMs_;
    }

    public int getEnterProfileCount() {
        return enterProfileCount_;
    }

    public int getClickPauseCount() {
        return clickPauseCount_;
    }

    public boolean getLikeStatus() {
        return likeStatus_;
    }

    public boolean getFollowStatus() {
        return followStatus_;
    }

    public boolean getHudongStatus() {
        return hudongStatus_;
    }

    public boolean getHateStatus() {
        return hateStatus_;
    }

    public boolean getLandscapeStatus() {
        return landscapeStatus_;
    }

    public boolean getForwardStatus() {
        return forwardStatus_;
    }

    public boolean getFavStatus() {
        return favStatus_;
    }

    public boolean getDownloadStatus() {
        return downloadStatus_;
    }

    public LiveWatchStatus getLiveWatchStatus() {
        LiveWatchStatus result = LiveWatchStatus.forNumber(liveWatchStatus_);
        return result == null ? LiveWatchStatus.UNRECOGNIZED : result;
    }

    public String getTopPage() {
        return topPage_;
    }

    public String getPhotoRecoSource() {
        return photoRecoSource_;
    }

    public boolean getEnterSideSlideStatus() {
        return enterSideSlideStatus_;
    }

    public boolean getCommentStatus() {
        return commentStatus_;
    }

    public String getLlsid() {
        return llsid_;
    }

    public String getSessionId() {
        return sessionId_;
    }

    public long getBufferDuration() {
        return bufferDuration_;
    }

    public int getStalledCount() {
        return stalledCount_;
    }

    public float getPlaySoundVolume() {
        return playSoundVolume_;
    }

    public ImageType getImageType() {
        ImageType result = ImageType.forNumber(imageType_);
        return result == null ? ImageType.UNRECOGNIZED : result;
    }

    public double getLatitude() {
        return latitude_;
    }

    public double getLongitude() {
        return longitude_;
    }

    public long getAfkPlayedDurationMs() {
        return afkPlayedDurationMs_;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PlayEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlayEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlayEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"contentId_", "contentType_", "timestamp_", "authorId_", "expTag_", "page_", "referPage_", "totalDurationMs_", "playedDurationMs_", "prepareDurationMs_", "commentStayDurationMs_", "enterProfileCount_", "clickPauseCount_", "likeStatus_", "followStatus_", "hudongStatus_", "hateStatus_", "landscapeStatus_", "forwardStatus_", "favStatus_", "downloadStatus_", "liveWatchStatus_", "topPage_", "photoRecoSource_", "enterSideSlideStatus_", "commentStatus_", "llsid_", "sessionId_", "bufferDuration_", "stalledCount_", "playSoundVolume_", "imageType_", "latitude_", "longitude_", "afkPlayedDurationMs_"};
                String info = "\u0000\u0023\u0000\u0000\u0001\u0023\u0023\u0000\u0000\u0000\u0001\u0208\u0002\u000c\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0002\u0009\u0002\n\u0002\u000b\u0002\u000c\u0004\r\u0004\u000e\u0007\u000f\u0007\u0010\u0007\u0011\u0007\u0012\u0007\u0013\u0007\u0014\u0007\u0015\u0007\u0016\u000c\u0017\u0208\u0018\u0208\u0019\u0007\u001a\u0007\u001b\u0208\u001c\u0208\u001d\u0002\u001e\u0004\u001f\u0001\u0020\u000c\u0021\u0000\"\u0000\u0023\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PlayEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PlayEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
