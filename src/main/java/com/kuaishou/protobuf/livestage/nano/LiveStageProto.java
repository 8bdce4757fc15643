/*
 * Declares the live stage's layout config as a protobuf nano message with no fields; reading it
 * skips every field in the input.
 */
package com.kuaishou.protobuf.livestage.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class LiveStageProto {

    public static final class LayoutConfig extends MessageNano {

        public LayoutConfig() {
            clear();
        }

        /**
         * Resets the cached size to -1 and returns this, so the call can be chained.
         */
        public LayoutConfig clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LayoutConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
