/*
 * Holds protobuf-nano message classes plus an empty marker interface. One message carries a single
 * int64 in field 1; the other carries an int32 in field 1 and an int64 in field 2. Both follow
 * proto3 defaults: zero-valued fields are neither counted by computeSerializedSize nor written by
 * writeTo. mergeFrom reads tags until the end of input and skips unknown fields. cachedSize starts
 * at -1, so the size is computed on first request.
 */
package proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ServiceHolder {
    public static final class LongFieldMessage extends MessageNano {
        public static volatile LongFieldMessage[] emptyArray;

        /**
         * int64 value = 1;
         */
        public long value = 0L;

        public LongFieldMessage() {
            cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // For example, value 0 adds nothing, so a default message serializes to zero bytes.
            // Value 300 adds a one-byte tag plus a two-byte varint, for 3 bytes. Any negative
            // value takes a ten-byte varint, for 11 bytes.
            long fieldValue = this.value;
            return fieldValue != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, fieldValue) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // readTag returns 0 at the end of input, which ends the merge with the fields read
                // so far.
                if (readTag != 0) {
                    // Tag 8 is field 1 with the varint wire type: (1 << 3) | 0. A repeated field 1
                    // overwrites the earlier value.
                    if (readTag == 8) {
                        this.value = codedInputByteBufferNano.readInt64();
                    } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            long fieldValue = this.value;
            // Zero is skipped to match computeSerializedSize; otherwise the written bytes would
            // not match the cached size.
            if (fieldValue != 0) {
                codedOutputByteBufferNano.writeInt64(1, fieldValue);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public static final class IntLongMessage extends MessageNano {
        public static volatile IntLongMessage[] emptyArray;

        /**
         * int32 index = 1;
         */
        public int index = 0;

        /**
         * int64 timestamp = 2;
         */
        public long timestamp = 0L;

        public IntLongMessage() {
            cachedSize = -1;
        }

        /**
         * Double-checked locking on the volatile field and InternalNano.LAZY_INIT_LOCK. Every
         * caller thus shares one zero-length array, created at most once even under concurrent
         * first calls.
         */
        public static IntLongMessage[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new IntLongMessage[0];
                    }
                }
            }
            return emptyArray;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int indexValue = this.index;
            // A negative int32 is sign-extended to a ten-byte varint, so index -1 adds 11 bytes,
            // while index 5 adds 2.
            if (indexValue != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, indexValue);
            }
            long timestampValue = this.timestamp;
            return timestampValue != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, timestampValue) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    // Tag 8 is field 1 and tag 16 is field 2 ((2 << 3) | 0), both varints. Any
                    // other tag goes to parseUnknownField.
                    if (readTag == 8) {
                        this.index = codedInputByteBufferNano.readInt32();
                    } else if (readTag == 16) {
                        this.timestamp = codedInputByteBufferNano.readInt64();
                    } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int indexValue = this.index;
            if (indexValue != 0) {
                codedOutputByteBufferNano.writeInt32(1, indexValue);
            }
            long timestampValue = this.timestamp;
            // Fields are written in field-number order, index before timestamp, matching the order
            // mergeFrom accepts in any sequence.
            if (timestampValue != 0) {
                codedOutputByteBufferNano.writeInt64(2, timestampValue);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * An empty marker interface with no members.
     */
    public interface PlaceholderMessage {
    }
}
