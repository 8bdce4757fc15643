/*
 * Defines a nano-protobuf Location message with two double fields. writeTo and
 * computeSerializedSize must agree field for field, and both skip a coordinate whose bits are all
 * zero. mergeFrom reads the 64-bit tags into the fields until the input ends.
 */
package proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** The location message sent with requests: latitude (field 1) and longitude (field 2) as doubles. */
public final class LocationProto {

    private LocationProto() {
    }

    public static final class Location extends MessageNano {
        public double latitude;
        public double longitude;

        public Location() {
            // -1 marks the cached size as not yet computed.
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Testing the bits rather than == 0.0 skips only +0.0. -0.0 has a nonzero bit pattern
            // and is written, and a skipped 0.0 reads back the same as an absent field.
            if (Double.doubleToLongBits(latitude) != 0) {
                output.writeDouble(1, latitude);
            }
            if (Double.doubleToLongBits(longitude) != 0) {
                output.writeDouble(2, longitude);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must add exactly the bytes that writeTo emits, since serialization sizes its
            // output from it.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(latitude) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, latitude);
            }
            if (Double.doubleToLongBits(longitude) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, longitude);
            }
            return size;
        }

        @Override
        public Location mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 9) {
                    latitude = input.readDouble();
                } else if (tag == 17) {
                    longitude = input.readDouble();
                } else if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
