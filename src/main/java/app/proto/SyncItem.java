/*
 * Nano protobuf message with two string fields, name as field 1 and value as field 2, both
 * defaulting to empty. Empty strings are neither counted in the size nor written, so an
 * all-default item encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncItem extends MessageNano {

  public static volatile SyncItem[] cache;
  public String name;
  public String value;

  public SyncItem() {
    this.name = "";
    this.value = "";
    this.cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    var size = super.computeSerializedSize();
    if (!this.name.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    if (!this.value.equals(""))
      size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with the length-delimited wire type, 18 is field 2, and tag 0 means
        // end of input.
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.value = input.readString();
          break;
        default:
          // Unknown fields are skipped. When the library reports false, for example on an
          // end-group tag, parsing stops and the item is returned as read so far.
          if (WireFormatNano.parseUnknownField(input, tag))
            break;
          return this;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.name.equals(""))
      output.writeString(1, this.name);
    if (!this.value.equals(""))
      output.writeString(2, this.value);
    super.writeTo(output);
  }
}
