/*
 * Holds two nano log messages: TaskDetailPackage, which refers to a QRCodeDetailPackage, and that
 * package with one int field. Neither has a clear() method; each constructor sets cachedSize to -1
 * itself, and each mergeFrom skips tags until the input or an enclosing group ends.
 */
package com.kuaishou.client.log.task.detail.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class ClientTaskDetail {

    public static final class TaskDetailPackage extends MessageNano {

        /**
         * Starts null; the nested package must be created and attached by the caller.
         */
        public QRCodeDetailPackage qrcodeDetailPackage;

        public TaskDetailPackage() {
            cachedSize = -1;
        }

        @Override
        public TaskDetailPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class QRCodeDetailPackage extends MessageNano {

        public int media;

        public QRCodeDetailPackage() {
            cachedSize = -1;
        }

        @Override
        public QRCodeDetailPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
