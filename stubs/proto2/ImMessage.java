// Stands in for the IM server's message protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages with the fields the packet handlers read.
// Field numbers are this stand-in's own.
package proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ImMessage {
    private ImMessage() {
    }

    /** A conversation: target type (1) and id (2). */
    public static final class ChatTarget extends MessageNano {
        public int targetType = 0;
        public String targetId = "";

        public ChatTarget() {
            cachedSize = -1;
        }

        public static ChatTarget parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatTarget(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (targetType != 0) {
                output.writeInt32(1, targetType);
            }
            if (!targetId.isEmpty()) {
                output.writeString(2, targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (targetType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, targetType);
            }
            if (!targetId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, targetId);
            }
            return size;
        }

        @Override
        public ChatTarget mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    targetType = input.readInt32();
                } else if (tag == 18) {
                    targetId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A gap in a conversation: seq range (1, 2) and expiry time in ms (3, 0 never). */
    public static final class Placeholder extends MessageNano {
        public long minSeq = 0L;
        public long maxSeq = 0L;
        public long expireTimeMs = 0L;

        public Placeholder() {
            cachedSize = -1;
        }

        public static Placeholder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Placeholder(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (minSeq != 0) {
                output.writeInt64(1, minSeq);
            }
            if (maxSeq != 0) {
                output.writeInt64(2, maxSeq);
            }
            if (expireTimeMs != 0) {
                output.writeInt64(3, expireTimeMs);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (minSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, minSeq);
            }
            if (maxSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, maxSeq);
            }
            if (expireTimeMs != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, expireTimeMs);
            }
            return size;
        }

        @Override
        public Placeholder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    minSeq = input.readInt64();
                } else if (tag == 16) {
                    maxSeq = input.readInt64();
                } else if (tag == 24) {
                    expireTimeMs = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** One chat message. */
    public static final class Message extends MessageNano {
        public long seqId = 0L;
        public long clientSeqId = 0L;
        public String fromUid = "";
        public String targetId = "";
        public int contentType = 0;
        public byte[] content = WireFormatNano.EMPTY_BYTES;
        public long timestampMs = 0L;
        public Placeholder placeholder = null;

        public Message() {
            cachedSize = -1;
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Message(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (seqId != 0) {
                output.writeInt64(1, seqId);
            }
            if (clientSeqId != 0) {
                output.writeInt64(2, clientSeqId);
            }
            if (!fromUid.isEmpty()) {
                output.writeString(3, fromUid);
            }
            if (!targetId.isEmpty()) {
                output.writeString(4, targetId);
            }
            if (contentType != 0) {
                output.writeInt32(5, contentType);
            }
            if (content.length > 0) {
                output.writeBytes(6, content);
            }
            if (timestampMs != 0) {
                output.writeInt64(7, timestampMs);
            }
            if (placeholder != null) {
                output.writeMessage(8, placeholder);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (seqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, seqId);
            }
            if (clientSeqId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, clientSeqId);
            }
            if (!fromUid.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, fromUid);
            }
            if (!targetId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, targetId);
            }
            if (contentType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, contentType);
            }
            if (content.length > 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, content);
            }
            if (timestampMs != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, timestampMs);
            }
            if (placeholder != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, placeholder);
            }
            return size;
        }

        @Override
        public Message mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    seqId = input.readInt64();
                } else if (tag == 16) {
                    clientSeqId = input.readInt64();
                } else if (tag == 26) {
                    fromUid = input.readString();
                } else if (tag == 34) {
                    targetId = input.readString();
                } else if (tag == 40) {
                    contentType = input.readInt32();
                } else if (tag == 50) {
                    content = input.readBytes();
                } else if (tag == 56) {
                    timestampMs = input.readInt64();
                } else if (tag == 66) {
                    // A new Placeholder replaces any earlier one here, so when field 8 occurs
                    // twice on the wire only the last copy survives. Protobuf-nano generated code
                    // merges into the existing instance instead. For example, if the first copy
                    // holds minSeq 5 and the second only maxSeq 9, this stub ends with minSeq 0
                    // and maxSeq 9, while the library's merge keeps minSeq 5 and maxSeq 9. Calling
                    // mergeFrom on a Message that already has a placeholder also discards the old
                    // one here rather than merging into it.
                    placeholder = new Placeholder();
                    input.readMessage(placeholder);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Asks for the messages of a conversation (1) between two seqs (2, 3), at most a count (4). */
    public static final class PullOldRequest extends MessageNano {
        public ChatTarget target = null;
        public long minSeq = 0L;
        public long maxSeq = 0L;
        public int count = 0;

        public PullOldRequest() {
            cachedSize = -1;
        }

        public static PullOldRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PullOldRequest(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (minSeq != 0) {
                output.writeInt64(2, minSeq);
            }
            if (maxSeq != 0) {
                output.writeInt64(3, maxSeq);
            }
            if (count != 0) {
                output.writeInt32(4, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (minSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, minSeq);
            }
            if (maxSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, maxSeq);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, count);
            }
            return size;
        }

        @Override
        public PullOldRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // As with placeholder, a repeated field 1 replaces the earlier ChatTarget
                    // instead of merging the two as protobuf-nano generated code does. For
                    // example, if the first copy holds targetType 2 and the second only targetId
                    // "a", this gives targetType 0, where the library's merge would keep 2.
                    target = new ChatTarget();
                    input.readMessage(target);
                } else if (tag == 16) {
                    minSeq = input.readInt64();
                } else if (tag == 24) {
                    maxSeq = input.readInt64();
                } else if (tag == 32) {
                    count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The messages of a pull-old request (1). */
    public static final class PullOldResponse extends MessageNano {
        public Message[] messages = new Message[0];

        public PullOldResponse() {
            cachedSize = -1;
        }

        public static PullOldResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PullOldResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (Message item : messages) {
                output.writeMessage(1, item);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (Message item : messages) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            return size;
        }

        @Override
        public PullOldResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    Message item = new Message();
                    input.readMessage(item);
                    Message[] grown = java.util.Arrays.copyOf(messages, messages.length + 1);
                    grown[messages.length] = item;
                    messages = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A session list sync request: where to continue (1) and the sync type (2). */
    public static final class SessionListRequest extends MessageNano {
        public ImBasic.LongFieldMessage syncCookie = null;
        public int syncType = 0;

        public SessionListRequest() {
            cachedSize = -1;
        }

        public static SessionListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionListRequest(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (syncCookie != null) {
                output.writeMessage(1, syncCookie);
            }
            if (syncType != 0) {
                output.writeInt32(2, syncType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (syncCookie != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, syncCookie);
            }
            if (syncType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, syncType);
            }
            return size;
        }

        @Override
        public SessionListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // A second occurrence of field 1 replaces the cookie read before, where
                    // protobuf-nano generated code merges into the existing message. With a single
                    // scalar inside, both give the last offset, except when the later copy leaves
                    // the offset at 0 and so omits it: the library keeps the earlier offset, but
                    // here it becomes 0.
                    syncCookie = new ImBasic.LongFieldMessage();
                    input.readMessage(syncCookie);
                } else if (tag == 16) {
                    syncType = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
