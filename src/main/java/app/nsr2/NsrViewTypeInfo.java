/*
 * Pairs a view tag with its class name; both fields keep their defaults, 0 and null, when the
 * proxy takes over construction.
 */
package app.nsr2;

import com.kwai.robust.PatchProxy;

public class NsrViewTypeInfo {
    public int tag;
    public String className;

    public NsrViewTypeInfo(int viewTag, String viewClassName) {
        if (PatchProxy.applyVoidIntObject(NsrViewTypeInfo.class, "1", this, viewTag, viewClassName)) {
            return;
        }
        this.tag = viewTag;
        this.className = viewClassName;
    }
}
