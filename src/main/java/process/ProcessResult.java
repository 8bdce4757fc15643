package process;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

/** One decoded scan on its way to the QR handlers: the decoder's result and whether an album picture gave it. */
public class ProcessResult {
    public final DecodeRet decodeRet;
    public final boolean fromAlbum;

    public ProcessResult(DecodeRet decodeRet, boolean fromAlbum) {
        this.decodeRet = decodeRet;
        this.fromAlbum = fromAlbum;
    }

    /** A text already read (e.g. handed in by a test launch URI), as a successful camera decode. */
    public ProcessResult(String text) {
        this(new DecodeRet(DecodeRet.DecodeStatus.DECODE_SUCCESS, text), false);
    }
}
