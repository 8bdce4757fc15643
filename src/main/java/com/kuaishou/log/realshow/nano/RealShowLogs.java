/*
 * Serializes the real-show record of one feed as a protobuf nano message. writeTo and
 * computeSerializedSize skip the same default fields, so the size they give matches the bytes
 * written, and mergeFrom reads the fields back by their tags.
 */
package com.kuaishou.log.realshow.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Real-show logs: which feeds were really on screen. */
public class RealShowLogs {

    /** One feed shown: photo id (1), exp tag (2), its 1-based show index (3). */
    public static final class RealShowFeed extends MessageNano {
        public long photoId;
        public String expTag;
        /**
         * A 0 is never written, so the first position is stored as 1 and still reaches the wire.
         */
        public long showIndexPlusOne;

        public RealShowFeed() {
            photoId = 0L;
            expTag = "";
            showIndexPlusOne = 0L;
            // -1 marks the serialized size as not computed yet.
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (photoId != 0L) {
                output.writeUInt64(1, photoId);
            }
            if (expTag != null && !expTag.isEmpty()) {
                output.writeString(2, expTag);
            }
            if (showIndexPlusOne != 0L) {
                output.writeUInt64(3, showIndexPlusOne);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (photoId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, photoId);
            }
            if (expTag != null && !expTag.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, expTag);
            }
            if (showIndexPlusOne != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, showIndexPlusOne);
            }
            return size;
        }

        @Override
        public RealShowFeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits plus the wire type: 8 is field
                // 1 varint, 18 is field 2 length-delimited, 24 is field 3 varint.
                int tag = input.readTag();
                if (tag == 8) {
                    photoId = input.readUInt64();
                } else if (tag == 18) {
                    expTag = input.readString();
                } else if (tag == 24) {
                    showIndexPlusOne = input.readUInt64();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
