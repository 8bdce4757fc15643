/*
 * Defines a protobuf-nano message with an int32 state as field 1 and a uint64 timestamp as field
 * 2. writeTo and computeSerializedSize both skip fields equal to zero and must stay in step, so
 * that the computed size matches the bytes written. mergeFrom reads tags until end of input and
 * keeps state only for values 0 to 11; other field numbers are skipped as unknown.
 */
package app.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MessageHolder {
    public static final class StatusMessage extends MessageNano {

        public static volatile StatusMessage[] _emptyArray;

        public int state;

        public long timestamp;

        public StatusMessage() {
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A zero state is not written; a reader sees the field absent and keeps its default 0,
            // so the value still round-trips.
            if (state != 0) {
                output.writeInt32(1, state);
            }
            if (timestamp != 0L) {
                // A negative long is still written, as a 10-byte varint.
                output.writeUInt64(2, timestamp);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, state);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is the field number shifted left by 3 ORed with the wire type, so field 1
                // as a varint is 1<<3|0 = 8 and field 2 is 2<<3|0 = 16; tag 0 means end of input.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which ends the
                        // merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only the known values 0..11 are taken over
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                state = value;
                                break;
                            default:
                                // An out-of-range value such as 12 is dropped and reading moves to
                                // the next tag, so state keeps whatever it held before.
                                continue;
                        }
                        break;
                    }
                    case 16: {
                        timestamp = input.readUInt64();
                        break;
                    }
                }
            }
        }
    }
}
