// Stands in for the IM server's channel protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages with the fields the packet handlers read.
// Field numbers are this stand-in's own.
package fr;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Two protobuf-nano messages: a channel's basic info, and a wrapper pairing a channel id with that
 * info as a nested message. Each message writes only fields that differ from their defaults, and
 * its size count skips the same fields. Parsing reads tags until the input ends, and skips fields
 * it does not know.
 */
public final class ChannelProtos {
    private ChannelProtos() {
    }

    /** A channel's id (1), name (2) and member count (3). */
    public static final class ChannelBasicInfo extends MessageNano {
        public String channelId = "";
        public String name = "";
        public int memberCount = 0;

        public ChannelBasicInfo() {
            cachedSize = -1;
        }

        public static ChannelBasicInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelBasicInfo(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!channelId.isEmpty()) {
                output.writeString(1, channelId);
            }
            if (!name.isEmpty()) {
                output.writeString(2, name);
            }
            if (memberCount != 0) {
                output.writeInt32(3, memberCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!channelId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, channelId);
            }
            if (!name.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (memberCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, memberCount);
            }
            return size;
        }

        @Override
        public ChannelBasicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    channelId = input.readString();
                } else if (tag == 18) {
                    name = input.readString();
                } else if (tag == 24) {
                    memberCount = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A channel (1) and its basic info (2). */
    public static final class ChannelBasicInfoProto extends MessageNano {
        public String channelId = "";
        public ChannelBasicInfo basicInfo = null;

        public ChannelBasicInfoProto() {
            cachedSize = -1;
        }

        public static ChannelBasicInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelBasicInfoProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!channelId.isEmpty()) {
                output.writeString(1, channelId);
            }
            if (basicInfo != null) {
                output.writeMessage(2, basicInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!channelId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, channelId);
            }
            if (basicInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, basicInfo);
            }
            return size;
        }

        @Override
        public ChannelBasicInfoProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    channelId = input.readString();
                } else if (tag == 18) {
                    basicInfo = new ChannelBasicInfo();
                    input.readMessage(basicInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
