/*
 * Creates a node and its native view for each tag and keeps two tag-keyed tables in step: views in
 * viewsById and EventDispatcher2 nodes in nodeStore. createView wires each node to the engine,
 * script scheduler and engine id, asks the host's NodeViewAdapter for the view, then registers the
 * node's configured events with the engine. addChildren and removeChild pass each change to the
 * adapter and mirror it in the parent node's childDispatchers list. The first node created is kept
 * as rootNode.
 */
package app.nsr;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import app.event.EngineProvider;
import app.event.EventBinding;
import app.nsr.engine.NsrHost;
import logging.Logger2;
import app.nsr.view2.EventDispatcher2;
import app.nsr.view2.ViewNode;
import app.script.ScriptEngine;
import app.nsr.config.EngineConfig;

public abstract class NsrViewManager {
    public EngineProvider engine;
    public NodeViewAdapter listener;
    public NsrHost viewFactory;
    public NsrNodeStore nodeStore = new NsrNodeStore();
    public SparseArray<View> viewsById = new SparseArray<>();
    public View rootView;
    public EventDispatcher2 rootNode;
    public ViewNode context;
    public int currentIndex = -1;
    public Stack<Integer> indexStack = new Stack<>();
    public ScriptEngine scheduler;
    public EngineConfig config;


    /**
     * config must be non-null; the engine comes from it and the view adapter from
     * host.getViewManager().
     */
    public NsrViewManager(NsrHost host, EngineConfig config, ScriptEngine scheduler) {
        this.viewFactory = host;
        this.config = config;
        this.engine = config.getEngineProvider();
        this.scheduler = scheduler;
        listener = host.getViewManager();
    }

    /**
     * The view is null for a tag never created or whose adapter returned null; it is passed on as
     * is.
     */
    public void notifyUpdate(int tag, String name, Map<String, Object> property) {
        View view = viewsById.get(tag);
        listener.updateView(tag, name, view, property);
    }

    public View createView(int nodeId, String name, Map<String, Object> properties) {
        EventDispatcher2 nsrNode = new EventDispatcher2(nodeId, name, context);
        // Only the first node created becomes rootNode; later ones never replace it.
        if (rootNode == null) {
            rootNode = nsrNode;
        }
        nsrNode.callbackHost = this;
        nsrNode.sender = engine;
        nsrNode.scriptEngine = scheduler;
        nsrNode.profiler = config.getEngineId();
        // The node is stored before the adapter is asked for a view, so a null view still leaves
        // the node in nodeStore while null is returned.
        nodeStore.nodes.put(nsrNode.nodeId, nsrNode);
        View view = listener.createView(nodeId, name, properties);
        if (view == null) {
            return null;
        }

        // 绑定原生view和EventProcess
        viewsById.put(nodeId, view);
        // Makes the view's id equal the node tag, so findNode(view.getId()) finds this node.
        view.setId(nodeId);
        nsrNode.view = view;
        Map<String, Map<String, Object>> events = nsrNode.node.event();
        if (events != null) {
            for (Map.Entry<String, Map<String, Object>> entry : events.entrySet()) {
                String eventName = entry.getKey();
                Map<String, Object> eventConfig = entry.getValue();
                // A missing engineType falls back to "interpreter". A non-String one logs an error
                // and returns at once, so this event and any not yet reached stay unbound.
                Object engineType = eventConfig.get("engineType");
                String engineTypeName;
                if (engineType != null) {
                    if (!(engineType instanceof String)) {
                        Logger2.error("engineType must be String!");
                        return view;
                    }
                    engineTypeName = (String) engineType;
                } else {
                    engineTypeName = "interpreter";
                }
                // The node keeps the binding and turns its event on; the engine gets it too.
                EventBinding binding = nsrNode.registerEventListener(eventName, eventConfig, engineTypeName);
                if (binding != null) {
                    nsrNode.sender.addListener(binding);
                }
            }
        }

        return view;
    }

    /**
     * Always an immutable empty map.
     */
    public Map<String, Object> getProps() {
        return Collections.emptyMap();
    }

    /**
     * 根据viewid返回对应的nsr node
     */
    public EventDispatcher2 findNode(int id) {
        return nodeStore.getNode(id);
    }

    public void removeChild(int nodeId, String name, int index) {
        ViewGroup parentView = (ViewGroup) viewsById.get(nodeId);
        this.listener.addChildren(nodeId, name, parentView, index);
        EventDispatcher2 parentDispatch = nodeStore.getNode(nodeId);
        // For an unknown parent, nothing more is done after the adapter call.
        if (parentDispatch == null) {
            return;
        }

        // An index at or past childCount() only logs a warning and returns.
        if (index >= parentDispatch.childCount()) {
            String errorMsg = "Trying to remove an out of order nsrNode index:" + index + " view tag: " + nodeId;
            Logger2.warn(errorMsg, null);
            return;
        }

        ArrayList<EventDispatcher2> children = parentDispatch.childDispatchers;
        if (children == null) {
            throw new ArrayIndexOutOfBoundsException("Index " + index + " out of bounds: node has no children");
        }
        EventDispatcher2 childDispatch = children.get(index);

        // A second bound check against the list's own size; unlike the childCount() check, it
        // throws.
        if (parentDispatch.childDispatchers == null || index >= parentDispatch.childDispatchers.size()) {
            throw new ArrayIndexOutOfBoundsException("Nsr Index " + index + " out of bounds: childCount: "
                    + parentDispatch.childCount());
        }
        EventDispatcher2 removedChild = parentDispatch.childDispatchers.get(index);
        // Detaches the child from its parent list, releases it, then drops its tag from nodeStore
        // so findNode returns null for it.
        parentDispatch.childDispatchers.remove(index);
        removedChild.release();
        nodeStore.nodes.remove(childDispatch.nodeId);
    }

    /**
     * Each child goes to position startId + i, as view and as node. Example: startId 2 with ids
     * [7, 9] puts 7 at position 2 and 9 at 3.
     */
    public void addChildren(int parentId, String name, List<Integer> childNodeIds, int startId) {
        if (childNodeIds == null || childNodeIds.isEmpty()) {
            return;
        }
        View parentView = viewsById.get(parentId);
        for (int i = 0; i < childNodeIds.size(); i++) {
            int childNodeId = childNodeIds.get(i);
            View childView = viewsById.get(childNodeId);
            // The adapter attaches the view before the node lookups, so this happens even when the
            // parent or child node is missing; either view may be null for an unknown tag.
            listener.attachChild(parentId, name, parentView, childNodeId, childView, i + startId);
            EventDispatcher2 parentNsrNode = nodeStore.getNode(parentId);
            if (parentNsrNode == null) {
                continue;
            }
            EventDispatcher2 childNsrNode = nodeStore.getNode(childNodeId);
            if (childNsrNode == null) {
                continue;
            }
            if (parentNsrNode.childDispatchers == null) {
                parentNsrNode.childDispatchers = new ArrayList<>(4);
            }
            // ArrayList.add(index) throws IndexOutOfBoundsException when i + startId exceeds the
            // current list size.
            parentNsrNode.childDispatchers.add(i + startId, childNsrNode);
        }
    }
}
