package com.kuaishou.protobuf.log.commentshow.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class ClientCommentShowLogs {

    public static final class ClientCommentShowFeed extends MessageNano {

        public ClientCommentShowFeed() {
            clear();
        }

        public ClientCommentShowFeed clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ClientCommentShowFeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ClientCommentShowLog extends MessageNano {

        public ClientCommentShowLog() {
            clear();
        }

        public ClientCommentShowLog clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ClientCommentShowLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ClientCommentShowPage extends MessageNano {

        public ClientCommentShowPage() {
            clear();
        }

        public ClientCommentShowPage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ClientCommentShowPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
