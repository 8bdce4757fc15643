/*
 * An NSR host whose view adapter creates an empty FrameLayout on the host's context for every
 * node, ignores props, children and attachment, and counts its onStart and onStop calls in the
 * public fields batches and firstScreens, which tests read after driving the engine.
 */
package testing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

import app.nsr.NodeViewAdapter;
import app.nsr.engine.NsrHost;

/** An NSR host for tests: its view adapter makes plain FrameLayouts and counts batches and first screens. */
public class NsrTestHost extends NsrHost {
    public final Context context;
    public int batches;
    public int firstScreens;

    public NsrTestHost(Context context) {
        this.context = context;
    }

    @Override
    public NodeViewAdapter getViewManager() {
        // A new adapter is returned on each call, but every adapter adds to this host's counters,
        // so counts from several adapters add up.
        return new NodeViewAdapter<View>() {
            @Override
            public View createView(int tag, String name, Map<String, Object> props) {
                // Tag, name and props are ignored, and no children are ever added, so each view
                // stays a bare frame.
                return new FrameLayout(context);
            }

            @Override
            public void updateView(int tag, String name, View view, Map<String, Object> props) {
            }

            @Override
            public void addChildren(int viewTag, String parentName, ViewGroup parent, int index) {
            }

            @Override
            public void attachChild(int viewTag, String componentName, View viewToManage, int nsrIndex, View parentView, int indexWithinParent) {
            }

            @Override
            public void onStart() {
                // Two onStart calls and one onStop leave batches at 2 and firstScreens at 1.
                batches++;
            }

            @Override
            public void onStop() {
                firstScreens++;
            }
        };
    }

    /**
     * Does nothing, so neither global config nor release touches the counters.
     */
    @Override
    public void applyGlobalConfig(Map<String, Object> config) {
    }

    @Override
    public void release() {
    }
}
