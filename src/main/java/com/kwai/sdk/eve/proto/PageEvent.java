package com.kwai.sdk.eve.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A page entering, resuming, pausing or leaving, with the content it shows.
 */
public final class PageEvent extends GeneratedMessageLite<PageEvent, PageEvent.Builder> implements MessageLiteOrBuilder {
    private static final PageEvent DEFAULT_INSTANCE;

    static {
        PageEvent defaultInstance = new PageEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PageEvent.class, defaultInstance);
    }

    private static volatile Parser<PageEvent> PARSER;

    /** Whether the page came or went. */
    public enum Action implements Internal.EnumLite {
        UNKNOWN_ACTION(0),
        ENTER(1),
        LEAVE(2),
        UNRECOGNIZED(-1);

        private final int value;

        Action(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Action forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_ACTION;
                case 1:
                    return ENTER;
                case 2:
                    return LEAVE;
                default:
                    return null;
            }
        }
    }

    /** The lifecycle step of the page. */
    public enum SubAction implements Internal.EnumLite {
        UNKNOWN_SUB_ACTION(0),
        PAGE_ENTER(1),
        PAGE_RESUME(2),
        PAGE_PAUSE(3),
        PAGE_LEAVE(4),
        UNRECOGNIZED(-1);

        private final int value;

        SubAction(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static SubAction forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_SUB_ACTION;
                case 1:
                    return PAGE_ENTER;
                case 2:
                    return PAGE_RESUME;
                case 3:
                    return PAGE_PAUSE;
                case 4:
                    return PAGE_LEAVE;
                default:
                    return null;
            }
        }
    }

    private int action_;
    private int subAction_;
    private long timestamp_;
    private String page_ = "";
    private String identity_ = "";
    private String referPage_ = "";
    private String lastPage_ = "";
    private String entryPageId_ = "";
    private String entryPageSource_ = "";
    private long foregroundTime_;
    private int pageShowSeq_;
    private String sessionId_ = "";
    private String contentId_ = "";
    private int contentType_;
    private String authorId_ = "";
    private String expTag_ = "";
    private int position_;
    private String llsid_ = "";
    private double latitude_;
    private double longitude_;
    private String urlParamField1_ = "";
    private String urlParamField2_ = "";
    private String contentParamField1_ = "";

    private PageEvent() {
    }

    public Action getAction() {
        Action result = Action.forNumber(action_);
        return result == null ? Action.UNRECOGNIZED : result;
    }

    public SubAction getSubAction() {
        SubAction result = SubAction.forNumber(subAction_);
        return result == null ? SubAction.UNRECOGNIZED : result;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public String getPage() {
        return page_;
    }

    public String getIdentity() {
        return identity_;
    }

    public String getReferPage() {
        return referPage_;
    }

    public String getLastPage() {
        return lastPage_;
    }

    public String getEntryPageId() {
        return entryPageId_;
    }

    public String getEntryPageSource() {
        return entryPageSource_;
    }

    public long getForegroundTime() {
        return foregroundTime_;
    }

    public int getPageShowSeq() {
        return pageShowSeq_;
    }

    public String getSessionId() {
        return sessionId_;
    }

    public String getContentId() {
        return contentId_;
    }

    public ContentType getContentType() {
        ContentType result = ContentType.forNumber(contentType_);
        return result == null ? ContentType.UNRECOGNIZED : result;
    }

    public String getAuthorId() {
        return authorId_;
    }

    public String getExpTag() {
        return expTag_;
    }

    public int getPosition() {
        return position_;
    }

    public String getLlsid() {
        return llsid_;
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

    public String getContentParamField1() {
        return contentParamField1_;
    }

    private void setSubAction(SubAction value) {
        subAction_ = value.getNumber();
    }

    private void setPage(String value) {
        value.getClass();
        page_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PageEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PageEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PageEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSubAction(SubAction value) {
            copyOnWrite();
            instance.setSubAction(value);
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
                return new PageEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"action_", "subAction_", "timestamp_", "page_", "identity_", "referPage_", "lastPage_", "entryPageId_", "entryPageSource_", "foregroundTime_", "pageShowSeq_", "sessionId_", "contentId_", "contentType_", "authorId_", "expTag_", "position_", "llsid_", "latitude_", "longitude_", "urlParamField1_", "urlParamField2_", "contentParamField1_"};
                String info = "\u0000\u0017\u0000\u0000\u0001\u0017\u0017\u0000\u0000\u0000\u0001\u000c\u0002\u000c\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0208\n\u0002\u000b\u0004\u000c\u0208\r\u0208\u000e\u000c\u000f\u0208\u0010\u0208\u0011\u0004\u0012\u0208\u0013\u0000\u0014\u0000\u0015\u0208\u0016\u0208\u0017\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PageEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PageEvent.class) {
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
