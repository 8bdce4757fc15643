package com.kuaishou.log.realshow.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** Click logs of feeds. */
public class ClickLogs {

    /** One click on a feed; it carries no field that the app reads. */
    public static final class ClickFeed extends MessageNano {

        public ClickFeed() {
            cachedSize = -1;
        }

        @Override
        public ClickFeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
