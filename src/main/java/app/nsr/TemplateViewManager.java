/*
 * Builds and incrementally updates views from a template tree of ViewNode objects. Creation runs
 * through createViewTree and createSubViewTree, where "loop" and "if" nodes make no view of their
 * own but expand into views attached to the nearest real parent. Updates run through
 * updateViewTree and updateSubViewTree, comparing loop counts and chosen if branches with what was
 * recorded, then creating, updating or removing views and tearing down state with destroyNsrNode.
 * Each ViewNode has one NodeState holding view tags per loop index, while currentIndex and
 * indexStack carry the active index through the recursion. Every method but getTemplateInfo first
 * lets PatchProxy supply a result.
 */
package app.nsr;

import android.util.SparseArray;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.annotation.NonNull;
import app.nsr.config.EngineConfig;
import app.nsr.context.NsrViewContext;
import app.nsr.engine.NsrHost;
import logconfig.LogConfig;
import logging.Logger2;
import app.nsr.view2.EventDispatcher2;
import app.nsr.view2.NodeState;
import app.nsr.view2.ViewNode;
import app.script.ScriptEngine;
import util.ExpressionUtils;
import app.nsr.util.IdGenerator;

public class TemplateViewManager extends NsrViewManager {
    public String viewKey;
    public Object data;
    /**
     * Sent unchanged as the "config" entry of getProps.
     */
    public Map<String, Object> configMap;
    public ViewNode rootNode2;
    public NsrViewContext templateInfo;

    /**
     * Template key to state, filled by obtainNodeState for nodes with a non-null key, so a later
     * node with the same key replaces the earlier entry; destroyNsrNode removes entries.
     */
    public Map<String, NodeState> nodesByKey;
    /**
     * View tag to the ViewNode that produced it, written when createViewTree creates the view and
     * removed by destroyNsrNode for the destroyed index's tag.
     */
    public SparseArray<ViewNode> nodesByTag;
    /**
     * One NodeState per ViewNode, shared by every loop iteration of that node; the state itself
     * maps loop indexes to tags.
     */
    public Map<ViewNode, NodeState> nodeStates;

    public TemplateViewManager(NsrHost host, EngineConfig config, ScriptEngine scriptEngine, String viewKey, Object data) {
        super(host, config, scriptEngine);
        // If PatchProxy handles construction, the body is skipped and none of the fields below are
        // set.
        if (PatchProxy.isSupport(TemplateViewManager.class)
                && PatchProxy.applyVoid(new Object[]{host, config, scriptEngine, viewKey, data}, this, TemplateViewManager.class, "1")) {
            return;
        }
        nodesByKey = new HashMap<>();
        nodesByTag = new SparseArray<>();
        this.nodeStates = new HashMap<>();
        this.viewKey = viewKey;
        this.data = data;
    }

    public NsrViewContext getTemplateInfo() {
        return templateInfo;
    }

