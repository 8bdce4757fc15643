/*
 * Checks that the view tree updater builds native views from hand-made shadow nodes and reuses
 * them for another cell. On reuse the views take the new tags, props and layout. The test also
 * checks the prop diff between two nodes. setUp registers one "RCTView" manager and a root view
 * under tag 1, and every node names that class and root tag.
 */
package kds.listadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uimanager.layout.NodeWrapper;
import uimanager.layout.ReactProps;
import uimanager.layout.ShadowNode;
import uimanager.layout.ThemedReactContext;

@RunWith(RobolectricTestRunner.class)
public class ViewTreeUpdaterTest {
    /**
     * Its uiManager is assigned in setUp, before any test uses it.
     */
    private final ViewTreeUpdater updater = new ViewTreeUpdater();
    private ThemedReactContext context;
    private FrameLayout root;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        context = new ThemedReactContext(new ReactApplicationContext(app), app);
        // Registers one manager named "RCTView", which is the view class every node below uses.
        updater.uiManager = new UIManagerModule(Collections.singletonList(new ViewGroupManager<FrameLayout>() {
            @Override public String getName() { return "RCTView"; }
            @Override protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
                // As React Native's own views, it leaves its children where the UI manager put them.
                return new FrameLayout(reactContext) {
                    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
                };
            }
        }));
        root = new FrameLayout(app);
        // Registered as tag 1 to match setRootTag(1) and the root tag passed to the updater.
        updater.uiManager.addView(1, 1, root);
    }

    @Test
    public void cellViewsAreCreatedThenReusedForAnotherCell() {
        // The cell has tag 10 and opacity 0.5, and its child has tag 11 and an 80 by 30 frame.
        NodeWrapper first = cell(10, 11, 0.5, 30);
        updater.createViewRecursive(1, first);
        NativeViewHierarchyManager views = updater.getNativeViewHierarchyManager();
        View cellView = views.findView(10);
        View childView = views.findView(11);
        assertSame(cellView, childView.getParent());
        assertEquals(0.5f, cellView.getAlpha(), 0.001f);
        assertEquals(30, childView.getHeight());
        // The cell view is attached to root here because the update below is given root as the
        // parent.
        root.addView(cellView);

        // The next cell's nodes take over the same views: new tags, new props, new frames.
        updater.updateViewRecursive(1, root, first, cell(20, 21, 1.0, 45));
        assertSame(cellView, views.findView(20));
        assertSame(childView, views.findView(21));
        // Tags 10 and 21 now point at the same views. The old tag 10 is no longer registered, the
        // child's view id becomes 21, and its height follows the new 45 frame.
        assertNull(views.findView(10));
        assertEquals(21, childView.getId());
        assertEquals(1.0f, cellView.getAlpha(), 0.001f);
        assertEquals(45, childView.getHeight());
    }

    @Test
    public void propsDiffSendsOnlyChangedValuesAndAsksResetForResettableNewKeys() {
        // Width differs only by 1e-7, so near-equal doubles count as unchanged and width is not
        // sent. The changed text is sent, and with opacity present only in the from node,
        // shouldResetProps comes back true.
        ShadowNode<?> to = node(20, map("text", "b", "width", 1.0));
        ShadowNode<?> from = node(10, map("text", "a", "width", 1.0000001, "opacity", 0.3));
        DiffResult diff = updater.getDiffPropsData(to, from, true);
        assertEquals("b", diff.props.getMap().getString("text"));
        assertFalse(diff.props.getMap().hasKey("width"));
        assertTrue(diff.shouldResetProps);

        // Identical props give a null props map and no reset.
        DiffResult same = updater.getDiffPropsData(node(21, map("text", "b")), node(11, map("text", "b")), true);
        assertNull(same.props);
        assertFalse(same.shouldResetProps);
    }

    /**
     * Builds a 100 by 60 cell with one child sized 80 by childHeight, and mirrors that node tree
     * in NodeWrappers so the updater can walk it.
     */
    private NodeWrapper cell(int tag, int childTag, double opacity, int childHeight) {
        ShadowNode<ShadowNode> cell = node(tag, map("opacity", opacity));
        cell.setLayout(0, 0, 0, 0, 100, 60);
        ShadowNode<ShadowNode> child = node(childTag, map("width", 80.0));
        child.setLayout(5, 5, 5, 5, 80, childHeight);
        cell.addChildAt(child, 0);
        NodeWrapper wrapper = new NodeWrapper(cell);
        wrapper.addChild(new NodeWrapper(child));
        return wrapper;
    }

    /**
     * Every node shares the "RCTView" class, root tag 1 and the test's themed context; only the
     * tag and props differ.
     */
    private ShadowNode<ShadowNode> node(int tag, JavaOnlyMap props) {
        ShadowNode<ShadowNode> node = new ShadowNode<>();
        node.setReactTag(tag);
        node.setRootTag(1);
        node.setViewClass("RCTView");
        node.setThemedContext(context);
        node.setStylesMap(new ReactProps(props));
        return node;
    }

    /**
     * Reads arguments as key/value pairs: String values are stored as strings, and any other value
     * is cast to Double.
     */
    private static JavaOnlyMap map(Object... keyValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            if (value instanceof String) {
                map.putString((String) keyValues[i], (String) value);
            } else {
                map.putDouble((String) keyValues[i], (Double) value);
            }
        }
        return map;
    }
}
