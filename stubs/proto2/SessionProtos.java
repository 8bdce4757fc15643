// Stands in for the IM server's session protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages with the fields the packet handlers read.
// Field numbers are this stand-in's own.
package proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SessionProtos {
    private SessionProtos() {
    }

    /** One conversation of a session sync. */
    public static final class SessionProto extends MessageNano {
        public ImMessage.ChatTarget target = null;
        public int categoryId = 0;
        public int sessionType = 0;
        public long maxSeq = 0L;
        public long readSeq = 0L;
        public int unreadCount = 0;

        public SessionProto() {
            cachedSize = -1;
        }

        public static SessionProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (categoryId != 0) {
                output.writeInt32(2, categoryId);
            }
            if (sessionType != 0) {
                output.writeInt32(3, sessionType);
            }
            if (maxSeq != 0) {
                output.writeInt64(4, maxSeq);
            }
            if (readSeq != 0) {
                output.writeInt64(5, readSeq);
            }
            if (unreadCount != 0) {
                output.writeInt32(6, unreadCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, categoryId);
            }
            if (sessionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, sessionType);
            }
            if (maxSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, maxSeq);
            }
            if (readSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, readSeq);
            }
            if (unreadCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, unreadCount);
            }
            return size;
        }

        @Override
        public SessionProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // Each field 1 builds a fresh ChatTarget, so a repeated target replaces the
                    // earlier one rather than merging with it as protobuf-nano generated code
                    // does. For example, if the first copy holds targetType 1 and the second only
                    // targetId "x", the stub keeps targetType 0 where the library keeps 1.
                    target = new ImMessage.ChatTarget();
                    input.readMessage(target);
                } else if (tag == 16) {
                    categoryId = input.readInt32();
                } else if (tag == 24) {
                    sessionType = input.readInt32();
                } else if (tag == 32) {
                    maxSeq = input.readInt64();
                } else if (tag == 40) {
                    readSeq = input.readInt64();
                } else if (tag == 48) {
                    unreadCount = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** One page of a session sync. */
    public static final class SessionSyncResponse extends MessageNano {
        public SessionProto[] sessions = new SessionProto[0];
        public SyncProtos.SyncCookie syncCookie = null;
        public int categoryId = 0;
        public boolean clearLocalData = false;
        public int clientDataStatus = 0;
        public boolean notFullFetch = false;
        public long serverTime = 0L;

        public SessionSyncResponse() {
            cachedSize = -1;
        }

        public static SessionSyncResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionSyncResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (SessionProto item : sessions) {
                output.writeMessage(1, item);
            }
            if (syncCookie != null) {
                output.writeMessage(2, syncCookie);
            }
            if (categoryId != 0) {
                output.writeInt32(3, categoryId);
            }
            if (clearLocalData) {
                output.writeBool(4, clearLocalData);
            }
            if (clientDataStatus != 0) {
                output.writeInt32(5, clientDataStatus);
            }
            if (notFullFetch) {
                output.writeBool(6, notFullFetch);
            }
            if (serverTime != 0) {
                output.writeInt64(7, serverTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (SessionProto item : sessions) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            if (syncCookie != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, syncCookie);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, categoryId);
            }
            if (clearLocalData) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, clearLocalData);
            }
            if (clientDataStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, clientDataStatus);
            }
            if (notFullFetch) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, notFullFetch);
            }
            if (serverTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, serverTime);
            }
            return size;
        }

        @Override
        public SessionSyncResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    SessionProto item = new SessionProto();
                    input.readMessage(item);
                    SessionProto[] grown = java.util.Arrays.copyOf(sessions, sessions.length + 1);
                    grown[sessions.length] = item;
                    sessions = grown;
                } else if (tag == 18) {
                    // The cookie is replaced, not merged. If a later copy of field 2 omits
                    // syncOffset because it is 0, this stub ends with offset 0, while
                    // protobuf-nano generated code merging into the existing SyncCookie keeps the
                    // earlier offset. The same applies when mergeFrom is called on a response that
                    // already has a cookie set.
                    syncCookie = new SyncProtos.SyncCookie();
                    input.readMessage(syncCookie);
                } else if (tag == 24) {
                    categoryId = input.readInt32();
                } else if (tag == 32) {
                    clearLocalData = input.readBool();
                } else if (tag == 40) {
                    clientDataStatus = input.readInt32();
                } else if (tag == 48) {
                    notFullFetch = input.readBool();
                } else if (tag == 56) {
                    serverTime = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
