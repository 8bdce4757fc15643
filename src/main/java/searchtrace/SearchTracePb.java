package searchtrace;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.List;

/**
 * The search trace log: how the search page was entered and the trail of steps before it. Its
 * string form is the nano printer's.
 */
public final class SearchTracePb extends MessageNano {
    public String entrySource = "";
    public String entryStyle = "";
    public String entryReferPage2 = "";
    public List<SearchTraceStructPb> traceList;

    public SearchTracePb() {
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
