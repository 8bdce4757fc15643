package com.facebook.react.uimanager;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the module that owns a React instance's native
 * views.
 */
public class UIManagerModule implements com.facebook.react.bridge.NativeModule {
    final android.util.SparseArray<android.view.View> views = new android.util.SparseArray<>();
    private final java.util.Map<String, ViewManager> viewManagers = new java.util.HashMap<>();
    private final NativeViewHierarchyManager nativeViewHierarchyManager = new NativeViewHierarchyManager(this);

    public UIManagerModule() {
    }

    private com.facebook.react.uimanager.events.EventDispatcher eventDispatcher;

    /** The UI manager of the React instance of this context; its events go to that instance's JS. */
    public UIManagerModule(com.facebook.react.bridge.ReactApplicationContext reactContext) {
        this.eventDispatcher = new com.facebook.react.uimanager.events.EventDispatcher(reactContext);
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public com.facebook.react.uimanager.events.EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /** A UI manager that makes the views of these managers' JS components. */
    public UIManagerModule(java.util.List<ViewManager> managers) {
        for (ViewManager manager : managers) {
            viewManagers.put(manager.getName(), manager);
        }
    }

    /** The manager of a JS component class; an unknown class throws, as in React Native. */
    public ViewManager getViewManager(String className) {
        ViewManager manager = viewManagers.get(className);
        if (manager == null) {
            throw new IllegalArgumentException("No ViewManager found for class " + className);
        }
        return manager;
    }

    public NativeViewHierarchyManager getNativeViewHierarchyManager() {
        return nativeViewHierarchyManager;
    }
    private final android.util.SparseIntArray rootTags = new android.util.SparseIntArray();

    /** Records a native view under its React tag, with the tag of its root. */
    public void addView(int tag, int rootTag, android.view.View view) {
        views.put(tag, view);
        rootTags.put(tag, rootTag);
    }

    /** The view of the tag; an unknown tag throws, as in React Native. */
    public android.view.View resolveView(int tag) {
        android.view.View view = views.get(tag);
        if (view == null) {
            throw new IllegalArgumentException("Trying to resolve view with tag " + tag + " which doesn't exist");
        }
        return view;
    }

    /** The root tag of a React tag; a root is its own root. */
    public int resolveRootTagFromReactTag(int tag) {
        return rootTags.get(tag, tag);
    }

    /** Runs the block on the UI thread, after what is already queued there. */
    public void addUIBlock(uimanager.layout.UiBlock block) {
        com.facebook.react.bridge.UiThreadUtil.runOnUiThread(() -> block.execute(nativeViewHierarchyManager));
    }

    /** What the module hands its views' managers when JS names an event (RN's nested type). */
    public interface CustomEventNamesResolver {
        String resolveCustomEventName(String eventName);
    }

    private final java.util.List<uimanager.layout.UiManagerListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final android.util.SparseArray<Object> localData = new android.util.SparseArray<>();

    /** Data that a view's shadow node keeps for its layout (no layout engine runs here: kept by tag). */
    public void setViewLocalData(int tag, Object data) {
        localData.put(tag, data);
    }

    public java.util.Map<String, Long> getUIMemoryStats() {
        return new java.util.HashMap<>();
    }

    public java.util.Map<String, Object> getConstants() {
        return new java.util.HashMap<>();
    }

    public com.facebook.react.bridge.WritableMap getConstantsForViewManager(String viewManagerName) {
        return null;
    }

    public com.facebook.react.bridge.WritableMap getDefaultEventTypes() {
        return null;
    }

    /** Creates the view of a JS component class under its tag in the root's hierarchy. */
    public void createView(int tag, String className, int rootViewTag, com.facebook.react.bridge.ReadableMap props) {
        com.facebook.react.bridge.UiThreadUtil.runOnUiThread(() -> nativeViewHierarchyManager.createView(null, tag, rootViewTag, className,
                props == null ? null : new uimanager.layout.ReactProps(props), false));
    }

    public void updateView(int tag, String className, com.facebook.react.bridge.ReadableMap props) {
        synchronouslyUpdateViewOnUIThread(tag, props);
    }

    public void synchronouslyUpdateViewOnUIThread(int tag, com.facebook.react.bridge.ReadableMap props) {
        com.facebook.react.bridge.UiThreadUtil.runOnUiThread(() -> nativeViewHierarchyManager.updateProperties(tag, new uimanager.layout.ReactProps(props), false, false));
    }

    public void setChildren(int tag, com.facebook.react.bridge.ReadableArray childrenTags) {
        com.facebook.react.bridge.UiThreadUtil.runOnUiThread(() -> nativeViewHierarchyManager.setChildren(tag, childrenTags));
    }

    /** Removes the children at removeFrom, then adds the tags at their indices (moves are not made here). */
    public void manageChildren(int tag, com.facebook.react.bridge.ReadableArray moveFrom, com.facebook.react.bridge.ReadableArray moveTo,
            com.facebook.react.bridge.ReadableArray addChildTags, com.facebook.react.bridge.ReadableArray addAtIndices,
            com.facebook.react.bridge.ReadableArray removeFrom) {
        int[] remove = new int[removeFrom == null ? 0 : removeFrom.size()];
        for (int i = 0; i < remove.length; i++) {
            remove[i] = removeFrom.getInt(i);
        }
        uimanager.layout.TagIndexPair[] add = new uimanager.layout.TagIndexPair[addChildTags == null ? 0 : addChildTags.size()];
        for (int i = 0; i < add.length; i++) {
            add[i] = new uimanager.layout.TagIndexPair(addChildTags.getInt(i), addAtIndices.getInt(i));
        }
        com.facebook.react.bridge.UiThreadUtil.runOnUiThread(() -> nativeViewHierarchyManager.manageChildren(tag, remove, add, null, null));
    }

    public void replaceExistingNonRootView(int oldTag, int newTag) {
        com.facebook.react.bridge.UiThreadUtil.runOnUiThread(() -> nativeViewHierarchyManager.retagView(oldTag, newTag));
    }

    /** Registers a root view under a new root tag. */
    public <T extends android.view.View> int addRootView(T rootView) {
        return addRootView(rootView, null, null);
    }

    public <T extends android.view.View> int addRootView(T rootView, com.facebook.react.bridge.WritableMap initialProps, String initialUITemplate) {
        int tag = rootView.getId() > 0 ? rootView.getId() : android.view.View.generateViewId();
        rootView.setId(tag);
        addView(tag, tag, rootView);
        return tag;
    }

    public void removeRootView(int rootViewTag) {
        removeSubviewsFromContainerWithID(rootViewTag);
        views.remove(rootViewTag);
    }

    public void removeRootViewByNative(int rootViewTag) {
        removeRootView(rootViewTag);
    }

    public void removeSubviewsFromContainerWithID(int containerID) {
        android.view.View view = views.get(containerID);
        if (view instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view).removeAllViews();
        }
    }

