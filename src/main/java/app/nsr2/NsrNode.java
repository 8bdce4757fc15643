/*
 * Holds one node of a view tree in a form Gson can read and write, with each field under a short
 * JSON key and child nodes kept by position in mChildren. The child methods create the list
 * lazily, so a node without children keeps mChildren null and reports a count of zero. Each method
 * first asks PatchProxy. When PatchProxy returns anything other than PatchProxyResult.class, that
 * value is used and the body is skipped.
 */
package app.nsr2;

import app.spantext.SpannableTextUpdater;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NsrNode implements Serializable {
    @SerializedName("id")
    public int mTag;
    @SerializedName("n")
    public String mClassName;
    @SerializedName("w")
    public int mWidth;
    @SerializedName("h")
    public int mHeight;
    @SerializedName("x")
    public int mX;
    @SerializedName("y")
    public int mY;
    @SerializedName("d")
    public String mExtraData;
    @SerializedName("ti")
    public SpannableTextUpdater mTextExtraData;
    @SerializedName("v")
    public boolean mIsVirtual;
    @SerializedName("up")
    public Map<String, Object> mUISyncUpdateProps;
    @SerializedName("nPId")
    public int mNativePTag;
    @SerializedName("pId")
    public int mPTag;

    @SerializedName("p")
    public Map<String, Object> mProps;

    @SerializedName("ud")
    public String mExtraUIData;
    public boolean mHasBind;
    @Expose(deserialize = false, serialize = false)
    public String mMonitorName;
    public ArrayList<NsrNode> mChildren;

    public final int getChildCount() {
        Object apply = PatchProxy.apply(this, NsrNode.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        ArrayList<NsrNode> arrayList = this.mChildren;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public final NsrNode getChildAt(int index) {
        Object applyInt = PatchProxy.applyInt(NsrNode.class, "4", this, index);
        if (applyInt != PatchProxyResult.class) {
            return (NsrNode) applyInt;
        }
        ArrayList<NsrNode> arrayList = this.mChildren;
        if (arrayList == null) {
            // With no list yet, every index throws, even 0; with a list, ArrayList.get throws
            // IndexOutOfBoundsException for an index outside 0..size-1.
            throw new ArrayIndexOutOfBoundsException("Index " + index + " out of bounds: node has no children");
        }
        return arrayList.get(index);
    }

    public NsrNode removeChildAt(int i) {
        Object applyInt = PatchProxy.applyInt(NsrNode.class, "5", this, i);
        if (applyInt != PatchProxyResult.class) {
            return (NsrNode) applyInt;
        }
        ArrayList<NsrNode> arrayList = this.mChildren;
        // Rejects any i >= size, e.g. i = 2 with two children; a negative i passes this check and
        // ArrayList.remove throws instead.
        if (arrayList == null || arrayList.size() < i + 1) {
            throw new ArrayIndexOutOfBoundsException("Index " + i + " out of bounds: childCount:" + (this.mChildren == null ? 0 : this.mChildren.size()));
        }
        return this.mChildren.remove(i);
    }

    public void addChildAt(NsrNode nsrNode, int i) {
        if (PatchProxy.applyVoidObjectInt(NsrNode.class, "2", this, nsrNode, i)) {
            return;
        }
        if (this.mChildren == null) {
            // Created on the first insert, so i must be 0 at that point; ArrayList.add accepts
            // 0..size, and i == size appends.
            this.mChildren = new ArrayList<>(4);
        }
        this.mChildren.add(i, nsrNode);
    }

    public NsrNode(int tag, String className) {
        if (PatchProxy.applyVoidIntObject(NsrNode.class, "1", this, tag, className)) {
            return;
        }
        this.mTag = tag;
        this.mClassName = className;
    }
}
