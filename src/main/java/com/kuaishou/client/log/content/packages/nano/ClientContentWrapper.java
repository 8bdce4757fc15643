/*
 * Holds one nano log message, ContentWrapper, with no fields: its constructor resets through
 * clear(), which marks the cached size unknown, and mergeFrom skips each tag until the input or an
 * enclosing group ends.
 */
package com.kuaishou.client.log.content.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class ClientContentWrapper {

    public static final class ContentWrapper extends MessageNano {

        public ContentWrapper() {
            clear();
        }

        public ContentWrapper clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ContentWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Returning at tag 0 is the normal end of input.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
