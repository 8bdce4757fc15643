/*
 * Protobuf-nano message with three fields: repeated initParams messages (field 1), an optional
 * pageMetrics message (field 2) and repeated unsigned 32-bit values (field 3).
 * computeSerializedSize and writeTo visit the fields in the same order and skip the same null or
 * empty cases, so the computed size matches the bytes written. mergeFrom appends to the repeated
 * fields rather than replacing them, and it reads field 3 in both unpacked and packed form.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchMessage extends MessageNano {

    public static volatile BatchMessage[] _emptyArray;

    public KrnInitParams[] initParams;
    public PageMetrics pageMetrics;
    public int[] values;

    public BatchMessage() {
        this.initParams = KrnInitParams.emptyArray();
        this.pageMetrics = null;
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.initParams != null && this.initParams.length > 0) {
            for (int i = 0; i < this.initParams.length; i++) {
                KrnInitParams element = this.initParams[i];
                if (element != null) {
                    // Null entries are skipped here and in writeTo alike, which keeps the size and
                    // the output in step.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.pageMetrics != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.pageMetrics);
        }
        if (this.values != null && this.values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.values[i]);
            }
            // Each unpacked value costs its varint length plus one tag byte, since tag 24 fits in
            // a single byte. Example: values {1, 300} take 1 + 2 data bytes plus 2 tag bytes, 5 in
            // all.
            size = size + dataSize + 1 * this.values.length;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.initParams != null && this.initParams.length > 0) {
            for (int i = 0; i < this.initParams.length; i++) {
                KrnInitParams element = this.initParams[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.pageMetrics != null) {
            output.writeMessage(2, this.pageMetrics);
        }
        if (this.values != null && this.values.length > 0) {
            for (int i = 0; i < this.values.length; i++) {
                // Values are written unpacked, one tag per element, although mergeFrom also reads
                // the packed form.
                output.writeUInt32(3, this.values[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is field number times 8 plus wire type. 10 is field 1 length-delimited, 18 is
            // field 2 length-delimited, 24 is field 3 varint, and 26 is field 3 length-delimited,
            // which is the packed form.
            if (tag == 10) {
                // Counts this entry plus the directly following entries with the same tag, so one
                // array grow covers the whole run. Example: 2 existing entries and a run of 3 give
                // a 5-slot array. Slots 2 and 3 are each read with a readTag afterwards to consume
                // the next repeat. Slot 4 is read after the loop, leaving the next tag for the
                // outer readTag.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int oldLength = this.initParams == null ? 0 : this.initParams.length;
                int newLength = oldLength + arrayLength;
                KrnInitParams[] newArray = new KrnInitParams[newLength];
                if (oldLength != 0) {
                    System.arraycopy(this.initParams, 0, newArray, 0, oldLength);
                }
                for (; oldLength < newArray.length - 1; oldLength++) {
                    newArray[oldLength] = new KrnInitParams();
                    input.readMessage(newArray[oldLength]);
                    input.readTag();
                }
                newArray[oldLength] = new KrnInitParams();
                input.readMessage(newArray[oldLength]);
                this.initParams = newArray;
            } else if (tag == 18) {
                // A repeated field 2 merges into the existing message instead of replacing it.
                if (this.pageMetrics == null) {
                    this.pageMetrics = new PageMetrics();
                }
                input.readMessage(this.pageMetrics);
            } else if (tag == 24) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                int oldLength = this.values == null ? 0 : this.values.length;
                int newLength = oldLength + arrayLength;
                int[] newArray = new int[newLength];
                if (oldLength != 0) {
                    System.arraycopy(this.values, 0, newArray, 0, oldLength);
                }
                for (; oldLength < newArray.length - 1; oldLength++) {
                    newArray[oldLength] = input.readUInt32();
                    input.readTag();
                }
                newArray[oldLength] = input.readUInt32();
                this.values = newArray;
            } else if (tag == 26) {
                // packed encoding: count the entries first, then read them
                int innerLength = input.pushLimit(input.readRawVarint32());
                // innerLength is the previous limit returned by pushLimit, and popLimit restores
                // it once the packed bytes are consumed. Example: payload bytes 01 AC 02 hold two
                // varints, 1 and 300, so count ends at 2.
                int count = 0;
                int tempPos = input.getPosition();
                while (input.getBytesUntilLimit() > 0) {
                    input.readUInt32();
                    count++;
                }
                // Rewinds to the start of the payload so the values counted above are read again,
                // this time into the grown array.
                input.rewindToPosition(tempPos);
                int oldLength = this.values == null ? 0 : this.values.length;
                int newLength = oldLength + count;
                int[] newArray = new int[newLength];
                if (oldLength != 0) {
                    System.arraycopy(this.values, 0, newArray, 0, oldLength);
                }
                for (; oldLength < newLength; oldLength++) {
                    newArray[oldLength] = input.readUInt32();
                }
                this.values = newArray;
                input.popLimit(innerLength);
            }
        // A known field is read above; only an unknown one is skipped here.
        } while (tag == 10 || tag == 18 || tag == 24 || tag == 26 || WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
