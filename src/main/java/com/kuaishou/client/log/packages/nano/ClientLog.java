/*
 * Holds ReportEvent, a nano log message with no fields whose mergeFrom skips every tag until the
 * input or an enclosing group ends.
 */
package com.kuaishou.client.log.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class ClientLog {

    /** One report of the client log. */
    public static final class ReportEvent extends MessageNano {

        public ReportEvent() {
            // Set here directly, as the class has no clear() method; -1 still means the size is
            // unknown.
            cachedSize = -1;
        }

        @Override
        public ReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
