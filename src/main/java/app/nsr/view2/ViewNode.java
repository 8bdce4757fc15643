/*
 * One node of a view template tree as read by Gson: a view name, static and mutable props, config,
 * event parameter maps, render conditions, a loop count, a key and child nodes. The accessors
 * return the stored maps and list themselves, so changes made through them alter the node. Any
 * field missing from the input stays null.
 */
package app.nsr.view2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ViewNode implements Serializable {
    @androidx.annotation.NonNull
    @com.google.gson.annotations.SerializedName("name")
    public String mClassName;

    @com.google.gson.annotations.SerializedName("mutProps")
    public Map<String, Object> mDynamicProps;

    @com.google.gson.annotations.SerializedName("props")
    public Map<String, Object> mStaticProps;

    @com.google.gson.annotations.SerializedName("config")
    public Map<String, Object> mConfig;

    @com.google.gson.annotations.SerializedName("event")
    public Map<String, Map<String, Object>> mEvent;

    @com.google.gson.annotations.SerializedName("children")
    public ArrayList<ViewNode> mChildren;

    @com.google.gson.annotations.SerializedName("when")
    public Map<String, Object> mRenderConditions;

    /**
     * Declared as Object, so Gson stores whatever JSON value appears here, with a plain JSON
     * number becoming a Double.
     */
    @com.google.gson.annotations.SerializedName("loopCount")
    public Object mLoopCount;

    @com.google.gson.annotations.SerializedName("key")
    public String mKey;

    public Map<String, Object> dynamicProps() {
        return mDynamicProps;
    }

    public Map<String, Object> staticProps() {
        return mStaticProps;
    }

    public Map<String, Object> config() {
        return mConfig;
    }

    public String getKey() {
        return mKey;
    }

    public Map<String, Map<String, Object>> event() {
        return mEvent;
    }

    public ArrayList<ViewNode> children() {
        return mChildren;
    }

    public Map<String, Object> renderConditions() {
        return mRenderConditions;
    }

    /**
     * Gives 0 when the node has no children list, so callers can loop without a null check.
     */
    public final int getChildCount() {
        Object result = PatchProxy.apply(this, ViewNode.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return mChildren == null ? 0 : mChildren.size();
    }

    public String name() {
        return mClassName;
    }

    public final ViewNode getChildAt(int position) {
        Object result = PatchProxy.applyInt(ViewNode.class, "2", this, position);
        if (result != PatchProxyResult.class) {
            return (ViewNode) result;
        }
        // A node without a children list throws ArrayIndexOutOfBoundsException for any position;
        // with a list, an out-of-range position fails inside ArrayList.get.
        if (mChildren == null) {
            throw new ArrayIndexOutOfBoundsException("Index " + position + " out of bounds: node has no children");
        }
        return mChildren.get(position);
    }

    public final Object getLoopCount() {
        return mLoopCount;
    }
}
