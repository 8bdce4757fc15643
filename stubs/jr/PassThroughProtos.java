// Stands in for the IM server's pass-through protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages with the fields the packet handlers read.
// Field numbers are this stand-in's own.
package jr;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PassThroughProtos {
    private PassThroughProtos() {
    }

    /** A business payload passed through the IM link. */
    public static final class PassThroughProto extends MessageNano {
        public int bizType = 0;
        public byte[] payload = WireFormatNano.EMPTY_BYTES;
        public String extra = "";
        public long timestamp = 0L;

        public PassThroughProto() {
            cachedSize = -1;
        }

        public static PassThroughProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PassThroughProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (bizType != 0) {
                output.writeInt32(1, bizType);
            }
            if (payload.length > 0) {
                output.writeBytes(2, payload);
            }
            if (!extra.isEmpty()) {
                output.writeString(3, extra);
            }
            if (timestamp != 0) {
                output.writeInt64(4, timestamp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (bizType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, bizType);
            }
            if (payload.length > 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, payload);
            }
            if (!extra.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extra);
            }
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }
            return size;
        }

        @Override
        public PassThroughProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    bizType = input.readInt32();
                } else if (tag == 18) {
                    payload = input.readBytes();
                } else if (tag == 26) {
                    extra = input.readString();
                } else if (tag == 32) {
                    timestamp = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
