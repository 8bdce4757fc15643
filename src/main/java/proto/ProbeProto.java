/*
 * Nano-protobuf messages for a network probe report. In each message, writeTo,
 * computeSerializedSize and mergeFrom are kept in step. A field left at its default (a null
 * message, an empty scalar string, zero or an empty array) is neither written nor counted. Reading
 * switches on the wire tag, (field << 3) | wire type. ProbeResult nests the other four types as
 * length-delimited submessages. mergeFrom fills the existing object, so scalar and message fields
 * are replaced and repeated ones appended. It stops at tag 0, the end of input, or when
 * parseUnknownField refuses a tag.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The network probe report: DNS lookup (field 1), network (2), headers (3) and HTTP answer (4).
 */
public final class ProbeProto {

    private ProbeProto() {
    }

    public static final class ProbeResult extends MessageNano {
        public DnsInfo dnsInfo;
        public NetworkInfo networkInfo;
        public HeaderInfo[] headers = new HeaderInfo[0];
        public HttpInfo httpInfo;

        public ProbeResult() {
            // -1 marks the size as not yet computed, so getCachedSize runs computeSerializedSize
            // first.
            cachedSize = -1;
        }

        /**
         * Fields go out in field-number order. Each header is its own field-3 entry, in array
         * order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (dnsInfo != null) {
                output.writeMessage(1, dnsInfo);
            }
            if (networkInfo != null) {
                output.writeMessage(2, networkInfo);
            }
            for (HeaderInfo header : headers) {
                output.writeMessage(3, header);
            }
            if (httpInfo != null) {
                output.writeMessage(4, httpInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each term mirrors one write in writeTo. If a field is added to one method and not
            // the other, the sizes cached by MessageNano will not match the bytes written.
            int size = super.computeSerializedSize();
            if (dnsInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, dnsInfo);
            }
            if (networkInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, networkInfo);
            }
            for (HeaderInfo header : headers) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, header);
            }
            if (httpInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, httpInfo);
            }
            return size;
        }

        @Override
        public ProbeResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    dnsInfo = new DnsInfo();
                    input.readMessage(dnsInfo);
                } else if (tag == 18) {
                    networkInfo = new NetworkInfo();
                    input.readMessage(networkInfo);
                } else if (tag == 26) {
                    HeaderInfo header = new HeaderInfo();
                    input.readMessage(header);
                    HeaderInfo[] grown = new HeaderInfo[headers.length + 1];
                    System.arraycopy(headers, 0, grown, 0, headers.length);
                    grown[headers.length] = header;
                    headers = grown;
                } else if (tag == 34) {
                    httpInfo = new HttpInfo();
                    input.readMessage(httpInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Host (1) and its resolved addresses (2). */
    public static final class DnsInfo extends MessageNano {
        public String host = "";
        public String[] addresses = new String[0];

        public DnsInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // host must stay non-null, since isEmpty is called on it here and in
            // computeSerializedSize. An empty host is left out and reads back as "".
            if (!host.isEmpty()) {
                output.writeString(1, host);
            }
            // Every address is written, even an empty one, each as its own field-2 entry; unlike
            // host, empties are not dropped.
            for (String address : addresses) {
                output.writeString(2, address);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!host.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, host);
            }
            for (String address : addresses) {
                size += CodedOutputByteBufferNano.computeStringSize(2, address);
            }
            return size;
        }

        @Override
        public DnsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    host = input.readString();
                } else if (tag == 18) {
                    // Tag 18 is (2 << 3) | 2. Each address is appended after the earlier ones,
                    // growing the array by one.
                    String[] grown = new String[addresses.length + 1];
                    System.arraycopy(addresses, 0, grown, 0, addresses.length);
                    grown[addresses.length] = input.readString();
                    addresses = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Network type (1) and name (2). */
    public static final class NetworkInfo extends MessageNano {
        public int type;
        public String name = "";

        public NetworkInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A type of 0 is not written and reads back as 0, so 0 and an absent type look the
            // same.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!name.isEmpty()) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!name.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            return size;
        }

        @Override
        public NetworkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    type = input.readInt32();
                } else if (tag == 18) {
                    name = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Header name (1) and value (2). */
    public static final class HeaderInfo extends MessageNano {
        public String name = "";
        public String value = "";

        public HeaderInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Name and value are each dropped when empty, so a header with both empty is written
            // as an empty submessage, still counted in ProbeResult.
            if (!name.isEmpty()) {
                output.writeString(1, name);
            }
            if (!value.isEmpty()) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!value.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public HeaderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // Tag 10 is the name and tag 18 the value; a repeated tag keeps the last
                    // string read.
                    name = input.readString();
                } else if (tag == 18) {
                    value = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** HTTP status code (1), message (2) and cost in ms (3). */
    public static final class HttpInfo extends MessageNano {
        public int code;
        public String message = "";
        public long cost;

        public HttpInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.isEmpty()) {
                output.writeString(2, message);
            }
            // cost is a long written as int64; a cost of 0 is left out and reads back as 0.
            if (cost != 0) {
                output.writeInt64(3, cost);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each check matches writeTo, so a zero code, empty message or zero cost adds no
            // bytes.
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (cost != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, cost);
            }
            return size;
        }

        @Override
        public HttpInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    // Tag 8 is the code as a varint; tag 18 is the message; tag 24, (3 << 3) | 0,
                    // is the cost as a varint.
                    code = input.readInt32();
                } else if (tag == 18) {
                    message = input.readString();
                } else if (tag == 24) {
                    cost = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
