// Stands in for the IM server's data update protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages with the fields the packet handlers read.
// Field numbers are this stand-in's own.
package syncproto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import proto2.ImBasic;
import proto2.ImMessage;

import java.io.IOException;

public final class ImDataUpdate {
    private ImDataUpdate() {
    }

    /** An update of a type (1) with its payload (2). */
    public static final class DataUpdateMessage extends MessageNano {
        public int type = 0;
        public byte[] payload = WireFormatNano.EMPTY_BYTES;

        public DataUpdateMessage() {
            cachedSize = -1;
        }

        public static DataUpdateMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DataUpdateMessage(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (payload.length > 0) {
                output.writeBytes(2, payload);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (payload.length > 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, payload);
            }
            return size;
        }

        @Override
        public DataUpdateMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    type = input.readInt32();
                } else if (tag == 18) {
                    payload = input.readBytes();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Users whose info changed (1). */
    public static final class UserInfoUpdate extends MessageNano {
        public String[] items = new String[0];

        public UserInfoUpdate() {
            cachedSize = -1;
        }

        public static UserInfoUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfoUpdate(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (String item : items) {
                output.writeString(1, item);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (String item : items) {
                size += CodedOutputByteBufferNano.computeStringSize(1, item);
            }
            return size;
        }

        @Override
        public UserInfoUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    String[] grown = java.util.Arrays.copyOf(items, items.length + 1);
                    grown[items.length] = input.readString();
                    items = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Users whose follow state changed (1). */
    public static final class FollowUpdate extends MessageNano {
        public String[] items = new String[0];

        public FollowUpdate() {
            cachedSize = -1;
        }

        public static FollowUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FollowUpdate(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (String item : items) {
                output.writeString(1, item);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (String item : items) {
                size += CodedOutputByteBufferNano.computeStringSize(1, item);
            }
            return size;
        }

        @Override
        public FollowUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    String[] grown = java.util.Arrays.copyOf(items, items.length + 1);
                    grown[items.length] = input.readString();
                    items = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Users whose blacklist state changed (1). */
    public static final class BlacklistUpdate extends MessageNano {
        public String[] items = new String[0];

        public BlacklistUpdate() {
            cachedSize = -1;
        }

        public static BlacklistUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlacklistUpdate(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (String item : items) {
                output.writeString(1, item);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (String item : items) {
                size += CodedOutputByteBufferNano.computeStringSize(1, item);
            }
            return size;
        }

        @Override
        public BlacklistUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    String[] grown = java.util.Arrays.copyOf(items, items.length + 1);
                    grown[items.length] = input.readString();
                    items = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A conversation (1, 2) read up to a seq (3). */
    public static final class ReadUpdate extends MessageNano {
        public String targetId = "";
        public int targetType = 0;
        public long readSeq = 0L;

        public ReadUpdate() {
            cachedSize = -1;
        }

        public static ReadUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadUpdate(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!targetId.isEmpty()) {
                output.writeString(1, targetId);
            }
            if (targetType != 0) {
                output.writeInt32(2, targetType);
            }
            if (readSeq != 0) {
                output.writeInt64(3, readSeq);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!targetId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, targetId);
            }
            if (targetType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, targetType);
            }
            if (readSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, readSeq);
            }
            return size;
        }

        @Override
        public ReadUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    targetId = input.readString();
                } else if (tag == 16) {
                    targetType = input.readInt32();
                } else if (tag == 24) {
                    readSeq = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A read receipt: conversation (1), channel type (2) and the client seq read (3). */
    public static final class ReceiptUpdate extends MessageNano {
        public ImMessage.ChatTarget target = null;
        public int channelType = 0;
        public ImBasic.IntLongMessage clientSeqInfo = null;

        public ReceiptUpdate() {
            cachedSize = -1;
        }

        public static ReceiptUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiptUpdate(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            if (channelType != 0) {
                output.writeInt32(2, channelType);
            }
            if (clientSeqInfo != null) {
                output.writeMessage(3, clientSeqInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            if (channelType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, channelType);
            }
            if (clientSeqInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, clientSeqInfo);
            }
            return size;
        }

        @Override
        public ReceiptUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    target = new ImMessage.ChatTarget();
                    input.readMessage(target);
                } else if (tag == 16) {
                    channelType = input.readInt32();
                } else if (tag == 26) {
                    clientSeqInfo = new ImBasic.IntLongMessage();
                    input.readMessage(clientSeqInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A conversation to refresh (1). */
    public static final class ConversationUpdate extends MessageNano {
        public ImMessage.ChatTarget target = null;

        public ConversationUpdate() {
            cachedSize = -1;
        }

        public static ConversationUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConversationUpdate(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public ConversationUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    target = new ImMessage.ChatTarget();
                    input.readMessage(target);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
