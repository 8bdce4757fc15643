/*
 * Holds the protobuf nano messages of the comment-show log: a log holds pages (field 1), a page
 * holds photo ids, an exp tag and comment feeds (field 4), and a feed keeps no field. Each writeTo
 * walks the same fields with the same checks as its computeSerializedSize, so the size cached for
 * a nested message matches the bytes writeMessage then emits. On read, mergeFrom builds nested
 * messages with readMessage and appends them to the arrays in the order they arrive.
 */
package com.kuaishou.protobuf.log.commentshow.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class ClientCommentShowLogs {

    /**
     * No fields are read or written, so every comment reads back as an empty feed whatever its
     * bytes held.
     */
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

    /** The comment shows of one upload, one page per photo and exp tag (field 1). */
    public static final class ClientCommentShowLog extends MessageNano {
        public ClientCommentShowPage[] page;

        public ClientCommentShowLog() {
            clear();
        }

        public ClientCommentShowLog clear() {
            // Starts from an empty array, never null, so the loops in writeTo and
            // computeSerializedSize need no null check on the array itself.
            page = new ClientCommentShowPage[0];
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (ClientCommentShowPage element : page) {
                // Null slots are skipped here and in the size sum alike, so they drop out of the
                // output.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (ClientCommentShowPage element : page) {
                if (element != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested page's
                    // own size.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        @Override
        public ClientCommentShowLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                if (tag == 10) {
                    ClientCommentShowPage element = new ClientCommentShowPage();
                    input.readMessage(element);
                    // Appends by copying into an array one longer: a log with 3 pages ends with
                    // length 3 after three copies, and merging a second input adds to the pages
                    // already held.
                    ClientCommentShowPage[] grown = java.util.Arrays.copyOf(page, page.length + 1);
                    grown[page.length] = element;
                    page = grown;
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The comments shown on one photo: photo id (1), its user id (2), exp tag (3), comments (4). */
    public static final class ClientCommentShowPage extends MessageNano {
        public long photoId;
        public long photoUserId;
        public String expTag;
        public ClientCommentShowFeed[] comment;

        public ClientCommentShowPage() {
            clear();
        }

        public ClientCommentShowPage clear() {
            photoId = 0L;
            photoUserId = 0L;
            // The scalars go back to their defaults, which writeTo then leaves out.
            expTag = "";
            comment = new ClientCommentShowFeed[0];
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (photoId != 0L) {
                output.writeUInt64(1, photoId);
            }
            if (photoUserId != 0L) {
                output.writeUInt64(2, photoUserId);
            }
            // An empty or null exp tag is left out, so it reads back as the default empty string.
            if (expTag != null && !expTag.isEmpty()) {
                output.writeString(3, expTag);
            }
            for (ClientCommentShowFeed element : comment) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (photoId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, photoId);
            }
            if (photoUserId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, photoUserId);
            }
            if (expTag != null && !expTag.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, expTag);
            }
            for (ClientCommentShowFeed element : comment) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
            return size;
        }

        @Override
        public ClientCommentShowPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8 and 16 are fields 1 and 2 as varints; 26 is field 3 and 34 is field 4,
                // both length-delimited.
                if (tag == 8) {
                    photoId = input.readUInt64();
                } else if (tag == 16) {
                    photoUserId = input.readUInt64();
                } else if (tag == 26) {
                    expTag = input.readString();
                } else if (tag == 34) {
                    ClientCommentShowFeed element = new ClientCommentShowFeed();
                    input.readMessage(element);
                    ClientCommentShowFeed[] grown = java.util.Arrays.copyOf(comment, comment.length + 1);
                    grown[comment.length] = element;
                    comment = grown;
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
