package app.nsr2;

import com.kwai.robust.PatchProxy;

/**
 * Pairs a numeric view tag with its view class name.
 */
public class NsrViewTypeInfo {
    public int tag;
    public String className;

    public NsrViewTypeInfo(int i, String str) {
        if (PatchProxy.applyVoidIntObject(NsrViewTypeInfo.class, "1", this, i, str)) {
            return;
        }
        this.tag = i;
        this.className = str;
    }
}
