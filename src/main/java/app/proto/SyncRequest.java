/*
 * Nano protobuf message carrying a repeated SyncItem list as field 1 and an unsigned 64-bit
 * version as field 2. New instances share one zero-length item array, created once under the
 * library lock. mergeFrom appends parsed items rather than replacing them. writeTo skips null
 * items, an empty list and a zero version, matching computeSerializedSize.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncRequest extends MessageNano {

  public static volatile SyncRequest[] cache;

  public SyncItem[] items;
  public long version;

  public SyncRequest() {
    // Lazily create the empty item array shared by all instances.
    if (SyncItem.cache == null) {
      // Double-checked locking on the volatile static: the second null test stops two threads from
      // each installing an array.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (SyncItem.cache == null) {
          SyncItem.cache = new SyncItem[0];
        }
      }
    }
    items = SyncItem.cache;
    version = 0L;
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        SyncItem element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.version != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, this.version);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Counts the consecutive field-1 tags that start here, so the array grows once per run.
          // For example, 2 existing items and a run of 3 tags give a 5-slot array with the old 2
          // copied first.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int start = this.items == null ? 0 : this.items.length;
          SyncItem[] merged = new SyncItem[start + arrayLength];
          if (start != 0) {
            System.arraycopy(this.items, 0, merged, 0, start);
          }
          // Each item but the last is followed by its repeated tag, which is consumed here; the
          // tag after the last item is left for the outer readTag.
          while (start < merged.length - 1) {
            merged[start] = new SyncItem();
            input.readMessage(merged[start]);
            input.readTag();
            start++;
          }
          merged[start] = new SyncItem();
          input.readMessage(merged[start]);
          this.items = merged;
          continue;
        case 16:
          // Tag 16 is field 2 as a varint.
          this.version = input.readUInt64();
          continue;
        default:
          if (WireFormatNano.parseUnknownField(input, tag)) {
            continue;
          }
          return this;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        SyncItem element = this.items[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.version != 0L) {
      output.writeUInt64(2, this.version);
    }
    super.writeTo(output);
  }
}
