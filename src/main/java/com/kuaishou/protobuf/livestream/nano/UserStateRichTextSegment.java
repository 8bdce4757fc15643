/*
 * Reads the segment as a protobuf nano message that keeps no field: mergeFrom skips each tag until
 * the input ends (tag 0) or parseUnknownField returns false.
 */
package com.kuaishou.protobuf.livestream.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A rich-text segment of a user's live state line.
 */
public final class UserStateRichTextSegment extends MessageNano {

    public UserStateRichTextSegment() {
        // -1 marks the size as not computed yet.
        cachedSize = -1;
    }

    @Override
    public UserStateRichTextSegment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
