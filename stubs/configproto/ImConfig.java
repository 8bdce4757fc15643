// Stands in for the IM server's client config protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages with the fields the packet handlers read.
// Field numbers are this stand-in's own.
package configproto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ImConfig {
    private ImConfig() {
    }

    /** Client settings: the push insert delay in ms (1). */
    public static final class ClientConfig extends MessageNano {
        public int pushDelayMs = 0;

        public ClientConfig() {
            cachedSize = -1;
        }

        public static ClientConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientConfig(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (pushDelayMs != 0) {
                output.writeInt32(1, pushDelayMs);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (pushDelayMs != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, pushDelayMs);
            }
            return size;
        }

        @Override
        public ClientConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    pushDelayMs = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Sync settings: the least time between two session list syncs in ms (1). */
    public static final class SyncConfig extends MessageNano {
        public long clientSyncMinIntervalMs = 0L;

        public SyncConfig() {
            cachedSize = -1;
        }

        public static SyncConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SyncConfig(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientSyncMinIntervalMs != 0) {
                output.writeInt64(1, clientSyncMinIntervalMs);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientSyncMinIntervalMs != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, clientSyncMinIntervalMs);
            }
            return size;
        }

        @Override
        public SyncConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    clientSyncMinIntervalMs = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
