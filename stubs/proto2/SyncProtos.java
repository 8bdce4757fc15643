// Stands in for the IM server's sync protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages with the fields the packet handlers read.
// Field numbers are this stand-in's own.
package proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncProtos {
    private SyncProtos() {
    }

    /** Where a sync stopped (1). */
    public static final class SyncCookie extends MessageNano {
        public long syncOffset = 0L;

        public SyncCookie() {
            cachedSize = -1;
        }

        public static SyncCookie parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SyncCookie(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (syncOffset != 0) {
                output.writeInt64(1, syncOffset);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (syncOffset != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, syncOffset);
            }
            return size;
        }

        @Override
        public SyncCookie mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    syncOffset = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
