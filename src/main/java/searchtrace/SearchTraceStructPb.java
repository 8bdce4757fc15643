/*
 * A nano protobuf message for one trace step, whose string fields start empty and int fields zero.
 * The four int setters return the message so calls chain, and mergeFrom reads input without
 * keeping any field.
 */
package searchtrace;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One step of a search trace log: the page that created it and the ids of what it was about. Its
 * string form is the nano printer's.
 */
public final class SearchTraceStructPb extends MessageNano {
    public int createPageDepth;
    public long createTimestamp;
    public String createPage2 = "";
    public int generateFrom;
    public int traceType;
    public int category;
    public int lifeCycle;
    public String photoId = "";
    public String authorId = "";
    public String liveId = "";
    public String commentId = "";
    public String queryId = "";
    public String plcGoodsId = "";
    public String plcName = "";
    public String plcPoiId = "";
    public String headLiveId = "";
    public String queryListId = "";
    public String actId = "";
    public String stgRecallSource = "";

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed.
     */
    public SearchTraceStructPb() {
        this.cachedSize = -1;
    }

    /**
     * Sets generateFrom and returns this, so calls chain, e.g. new
     * SearchTraceStructPb().getGenerateFrom(1).getTraceType(2) sets both fields.
     */
    public SearchTraceStructPb getGenerateFrom(int value) {
        this.generateFrom = value;
        return this;
    }

    public SearchTraceStructPb getTraceType(int value) {
        this.traceType = value;
        return this;
    }

    public SearchTraceStructPb getCategory(int value) {
        this.category = value;
        return this;
    }

    public SearchTraceStructPb getLifeCycle(int value) {
        this.lifeCycle = value;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Each tag is skipped by parseUnknownField; a zero tag means the input ended, and a false
        // return also stops the loop, so no field here is set from the stream.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
