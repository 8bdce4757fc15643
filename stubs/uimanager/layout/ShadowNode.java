// Stand-in for React Native's ReactShadowNode (react-android is not served; its JS-driven UI
// manager and layout engine are not rebuilt): one node of the shadow tree, with its tag, view class,
// props, children and the frame its layout gave it.
package uimanager.layout;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShadowNode<T extends ShadowNode> {
    private int reactTag;
    private int rootTag;
    private String viewClass;
    private ThemedReactContext themedContext;
    private ReactProps stylesMap;
    private boolean virtual;
    private boolean selfLayoutFlag;
    private float layoutX;
    private float layoutY;
    private int screenX;
    private int screenY;
    private int screenWidth;
    private int screenHeight;
    private Object extraLayoutData;
    private Map<String, Object> syncUpdateStylesMap;
    private boolean nsrShadowNode;
    private boolean skipNsrShadowNode;
    private boolean layoutOnly;
    private boolean firstScreenPriority;
    private T parent;
    private final List<T> children = new ArrayList<>();

    /** Hands the node's extra layout data to its view's manager. */
    @SuppressWarnings("unchecked")
    public void synchronouslyUpdateLayoutInfoForKdsList(ViewManager manager, View view) {
        if (extraLayoutData != null) {
            manager.updateExtraData(view, extraLayoutData);
        }
    }

    public int getReactTag() {
        return reactTag;
    }

    public void setReactTag(int reactTag) {
        this.reactTag = reactTag;
    }

    public int getRootTag() {
        return rootTag;
    }

    public void setRootTag(int rootTag) {
        this.rootTag = rootTag;
    }

    public String getViewClass() {
        return viewClass;
    }

    public void setViewClass(String viewClass) {
        this.viewClass = viewClass;
    }

    public ThemedReactContext getThemedContext() {
        return themedContext;
    }

    public void setThemedContext(ThemedReactContext themedContext) {
        this.themedContext = themedContext;
    }

    public ReactProps getStylesMap() {
        return stylesMap;
    }

    public void setStylesMap(ReactProps stylesMap) {
        this.stylesMap = stylesMap;
    }

    /** A virtual node (such as nested text) has no view of its own. */
    public boolean isVirtual() {
        return virtual;
    }

    /** Whether the node's view manager takes extra layout data from the node. */
    public boolean getSelfLayoutFlag() {
        return selfLayoutFlag;
    }

    public float getLayoutX() {
        return layoutX;
    }

    public float getLayoutY() {
        return layoutY;
    }

    public int getScreenX() {
        return screenX;
    }

    public int getScreenY() {
        return screenY;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /** The frame that layout gave the node: its offset in the parent and its rounded screen frame. */
    public void setLayout(float layoutX, float layoutY, int screenX, int screenY, int screenWidth, int screenHeight) {
        this.layoutX = layoutX;
        this.layoutY = layoutY;
        this.screenX = screenX;
        this.screenY = screenY;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public int getChildCount() {
        return children.size();
    }

    public T getChildAt(int index) {
        return children.get(index);
    }

    @SuppressWarnings("unchecked")
    public void addChildAt(T child, int index) {
        children.add(index, child);
        ((ShadowNode<T>) child).parent = (T) this;
    }

    @SuppressWarnings("unchecked")
    public T removeChildAt(int index) {
        T child = children.remove(index);
        ((ShadowNode<T>) child).parent = null;
        return child;
    }

    public T getParent() {
        return parent;
    }

    /** A node that only takes part in layout and has no native view of its own. */
    public boolean isLayoutOnly() {
        return layoutOnly;
    }

    /** Whether only the nodes inside the first screen of this root are kept for NSR. */
    public boolean isFirstScreenPriority() {
        return firstScreenPriority;
    }

    /** The extra layout data as text, for saving (null when none). */
    public String getExtraData() {
        return extraLayoutData == null ? null : String.valueOf(extraLayoutData);
    }

    /** The props that must reach the view in the same pass as its creation (null when none). */
    public Map<String, Object> getSyncUpdateStylesMap() {
        return syncUpdateStylesMap;
    }

    /** The screen frame's left edge as the UI thread places the view. */
    public int getScreenXToUI() {
        return screenX;
    }

    public int getScreenYToUI() {
        return screenY;
    }

    /** A node that NSR placed straight under the root view. */
    public boolean isNsrShadowNode() {
        return nsrShadowNode;
    }

    /** A node that NSR neither saves nor matches. */
    public boolean isSkipNsrShadowNode() {
        return skipNsrShadowNode;
    }
}
