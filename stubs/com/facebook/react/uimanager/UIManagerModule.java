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
}
