package com.kwai.sdk.eve.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Content shown on screen: when it came and left, and how often it was shown and clicked.
 */
public final class ShowEvent extends GeneratedMessageLite<ShowEvent, ShowEvent.Builder> implements MessageLiteOrBuilder {
    private static final ShowEvent DEFAULT_INSTANCE;

    static {
        ShowEvent defaultInstance = new ShowEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ShowEvent.class, defaultInstance);
    }

    private static volatile Parser<ShowEvent> PARSER;

    /** What was shown. */
    public enum Type implements Internal.EnumLite {
        UNKNOWN_SHOW(0),
        CONTENT(1),
        ELEMENT(2),
        UNRECOGNIZED(-1);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_SHOW;
                case 1:
                    return CONTENT;
                case 2:
                    return ELEMENT;
                default:
                    return null;
            }
        }
    }

    private String contentId_ = "";
    private int contentType_;
    private long enterTimestamp_;
    private long leaveTimestamp_;
    private String authorId_ = "";
    private String expTag_ = "";
    private int type_;
    private int position_;
    private String page_ = "";
    private String referPage_ = "";
    private int showCount_;
    private int clickCount_;
    private String llsid_ = "";
    private String sessionId_ = "";
    private int imageType_;
    private double latitude_;
    private double longitude_;

    private ShowEvent() {
    }

    public String getContentId() {
        return contentId_;
    }

    public ContentType getContentType() {
        ContentType result = ContentType.forNumber(contentType_);
        return result == null ? ContentType.UNRECOGNIZED : result;
    }

    public long getEnterTimestamp() {
        return enterTimestamp_;
    }

    public long getLeaveTimestamp() {
        return leaveTimestamp_;
    }

    public String getAuthorId() {
        return authorId_;
    }

    public String getExpTag() {
        return expTag_;
    }

    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    public int getPosition() {
        return position_;
    }

    public String getPage() {
        return page_;
    }

    public String getReferPage() {
        return referPage_;
    }

    public int getShowCount() {
        return showCount_;
    }

    public int getClickCount() {
        return clickCount_;
    }

    public String getLlsid() {
        return llsid_;
    }

    public String getSessionId() {
        return sessionId_;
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

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ShowEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShowEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ShowEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ShowEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"contentId_", "contentType_", "enterTimestamp_", "leaveTimestamp_", "authorId_", "expTag_", "type_", "position_", "page_", "referPage_", "showCount_", "clickCount_", "llsid_", "sessionId_", "imageType_", "latitude_", "longitude_"};
                String info = "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0000\u0000\u0001\u0208\u0002\u000c\u0003\u0002\u0004\u0002\u0005\u0208\u0006\u0208\u0007\u000c\u0008\u0004\u0009\u0208\n\u0208\u000b\u0004\u000c\u0004\r\u0208\u000e\u0208\u000f\u000c\u0010\u0000\u0011\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ShowEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ShowEvent.class) {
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
