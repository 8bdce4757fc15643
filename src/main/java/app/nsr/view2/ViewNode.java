package app.nsr.view2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * One node of a view template tree. Serializable, so field changes alter its serialized form.
 */
public class ViewNode implements Serializable {
    @f0.a_2
    @gi.c_2("name")
    public String mClassName;

    @gi.c_2("mutProps")
    public Map<String, Object> mDynamicProps;

    @gi.c_2("props")
    public Map<String, Object> mStaticProps;

    @gi.c_2("config")
    public Map<String, Object> mConfig;

    @gi.c_2("event")
    public Map<String, Map<String, Object>> mEvent;

    @gi.c_2("children")
    public ArrayList<ViewNode> mChildren;

    @gi.c_2("when")
    public Map<String, Object> mRenderConditions;

    /**
     * Kept as Object, so it holds whatever type the template supplies.
     */
    @gi.c_2("loopCount")
    public Object mLoopCount;

    @gi.c_2("key")
    public String mKey;

    /**
     * These accessors return the stored maps and list themselves, so changes through them affect
     * this node.
     */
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

    public final int getChildCount() {
        Object result = PatchProxy.apply(this, ViewNode.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Null child list counts as zero.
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
        if (mChildren == null) {
            // Thrown even for index 0 when there are no children. An out-of-range index on a
            // present list throws from ArrayList.get.
            throw new ArrayIndexOutOfBoundsException("Index " + position + " out of bounds: node has no children");
        }
        return mChildren.get(position);
    }

    public final Object getLoopCount() {
        return mLoopCount;
    }
}
