package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The RN init params of one page, field 1 of BatchMessage. No field of it is read or set in the
 * program, so it holds none: reading skips whatever fields come.
 */
public final class KrnInitParams extends MessageNano {

    private static volatile KrnInitParams[] _emptyArray;

    public static KrnInitParams[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KrnInitParams[0];
                }
            }
        }
        return _emptyArray;
    }

    public KrnInitParams() {
        this.cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