    /** Calls back with the view's x, y, width, height and its x, y in the window. */
    public void measure(int reactTag, com.facebook.react.bridge.Callback callback) {
        android.view.View view = views.get(reactTag);
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        callback.invoke(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight(), location[0], location[1]);
    }

    public void measureInWindow(int reactTag, com.facebook.react.bridge.Callback callback) {
        android.view.View view = views.get(reactTag);
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        callback.invoke(location[0], location[1], view.getWidth(), view.getHeight());
    }

    public void viewIsDescendantOf(int reactTag, int ancestorReactTag, com.facebook.react.bridge.Callback callback) {
        android.view.View view = views.get(reactTag);
        android.view.View ancestor = views.get(ancestorReactTag);
        boolean descendant = false;
        for (android.view.ViewParent p = view == null ? null : view.getParent(); p != null && !descendant; p = p.getParent()) {
            descendant = p == ancestor;
        }
        callback.invoke(descendant);
    }

    @SuppressWarnings("unchecked")
    public void dispatchViewManagerCommand(int reactTag, int commandId, com.facebook.react.bridge.ReadableArray commandArgs) {
        dispatchCommand(reactTag, commandId, commandArgs);
    }

    @SuppressWarnings("unchecked")
    public void dispatchCommand(int reactTag, int commandId, com.facebook.react.bridge.ReadableArray commandArgs) {
        nativeViewHierarchyManager.resolveViewManager(reactTag).receiveCommand(resolveView(reactTag), commandId, commandArgs);
    }

    public void dispatchCommand(int reactTag, String commandId, com.facebook.react.bridge.ReadableArray commandArgs) {
        Integer id = nativeViewHierarchyManager.resolveViewManager(reactTag).getCommandsMap() == null ? null
                : (Integer) nativeViewHierarchyManager.resolveViewManager(reactTag).getCommandsMap().get(commandId);
        if (id != null) {
            dispatchCommand(reactTag, id, commandArgs);
        }
    }

