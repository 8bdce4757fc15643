package nsrmodule;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import app.nsr.TemplateViewManager;
import app.nsr.config.EngineConfig;
import app.nsr.util.IdGenerator;
import app.nsr.view2.EventDispatcher2;
import logging.Logger2;
import vw1.BaseModule;

/**
 * The UIManager module of NSR scripts: it builds and changes the native views of one rendered
 * template, found by its rootTag (the first argument of every call). Views are named by their tag
 * or, for the *ByKey calls, by a template key and loop index. Numbers come from scripts as any
 * Number. A call for an unknown rootTag or node does nothing and gives null or -1.
 */
public final class UiManagerModule extends BaseModule {

    public UiManagerModule(EngineConfig engineContext) {
        super(engineContext);
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    /** (rootTag, name, props): makes a view of the component and gives its new tag, or -1. */
    public Object createView(Object[] args) {
        TemplateViewManager manager = manager(args);
        if (manager == null) {
            return -1;
        }
        int tag = IdGenerator.next();
        manager.createView(tag, (String) args[1], props(args, 2));
        return tag;
    }

    /** (rootTag, parentTag, childTag, index): puts the child view into the parent at index. */
    public void addView(Object[] args) {
        TemplateViewManager manager = manager(args);
        EventDispatcher2 parent = manager != null ? manager.findNode(intArg(args, 1)) : null;
        if (parent != null) {
            manager.addChildren(parent.nodeId, parent.tag, Collections.singletonList(intArg(args, 2)), intArg(args, 3));
        }
    }

    /** (rootTag, key, loopIndex, childTag, index): as addView, the parent named by key. */
    public void addViewByKey(Object[] args) {
        TemplateViewManager manager = manager(args);
        EventDispatcher2 parent = byKey(manager, args);
        if (parent != null) {
            manager.addChildren(parent.nodeId, parent.tag, Collections.singletonList(intArg(args, 3)), intArg(args, 4));
        }
    }

    /** (rootTag, tag, props): sets the props on the view. */
    public void updateView(Object[] args) {
        TemplateViewManager manager = manager(args);
        EventDispatcher2 node = manager != null ? manager.findNode(intArg(args, 1)) : null;
        if (node != null) {
            manager.notifyUpdate(node.nodeId, node.tag, props(args, 2));
        }
    }

    /** (rootTag, key, loopIndex, props): as updateView, the view named by key. */
    public void updateViewByKey(Object[] args) {
        TemplateViewManager manager = manager(args);
        EventDispatcher2 node = byKey(manager, args);
        if (node != null) {
            manager.notifyUpdate(node.nodeId, node.tag, props(args, 3));
        }
    }

    /** (rootTag, parentTag, index): removes the parent's child at index. */
    public void removeView(Object[] args) {
        TemplateViewManager manager = manager(args);
        EventDispatcher2 parent = manager != null ? manager.findNode(intArg(args, 1)) : null;
        if (parent != null) {
            manager.removeChild(parent.nodeId, parent.tag, intArg(args, 2));
        }
    }

    /** (rootTag, key, loopIndex, index): as removeView, the parent named by key. */
    public void removeViewByKey(Object[] args) {
        TemplateViewManager manager = manager(args);
        EventDispatcher2 parent = byKey(manager, args);
        if (parent != null) {
            manager.removeChild(parent.nodeId, parent.tag, intArg(args, 3));
        }
    }

    /** (rootTag): renders the template again with the current data. */
    public void render(Object[] args) {
        TemplateViewManager manager = manager(args);
        if (manager != null) {
            manager.updateViewTree(manager.rootNode2);
        }
    }

    /** A batch of view changes is done: the host's view adapter applies it. */
    public void onBatchComplete(Object[] args) {
        getEngineContext().host.getViewManager().onStart();
    }

    /** The first screen is shown: the host's view adapter records it. */
    public void onFirstScreen(Object[] args) {
        getEngineContext().host.getViewManager().onStop();
    }

    /** (rootTag, key, loopIndex, functionName, args...): calls a function of the keyed view and gives its result. */
    public Object invoke(Object[] args) {
        TemplateViewManager manager = manager(args);
        if (manager == null || args.length < 4) {
            return null;
        }
        return manager.invokeFunction(intArg(args, 2), (String) args[1], (String) args[3], Arrays.copyOfRange(args, 4, args.length));
    }

    private TemplateViewManager manager(Object[] args) {
        TemplateViewManager manager = args != null && args.length > 0 && args[0] instanceof Number
                ? getEngineContext().findViewManager(((Number) args[0]).intValue()) : null;
        if (manager == null) {
            Logger2.warn("UIManager: no view for rootTag " + (args != null && args.length > 0 ? args[0] : null));
        }
        return manager;
    }

    private static EventDispatcher2 byKey(TemplateViewManager manager, Object[] args) {
        return manager != null && args.length > 2 ? manager.resolveNsrNode((String) args[1], intArg(args, 2)) : null;
    }

    private static int intArg(Object[] args, int index) {
        return args.length > index && args[index] instanceof Number ? ((Number) args[index]).intValue() : -1;
    }

    private static Map<String, Object> props(Object[] args, int index) {
        return args.length > index && args[index] instanceof Map ? (Map<String, Object>) args[index] : Collections.emptyMap();
    }
}