    @Override
    public Map<String, Object> getProps() {
        Object result = PatchProxy.apply(this, TemplateViewManager.class, "4");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        }
        // rootView must already be set, since its id becomes rootTag; configMap is stored as-is
        // under "config", even when null.
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("rootTag", rootView.getId());
        props.put("viewKey", viewKey);
        props.put("config", configMap);
        return props;
    }

    public final NodeState obtainNodeState(ViewNode node) {
        Object result = PatchProxy.applyOneRefs(node, this, TemplateViewManager.class, "12");
        if (result != PatchProxyResult.class) {
            return (NodeState) result;
        }
        // Lazily creates the state the first time a node is seen; later calls, including those
        // from other loop iterations, get the same instance.
        NodeState state = nodeStates.get(node);
        if (state == null) {
            state = new NodeState(node);
            nodeStates.put(node, state);
            // Keyless nodes are reachable only through nodeStates, not through resolveNsrNode or
            // invokeFunction.
            if (node.getKey() != null) {
                nodesByKey.put(node.getKey(), state);
            }
        }
        return state;
    }

    //局部更新
    public final void updateViewTree(ViewNode node) {
        if (PatchProxy.applyVoidOneRefs(node, this, TemplateViewManager.class, "19")) {
            return;
        }
        // Because the catch wraps the loop, an exception reaching it is logged and ends the update
        // of this node's remaining children.
        if (node == null) return;
        try {
            //更新自身
            updateViewInner(node);

            //深度遍历子节点
            for (int i = 0; i < node.getChildCount(); i ++) {
                ViewNode child = node.getChildAt(i);
                updateSubViewTree(node, child);
            }
        } catch (Exception e) {
            Logger2.error("updateViewTree failed", e);
        }
    }

    //局部更新
    public final void updateViewInner(ViewNode node) throws Exception {
        if (PatchProxy.applyVoidOneRefs(node, this, TemplateViewManager.class, "24")) {
            return;
        }
        // Nodes without dynamic props are skipped entirely; their static props were applied at
        // creation and are never resent.
        if (node.dynamicProps() == null) return;
        NodeState ns = nodeStates.get(node);

        if (LogConfig.instance.isEnabled()) {
            Logger2.debug("updateViewInner tag:" + ns.getTag(currentIndex) + "node:" + node.name() + " props:" + node.staticProps());
        }

        // Starts empty rather than from staticProps, so notifyUpdate receives only the freshly
        // evaluated dynamic values.
        Map<String, Object> props = new HashMap<String, Object>();
        Map<String, Object> dynamicProps = node.dynamicProps();
        if (dynamicProps != null) {
            props = parseDynamicProps(node, props, dynamicProps);
        }

        // The tag recorded for the iteration in currentIndex picks which copy of the view is
        // updated.
        int tag = ns.getTag(currentIndex);

        if (LogConfig.instance.isEnabled()) {
            Logger2.debug("updateViewInner tag:" + tag + "node:" + node.name() + " props:" + props);
        }

        notifyUpdate(tag, node.name(), props);
    }

    public final ViewNode createIfSubViewTree(ViewNode node, NodeState ns) throws Exception {
        Object result = PatchProxy.applyTwoRefs(node, ns, this, TemplateViewManager.class, "9");
        if (result != PatchProxyResult.class) {
            return (ViewNode) result;
        }
        // Branches are tried in order and the first whose condition evaluates true wins, recorded
        // per loop index via setIfIndex; for example children [A false, B true, C] yield index 1
        // and return B.
        for (int i = 0; i < node.getChildCount(); i++) {
            ViewNode child = node.getChildAt(i);
            //if if条件
            Map<String, Object> ifRender = child.renderConditions();
            if (ifRender != null) {
                boolean render = ExpressionUtils.evaluateCondition(scheduler, ifRender);
                if (render) {
                    ns.setIfIndex(i, currentIndex);
                    return child;
                } else {
                    continue;
                }
            } else if (i == node.getChildCount() - 1) {
                //default是最后一个
                ns.setIfIndex(i, currentIndex);
                // A last child without conditions is the default branch and is taken whenever the
                // loop reaches it.
                return child;
            } else {
                // A child without conditions that is not last is rejected, and the exception
                // propagates to the caller.
                throw new Exception("createIfSubViewTree with unknown type of ifRender!");
            }
        }
        // Reached only when every child had a condition and none held, such as a single branch
        // whose condition is false; -1 then records that nothing is rendered for this loop index.
        ns.setIfIndex(-1, currentIndex);
        return null;
    }

    public final int resolveLoopCount(ViewNode node, NodeState ns) throws Exception {
        Object result = PatchProxy.applyTwoRefs(node, ns, this, TemplateViewManager.class, "7");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        int loopCount = 0;
        // The result is converted by type: a Double 2.6 rounds to 3, a Long 5 becomes 5, and null
        // or any other type such as a String leaves the count at 0.
        final Object loopCountInput = node.getLoopCount();
        Object number = ExpressionUtils.evaluate(scheduler, loopCountInput);
        if (number instanceof Double) {
            loopCount =  (int) Math.round((Double) number);
        } else if (number instanceof Integer) {
            loopCount = (Integer) number;
        } else if (number instanceof Long) {
            loopCount = ((Long) number).intValue();
        }

        // Stored on the state so the next updateLoopSubViewTree can compare the old count with the
        // newly resolved one.
        ns.loopCount = loopCount;
        return loopCount;
    }

    //局部更新
    public final void createSubViewTree(ViewNode node, List<Integer> children) throws Exception {
        if (PatchProxy.applyVoidTwoRefs(node, children, this, TemplateViewManager.class, "6")) {
            return;
        }
        if (node == null) {
            return;
        }

        // Loop and if nodes produce no view of their own; the views of their expanded content are
        // appended to the same children list and so become children of the nearest real ancestor.
        if (node.name().equals("loop")) {
            //create loop items
            if (!PatchProxy.applyVoidTwoRefs(node, children, this, TemplateViewManager.class, "8")) {
                NodeState ns = obtainNodeState(node);
                final int loopCount = resolveLoopCount(node, ns);

                // Only the first child is the loop body; it is created loopCount times, each time
                // with currentIndex set to the iteration number so NodeState records a separate
                // tag per iteration.
                ViewNode child = node.getChildAt(0);
                int loopIndex = currentIndex;
                for (int i = 0; i < loopCount; i++) {
                    currentIndex = i;
                    indexStack.push(i);
                    try {
                    createSubViewTree(child, children);
                    } finally {
                        indexStack.pop();
                        currentIndex = loopIndex;
                    }
                }
            }

        } else if (node.name().equals("if")) {
            //create if item
            if (!PatchProxy.applyVoidTwoRefs(node, children, this, TemplateViewManager.class, "10")) {
                NodeState ns = obtainNodeState(node);
                ViewNode child = createIfSubViewTree(node, ns);
                if (child != null) {
                    createSubViewTree(child, children);
                }
            }
        } else if (!PatchProxy.applyVoidTwoRefs(node, children, this, TemplateViewManager.class, "11")) {
            // Any other name is a real view: a fresh tag is recorded for the current loop index
            // and added to the parent's list before its own subtree is built.
            int tag = IdGenerator.next();
            NodeState ns = obtainNodeState(node);
            ns.setTag(tag, currentIndex);

            children.add(tag);
            createViewTree(node, tag);
        }
    }

    //局部更新
    public final void createViewTree(ViewNode node, int tag) throws Exception {
        if (PatchProxy.applyVoidObjectInt(TemplateViewManager.class, "5", this, node, tag)) {
            return;
        }
        if (node == null || node.name() == null) {
            return;
        }

        // Static props go in first, so a dynamic prop with the same key overrides the static
        // value.
        Map<String, Object> props = new HashMap<>();
        Map<String, Object> staticProps = node.staticProps();
        if (staticProps != null) {
            props.putAll(staticProps);
        }

        Map<String, Object> dynamicProps = node.dynamicProps();
        if (dynamicProps != null) {
            props = parseDynamicProps(node, props, dynamicProps);
        }

        this.context = node;
        // The view is created before its children and recorded in nodesByTag so later lookups by
        // tag find this node.
        createView(tag, node.name(), props);
        nodesByTag.put(tag, node);

        // create view for children, if any
        List<Integer> children = new ArrayList<>();

        for (int i = 0; i < node.getChildCount(); i++) {
            ViewNode nsrNode = node.getChildAt(i);
            createSubViewTree(nsrNode, children);
        }

        if (LogConfig.instance.isEnabled()) {
            Logger2.debug("createViewTree tag:" + tag
                    + " name:" + node.name()
                    + " key:" + node.getKey()
                    + " props:" + props
                    + " children:" + children);
        }

        //添加children nodes
        addChildren(tag, node.name(), children, 0);
    }

    /**
     * For each tag, finds its dispatcher and its position among the parent's child dispatchers and
     * removes that position from the parent; tags are walked from last to first.
     */
    public final void removeViews(EventDispatcher2 group, List<Integer> tags) {
        if (PatchProxy.applyVoidTwoRefs(group, tags, this, TemplateViewManager.class, "40")) {
            return;
        }
        if (group == null) {
            Logger2.debug("removeView without parent node");
            return;
        }

        for (int i = tags.size() - 1; i >= 0; i--) {
            final int index = i;
            final EventDispatcher2 parent = group;
            int nsrViewTag = tags.get(index);
            // Tags that no longer resolve are skipped with a debug log rather than stopping the
            // rest.
            final EventDispatcher2 child = findNode(nsrViewTag);

            if (child == null) {
                Logger2.debug("removeView without child node");
                continue;
            }

            final int childIndex;
            Object result = PatchProxy.applyOneRefs(child, parent, EventDispatcher2.class, "20");
            if (result != PatchProxyResult.class) {
                childIndex = ((Number) result).intValue();
            } else {
                ArrayList<EventDispatcher2> siblings = parent.childDispatchers;
                // A parent without a child list is reported as an out-of-bounds error, while a
                // child absent from an existing list yields -1 from indexOf.
                if (siblings == null) {
                    throw new ArrayIndexOutOfBoundsException("Nsr tag " + child.nodeId + " out of bounds: node has no children");
                }
                childIndex = siblings.indexOf(child);
            }
            removeChild(parent.nodeId, parent.tag, childIndex);
        }
    }

    // for nsr node, return view for node via lookup index table
    public EventDispatcher2 resolveNsrNode(String key, int index) {
        Object result = PatchProxy.applyObjectInt(TemplateViewManager.class, "32", this, key, index);
        if (result != PatchProxyResult.class) {
            return (EventDispatcher2) result;
        }
        // Resolution goes from key to NodeState to ViewNode and back to its state, whose tag for
        // the given loop index is then looked up as a dispatcher; an unknown key returns null.
        ViewNode node;
        Object found = PatchProxy.applyOneRefs(key, this, TemplateViewManager.class, "30");
        if (found != PatchProxyResult.class) {
            node = (ViewNode) found;
        } else {
            NodeState state = nodesByKey.get(key);
            node = state != null ? state.getNode() : null;
        }
        if (node == null) {
            return null;
        }
        NodeState ns = nodeStates.get(node);
        // Any exception from the tag or dispatcher lookup is logged as a warning and turns into a
        // null result.
        try {
            int tag = ns.getTag(index);
            int viewTag = tag;
            return findNode(viewTag);
        } catch (Exception e) {
            Logger2.warn("resolveNsrNode failed! key: " + key + ", loopIndex: " + index);
            return null;
        }
    }


    /**
     * Tears down the bookkeeping for one node and its created descendants at one loop index,
     * children first; it removes no views, which callers do beforehand with removeChild.
     */
    public final void destroyNsrNode(ViewNode node, int loopIndex) throws Exception {
        if (PatchProxy.applyVoidObjectInt(TemplateViewManager.class, "22", this, node, loopIndex)) {
            return;
        }
        if (node == null) {
            return;
        }

        NodeState ns = this.nodeStates.get(node);
        boolean isIf = node.name().equals("if");
        boolean isLoop = node.name().equals("loop");

        // Go through the children and find all children
        for (int i = 0; i < node.getChildCount(); i++) {
            // For an if node only the branch chosen for this loop index was created, so the other
            // branches are not descended.
            if (isIf) {
                int index = ns.getIfIndex(loopIndex);
                if (index != i) {
                    continue;
                }
            }

            ViewNode child = node.children().get(i);
            NodeState childState = this.nodeStates.get(child);
            // Children without state were never created and are skipped.
            if (childState != null) {
                destroyNsrNode(child, loopIndex);
            }
        }

        //from state remove
        this.nodesByTag.remove(ns.getTag(loopIndex));

        // Unless PatchProxy handles it, the per-index entry is cleared: loopIndex -1 resets the
        // single tag and ifIndex, an if node drops its ifTags entry, a plain node drops its
        // loopTags entry, and a loop node keeps its entries.
        if (!PatchProxy.isSupport(NodeState.class) || !PatchProxy.applyVoidThreeRefs(loopIndex, isIf, isLoop, ns, NodeState.class, "6")) {
            if (LogConfig.instance.isEnabled()) {
                Logger2.debug("TemplateNsrNode destroy remove loopIndex:" + loopIndex
                        + " mTag:" + ns.tag + " name:" + ns.viewNode.name()
                        + " mLoopIndexToTags:" + ns.loopTags + " this:" + ns);
            }

            if (loopIndex == -1) {
                ns.tag = -1;
                ns.ifIndex = -1;
            } else {
                if (isIf) {
                    ns.ifTags.remove(loopIndex);
                } else if (!isLoop) {
                    ns.loopTags.remove(loopIndex);
                }
            }
        }

        // The state and its key entry are discarded when loopIndex is -1 or when neither per-index
        // map holds tags; destroying index 2 of a three-item loop, for instance, keeps the state
        // for indexes 0 and 1.
        if (loopIndex == -1 || ns.loopTags == null || ns.loopTags.size() == 0) {
            if (loopIndex == -1 || ns.ifTags == null || ns.ifTags.size() == 0) {
                this.nodeStates.remove(node);
                String key = node.getKey();
                if (key != null) {
                    this.nodesByKey.remove(key);
                }
            }
        }
    }

    // Helper routine for update
    public final void updateSubViewTree(ViewNode root, ViewNode node) throws Exception {
        if (PatchProxy.applyVoidTwoRefs(root, node, this, TemplateViewManager.class, "20")) {
            return;
        }

        // Dispatches on the child's kind; root is the nearest real view above, which loop and if
        // updates use to address their parent.
        if (node.name().equals("loop")) {
            // for loop update
            updateLoopSubViewTree(root, node);
        } else if (node.name().equals("if")) {
            // for if update
            updateIfSubViewTree(root, node);
        } else {
            //for container update
            updateViewTree(node);
        }
    }

    //root实际上并未被update
    private void updateLoopSubViewTree(ViewNode root, ViewNode node) throws Exception {
        if (PatchProxy.applyVoidTwoRefs(root, node, this, TemplateViewManager.class, "21")) {
            return;
        }
        NodeState nsRoot = this.nodeStates.get(root);
        NodeState nsNode = this.nodeStates.get(node);

        // Read before resolveLoopCount, which overwrites loopCount with the new value.
        int oldLoopCount = nsNode.loopCount;
        int newLoopCount = resolveLoopCount(node, nsNode);

        //child is node real content
        ViewNode child = node.getChildAt(0);
        // Saved so the parent's tag is looked up for the outer iteration and the outer index is
        // restored after each item.
        int dataLoopIndex = currentIndex;
        if (LogConfig.instance.isEnabled()) {
            Logger2.debug("updateLoopSubViewTree child:" + child.name() + " props:" + child.staticProps() +
                    " newLoopCount:" + newLoopCount + " oldLoopCount:" + oldLoopCount + " mLoopIndex:" + currentIndex);
        }
        //newLoopCount>=oldLoopCount
        if (newLoopCount >= oldLoopCount) {
            // Growing, for example from 2 to 4: items 0 and 1 are updated in place, and items 2
            // and 3 are created and inserted at positions 2 and 3 under the parent, relying on
            // each item's view sitting at the position equal to its index.
            for (int i = 0; i < newLoopCount; i++) {
                currentIndex = i;
                indexStack.push(i);
                try {
                if (i < oldLoopCount) {
                    if (LogConfig.instance.isEnabled()) {
                        Logger2.debug("updateLoopSubViewTree update0 index:" + i);
                    }
                    //Update: calling updateSubTree directly
                    updateSubViewTree(root, child);
                } else {
                    if (LogConfig.instance.isEnabled()) {
                        Logger2.debug("updateLoopSubViewTree create index:" + i);
                    }
                    ArrayList<Integer> children = new ArrayList<Integer>();
                    //Create: create a subTree in appending mode
                    createSubViewTree(child, children);
                    addChildren(nsRoot.getTag(dataLoopIndex), root.name(), children, i);
                }
                } finally {
                    indexStack.pop();
                    currentIndex = dataLoopIndex;
                }
            }
        } else {
            //newLoopCount<oldLoopCount
            //reverse update loop views
            for (int i = oldLoopCount - 1; i >= 0; i--) {
                // Shrinking walks backwards, for example from 4 to 1: items 3, 2 and 1 are removed
                // and destroyed, highest first so each removal position is still the last one, and
                // item 0 is updated.
                currentIndex = i;
                indexStack.push(i);
                try {
                if (i >= newLoopCount) {
                    if (LogConfig.instance.isEnabled()) {
                        Logger2.debug("updateLoopSubViewTree remove index:" + i);
                    }
                    // The view is removed from the parent before destroyNsrNode clears the state
                    // for this index.
                    removeChild(nsRoot.getTag(dataLoopIndex), root.name(), i);
                    destroyNsrNode(child, currentIndex);
                } else {
                    if (LogConfig.instance.isEnabled()) {
                        Logger2.debug("updateLoopSubViewTree update1 index:" + i);
                    }
                    updateSubViewTree(root, child);
                }
                } finally {
                    indexStack.pop();
                    currentIndex = dataLoopIndex;
                }
            }
        }
    }

    //实现的是相邻node默认只有一个child，用ifIndex控制哪个child是满足render条件的
    private void updateIfSubViewTree(ViewNode root, ViewNode node) throws Exception {
        if (PatchProxy.applyVoidTwoRefs(root, node, this, TemplateViewManager.class, "23")) {
            return;
        }
        NodeState nsRoot = this.nodeStates.get(root);
        NodeState nsNode = this.nodeStates.get(node);
        // Read before createIfSubViewTree overwrites the recorded branch for this loop index.
        int oldIfRenderIndex = nsNode.getIfIndex(currentIndex);
        ViewNode child = createIfSubViewTree(node, nsNode);
        int newIfRenderIndex = nsNode.getIfIndex(currentIndex);
        // The parent view's tag; the if's rendered view is addressed as position 0 under it.
        int tag = nsRoot.getTag(currentIndex);
        if (LogConfig.instance.isEnabled()) {
            Logger2.debug("updateIfSubViewTree realParent:" + tag + " name:" + root.name()
                    + " oldIfRenderIndex:" + oldIfRenderIndex
                    + " newIfRenderIndex:" + newIfRenderIndex + " mLoopIndex:" + currentIndex);
        }
        // Outcomes: no branch now after one before removes the view, the same branch updates in
        // place, a different branch replaces the view, a branch after none creates one, and no
        // branch either time does nothing.
        if (child == null) {
            // No child to render: remove the existing view
            if (oldIfRenderIndex != -1) {
                // The old view at position 0 is removed, then its branch state is torn down.
                removeChild(tag, root.name(), 0);

                ViewNode oldChild = node.getChildAt(oldIfRenderIndex);
                NodeState oldNS = this.nodeStates.get(oldChild);
                if (LogConfig.instance.isEnabled()) {
                    Logger2.debug("updateIfSubViewTree remove oldChild tag:" + oldNS.getTag(currentIndex) + " name:" + oldChild.name());
                }
                destroyNsrNode(oldChild, currentIndex);
            }
        } else {
            // child不为空
            if (LogConfig.instance.isEnabled()) {
                Logger2.debug("updateIfSubViewTree child name:" + child.name() + " child:" + child);
            }
            if (oldIfRenderIndex != -1) {
                if (oldIfRenderIndex == newIfRenderIndex) {
                    // condition didn't change
                    NodeState ns = this.nodeStates.get(node);
                    if (LogConfig.instance.isEnabled()) {
                        Logger2.debug("updateIfSubViewTree update tag:" + ns.getTag(currentIndex) + " child:" + child.name() + " props:" + child.staticProps());
                    }
                    // The same branch is kept, so only its props and subtree are refreshed without
                    // recreating views.
                    updateViewTree(child);
                } else {
                    //updateIfRender
                    ViewNode oldChild = node.getChildAt(oldIfRenderIndex);
                    NodeState oldNS = this.nodeStates.get(oldChild);
                    if (LogConfig.instance.isEnabled()) {
                        Logger2.debug("updateIfSubViewTree remove&create oldChild:" + oldNS.getTag(currentIndex)
                                + " name:" + oldChild.name() + " props:" + oldChild.staticProps());
                    }
                    //就相当于node整个移除
                    removeChild(tag, root.name(), 0);
                    // The old branch's state is cleared before the new branch is built and
                    // inserted at position 0.
                    destroyNsrNode(oldChild, currentIndex);

                    // Create new child nodes 创建新的
                    ArrayList<Integer> children = new ArrayList<>();
                    createSubViewTree(child, children);
                    if (LogConfig.instance.isEnabled()) {
                        Logger2.debug("updateIfSubViewTree setChildren0 children:" + children);
                    }
                    addChildren(tag, root.name(), children, 0);
                }
            } else if (newIfRenderIndex != -1) {
                //create child
                if (LogConfig.instance.isEnabled()) {
                    Logger2.debug("updateIfSubViewTree create child:" + child.name() + " props:" + child.staticProps());
                }
                ArrayList<Integer> children = new ArrayList<>();
                // The if rendered nothing before, so the new branch is simply created and inserted
                // at position 0.
                createSubViewTree(child, children);
                if (LogConfig.instance.isEnabled()) {
                    Logger2.debug("updateIfSubViewTree setChildren1 children:" + children);
                }
                addChildren(tag, root.name(), children, 0);
            }
        }
    }

    public final Map<String, Object> parseDynamicProps(ViewNode node
        , Map<String, Object> props, Map<String, Object> dynamicProps) throws Exception {
        Object result = PatchProxy.applyThreeRefs(node, props, dynamicProps, this, TemplateViewManager.class, "26");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        }

        // the whole map is one expression unless it is a small map holding only "function"/"args"
        boolean valueIsExpression;
        Object o = PatchProxy.applyOneRefs(dynamicProps, this, TemplateViewManager.class, "25");
        if (o != PatchProxyResult.class) {
            valueIsExpression =  (Boolean) o;
        } else {
            // Two or fewer keys, all named "function" or "args", make the whole map one
            // expression: {function, args} qualifies, {function, color} does not, and an empty map
            // also qualifies, so its evaluation must still yield a Map.
            valueIsExpression = dynamicProps.size() <= 2;
            if (dynamicProps.size() <= 2) {
                for (String key : dynamicProps.keySet()) {
                    if (!key.equals("function") && !key.equals("args")) {
                        valueIsExpression = false;
                        break;
                    }
                }
            }
        }

        if (valueIsExpression) {
            // The evaluated map's entries are merged over props; any non-Map result aborts with an
            // exception.
            Object parseValue = ExpressionUtils.evaluate(scheduler, dynamicProps);
            if (parseValue instanceof Map<?, ?>) {
                for (Map.Entry<?, ?> p : ((Map<?, ?>) parseValue).entrySet()) {
                    String key1 = (String) p.getKey();
                    props.put(key1, p.getValue());
                }
            } else {
                throw new Exception("parseDynamicProps parseValue must be map!");
            }
            return props;
        }

        // Otherwise each key is resolved on its own, so one prop's form does not affect the
        // others.
        for (Map.Entry<String, Object> p : dynamicProps.entrySet()) {
            String key = p.getKey();
            Object value = p.getValue();
            Object property;

            if (value instanceof Map<?, ?>) {
                boolean isExpression = true;

                Map propsMap = (Map) value;
                Object when = propsMap.get("when");
                if (when instanceof Map<?, ?>) {
                    isExpression = ExpressionUtils.evaluateCondition(scheduler, (Map) when);
                }

                // A Map value may carry a "when" condition; a false condition or a null result
                // leaves the key out, so a same-named static prop survives.
                property = null;
                if (isExpression) {
                    property = ExpressionUtils.evaluate(scheduler, propsMap);
                }
                if (property != null) {
                    props.put(key, property);
                }
            } else if (value instanceof List<?>) {
                // List values go through evaluateList, and any other value is copied in unchanged.
                property = ExpressionUtils.evaluateList(scheduler, (List) value);
                props.put(key, property);
            } else {
                property = value;
                props.put(key, property);
            }
        }
        return props;
    }

    /**
     * Resolves the view tag for a template key at one loop index; an unknown key returns null, and
     * errors while resolving are logged with the key, index and function name instead of being
     * thrown.
     */
    public Object invokeFunction(int loopIndex, @NonNull String key, @NonNull String functionName, Object[] args) {
        if (PatchProxy.isSupport(TemplateViewManager.class)) {
            Object result = PatchProxy.applyFourRefs(loopIndex, key, functionName, args, this, TemplateViewManager.class, "33");
            if (result != PatchProxyResult.class) {
                return result;
            }
        }
        NodeState node = nodesByKey.get(key);
        if (node == null) {
            return null;
        }

        Object callResult = null;
        try {
            String name = node.getNode().name();
            int viewTag = node.getTag(loopIndex);
            if (PatchProxy.isSupport(NsrViewManager.class)) {
                Object patched = PatchProxy.applyFourRefs(name, viewTag, functionName, args, this, NsrViewManager.class, "5");
                if (patched != PatchProxyResult.class) {
                    return patched;
                }
            }
            View view = viewsById.get(viewTag);
            Objects.requireNonNull(listener);
        } catch (Exception e) {
            Logger2.warn("invoke failed, key: " + key + ", index: " + loopIndex + ", functionName: " + functionName);
        }
        return callResult;
    }
}
