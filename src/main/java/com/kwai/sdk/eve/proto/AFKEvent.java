package com.kwai.sdk.eve.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The user going away from or coming back to the device.
 */
public final class AFKEvent extends GeneratedMessageLite<AFKEvent, AFKEvent.Builder> implements MessageLiteOrBuilder {
    private static final AFKEvent DEFAULT_INSTANCE;

    static {
        AFKEvent defaultInstance = new AFKEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AFKEvent.class, defaultInstance);
    }

    private static volatile Parser<AFKEvent> PARSER;

    /** Whether the user went away or came back. */
    public enum Action implements Internal.EnumLite {
        UNKNOWN_AFK(0),
        AFK_START(1),
        AFK_END(2),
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
                    return UNKNOWN_AFK;
                case 1:
                    return AFK_START;
                case 2:
                    return AFK_END;
                default:
                    return null;
            }
        }
    }

    private int action_;
    private long timestamp_;
    private long duration_;
    private String date_ = "";
    private int level_;
    private String sessionId_ = "";
    private String page_ = "";

    private AFKEvent() {
    }

    public Action getAction() {
        Action result = Action.forNumber(action_);
        return result == null ? Action.UNRECOGNIZED : result;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public long getDuration() {
        return duration_;
    }

    public String getDate() {
        return date_;
    }

    public int getLevel() {
        return level_;
    }

    public String getSessionId() {
        return sessionId_;
    }

    public String getPage() {
        return page_;
    }

    public static AFKEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AFKEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AFKEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AFKEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"action_", "timestamp_", "duration_", "date_", "level_", "sessionId_", "page_"};
                String info = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u000c\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AFKEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AFKEvent.class) {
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
