package com.kwai.sdk.eve.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A click on a piece of content or a page element, as the on-device intelligence SDK records it.
 */
public final class ClickEvent extends GeneratedMessageLite<ClickEvent, ClickEvent.Builder> implements MessageLiteOrBuilder {
    private static final ClickEvent DEFAULT_INSTANCE;

    static {
        ClickEvent defaultInstance = new ClickEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ClickEvent.class, defaultInstance);
    }

    private static volatile Parser<ClickEvent> PARSER;

    /** What was clicked. */
    public enum Type implements Internal.EnumLite {
        UNKNOWN_CLICK(0),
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
                    return UNKNOWN_CLICK;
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
    private long timestamp_;
    private String authorId_ = "";
    private String expTag_ = "";
    private int type_;
    private String action_ = "";
    private int position_;
    private String page_ = "";
    private String referPage_ = "";
    private String elementId_ = "";
    private String llsid_ = "";
    private String sessionId_ = "";
    private int imageType_;
    private double latitude_;
    private double longitude_;
    private String urlParamField1_ = "";
    private String urlParamField2_ = "";
    private String elementParamField1_ = "";
    private String contentParamField1_ = "";

    private ClickEvent() {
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

    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    public String getAction() {
        return action_;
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

    public String getElementId() {
        return elementId_;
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

    public String getUrlParamField1() {
        return urlParamField1_;
    }

    public String getUrlParamField2() {
        return urlParamField2_;
    }

    public String getElementParamField1() {
        return elementParamField1_;
    }

    public String getContentParamField1() {
        return contentParamField1_;
    }

    private void setContentId(String value) {
        value.getClass();
        contentId_ = value;
    }

    private void setContentType(ContentType value) {
        contentType_ = value.getNumber();
    }

    private void setTimestamp(long value) {
        timestamp_ = value;
    }

    private void setPosition(int value) {
        position_ = value;
    }

    private void setPage(String value) {
        value.getClass();
        page_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ClickEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClickEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClickEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setContentId(String value) {
            copyOnWrite();
            instance.setContentId(value);
            return this;
        }

        public Builder setContentType(ContentType value) {
            copyOnWrite();
            instance.setContentType(value);
            return this;
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        public Builder setPosition(int value) {
            copyOnWrite();
            instance.setPosition(value);
            return this;
        }

        public Builder setPage(String value) {
            copyOnWrite();
            instance.setPage(value);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClickEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"contentId_", "contentType_", "timestamp_", "authorId_", "expTag_", "type_", "action_", "position_", "page_", "referPage_", "elementId_", "llsid_", "sessionId_", "imageType_", "latitude_", "longitude_", "urlParamField1_", "urlParamField2_", "elementParamField1_", "contentParamField1_"};
                String info = "\u0000\u0014\u0000\u0000\u0001\u0014\u0014\u0000\u0000\u0000\u0001\u0208\u0002\u000c\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u000c\u0007\u0208\u0008\u0004\u0009\u0208\n\u0208\u000b\u0208\u000c\u0208\r\u0208\u000e\u000c\u000f\u0000\u0010\u0000\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ClickEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ClickEvent.class) {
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