    public void dispatchViewManagerStringCommand(Double reactTag, String commandId, com.facebook.react.bridge.ReadableArray commandArgs) {
        dispatchCommand(reactTag.intValue(), commandId, commandArgs);
    }

    public void sendAccessibilityEvent(int tag, int eventType) {
        android.view.View view = views.get(tag);
        if (view != null) {
            view.sendAccessibilityEvent(eventType);
        }
    }

    public void addUIManagerListener(uimanager.layout.UiManagerListener listener) {
        listeners.add(listener);
    }

    public void removeUIManagerListener(uimanager.layout.UiManagerListener listener) {
        listeners.remove(listener);
    }

    /** Runs the block on the UI thread before what is queued there. */
    public void prependUIBlock(uimanager.layout.UiBlock block) {
        com.facebook.react.bridge.UiThreadUtil.runOnUiThread(() -> block.execute(nativeViewHierarchyManager));
    }

    public ViewManagerRegistry getViewManagerRegistry_DO_NOT_USE() {
        return new ViewManagerRegistry(viewManagers);
    }

    // The JS engine's batches, its layout engine (shadow nodes, layout animation), the JS responder,
    // popup menus and profiling are not rebuilt (no JS engine): these calls have nothing to do here.
    public void profileNextBatch() {
    }

    public void onBatchComplete() {
    }

    public void endBatch() {
    }

    public void updateViewBatch(int rootViewTag, com.facebook.react.bridge.ReadableArray updates) {
    }

    public void createViewBatch(int rootTag, com.facebook.react.bridge.ReadableArray viewsToCreate) {
    }

    public void deleteViewBatch(int rootTag, com.facebook.react.bridge.ReadableArray viewsToDestroy) {
    }

    public void updateRootLayoutSpecs(int rootViewTag, int widthMeasureSpec, int heightMeasureSpec) {
    }

    public void setViewHierarchyUpdateDebugListener(debug.ViewHierarchyDebugListener debugListener) {
    }

    public void updateNodeSize(int nodeViewTag, int newWidth, int newHeight) {
    }

    public void measureLayout(int tag, int ancestorTag, com.facebook.react.bridge.Callback errorCallback, com.facebook.react.bridge.Callback successCallback) {
    }

    public void measureLayoutRelativeToParent(int tag, com.facebook.react.bridge.Callback errorCallback, com.facebook.react.bridge.Callback successCallback) {
    }

    public void findSubviewIn(int reactTag, com.facebook.react.bridge.ReadableArray point, com.facebook.react.bridge.Callback callback) {
    }

    public void showPopupMenu(int reactTag, com.facebook.react.bridge.ReadableArray items, com.facebook.react.bridge.Callback error, com.facebook.react.bridge.Callback success) {
    }

    public void dismissPopupMenu() {
    }

    public void configureNextLayoutAnimation(com.facebook.react.bridge.ReadableMap config, com.facebook.react.bridge.Callback success, com.facebook.react.bridge.Callback error) {
    }

    public void setJSResponder(int tag, boolean blockNativeResponder) {
    }

    public void clearJSResponder() {
    }

    public CustomEventNamesResolver getDirectEventNamesResolver() {
        return eventName -> eventName;
    }

    public void playTouchSound() {
    }

    public void setLayoutAnimationEnabledExperimental(boolean enabled) {
    }

    public void setAllowImmediateUIOperationExecution(boolean enabled) {
    }

    public void onHostResume() {
    }

    public void notifyNsrUpdate(int viewTag) {
    }

    public void notifyNsrMatch(int viewTag, boolean isNsrView) {
    }

    public void invalidateNodeLayout(int nodeId) {
    }

    public com.facebook.react.bridge.WritableMap lazilyLoadView(String name) {
        return null;
    }

    public void enableDataView(boolean enabled) {
    }

    public void preComputeConstantsForViewManager(java.util.List<String> allKeys) {
    }

    public java.util.Map<String, Long> getPerformanceCounters() {
        return new java.util.HashMap<>();
    }

    public uimanager.layout.ShadowNode getReactShadowNode(int tag) {
        return null;
    }

    public UIImplementation getUIImplementation() {
        return null;
    }
}
