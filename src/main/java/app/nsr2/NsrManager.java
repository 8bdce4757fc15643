/*
 * Builds and reuses the native views of a React Native screen outside the normal UI manager, then
 * hands them to NativeViewHierarchyManager. createView records new views by tag in viewsByTag and
 * managersByTag until syncNsrViews moves them into the hierarchy manager. updateViewRecursive
 * walks an old NsrNode tree and a new NodeWrapper tree together through updateSingleViewRecursive,
 * which retags and rebinds a matching view or recreates the subtree through createViewRecursive.
 * Both paths queue NsrPendingViewUpdate entries that are applied in reverse order. Each method
 * first offers the call to PatchProxy and skips its body when PatchProxy reports the call handled.
 */
package app.nsr2;

import nsrpackages.NsrPackage;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.nsr.NsrComponentState;
import com.facebook.react.views.nsr.uimanager.NsrType;
import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kds.config.FeatureFlags;

import container.ManagedParentLayout;
import container.ManagedParentView;

import hook.NsrHookView;

import nsr.ExceptionHandler;
import nsr.NsrProfileData;
import nsr.NsrReactContext;

import rn.bridge.ActionHandler;
import rn.bridge.ModuleProvider;
import rn.bridge.PendingEventTask;

import uimanager.layout.CustomLayoutHost;
import uimanager.layout.LayoutRequestParent;
import uimanager.layout.NodeWrapper;
import uimanager.layout.NodeWrapperMap;
import uimanager.layout.ReactProps;
import uimanager.layout.ShadowNode;
import uimanager.layout.TagIndexPair;
import uimanager.layout.ThemedReactContext;
import uimanager.layout.ViewHitTestHelper;

import androidx.annotation.NonNull;

import log.RnLog;

import threads.NamedThreadFactory;

import trace.TraceMessage;
import yd.KdsTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 管理Nsr的相关类
 * 创建/复用/更新/删除Nsr View, 并同步到RN的NativeViewHierarchyManager
 */
public abstract class NsrManager {

    /**
     * Static, so one Gson and one executor are shared by every manager; both start null and are
     * created on first use by getGson and getExecutor.
     */
    public static Gson gson;
    public static Executor executor;

    /**
     * The method lock is per instance, but executor is static, so the inner lock on
     * NsrManager.class is what keeps two managers from each creating a pool. The pool has one core
     * and one maximum thread and an unbounded queue, so submitted tasks run one at a time in
     * submission order.
     */
    public synchronized Executor getExecutor() {
        // PatchProxy.apply returns PatchProxyResult.class when it does not handle the call; any
        // other value is returned in place of running the body below.
        Object result = PatchProxy.apply(this, NsrManager.class, "4");
        if (result != PatchProxyResult.class) {
            return (Executor) result;
        }
        synchronized (NsrManager.class) {
            if (executor == null) {
                executor = new ThreadPoolExecutor(1, 1,
                        180L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        new NamedThreadFactory(10, "NsrCacheExecutor", true));
            }
            return executor;
        }
    }

    /**
     * Creates the shared Gson on the first call and returns that same instance afterwards.
     */
    public synchronized Gson getGson() {
        Object result = PatchProxy.apply(this, NsrManager.class, "3");
        if (result != PatchProxyResult.class) {
            return (Gson) result;
        }
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Prefix passed to RnLog by logMessage.
     */
    public String logTag;
    public Context context;
    /**
     * The constructor fills this with its own copy of the packages; getStateHolder uses it to
     * build view managers.
     */
    public List<NsrPackage> viewPackages;

    public String bundleId;
    public String componentName;
    /**
     * Stays -1 until setNsrInfo supplies a real version.
     */
    public int versionCode;
    public ExceptionHandler listener;

    /**
     * Created lazily by getStateHolder and set back to null by release.
     */
    public NsrUIManagerImpl stateHolder;

    /**
     * release empties its node collection.
     */
    public NsrNodeRegistry eventLog;
    // Nsr数据统计
    public NsrProfileData hookStats;
    public boolean debugEnabled;

    /**
     * Not read or written by any method here.
     */
    public ArrayList<NsrTemplateBundle> pendingTasks;
    public ArrayList<NsrViewTypeInfo> snapshots;
    /**
     * The first-screen node data serialized to JSON, which NsrDataSaveTask writes to the disk cache.
     */
    public String nsrData;

    /**
     * hitTestClick reads this through rootView.getNsrManager(); while it is null, clicks on a hook
     * view that has a clickAction do nothing.
     */
    public ActionHandler clickHandler;

    public com.facebook.react.ReactRootView reactInstance;
    public NsrReactContext nsrEnv;
    public com.facebook.react.views.nsr.NsrBridge nsrTracker;
    public NativeViewHierarchyManager hierarchyManager;
    /**
     * Views made by createView, keyed by react tag, with their managers in managersByTag under the
     * same key. Both maps hold entries only until syncNsrViews copies them out and clears them,
     * and release sets both to null.
     */
    public SparseArray<View> viewsByTag;
    public SparseArray<ViewManager> managersByTag;

    public NsrNode rootNode;
    public NodeWrapper rootWrapper;
    public NodeWrapperMap wrapperMap;
    public int nsrFlag;
    public String nsrName;

    /**
     * Returned by isRunning; hook clicks in hitTestClick fire only while this is true.
     */
    public boolean isActive;
    public boolean isReleased;
    public boolean preloadEnabled;
    /**
     * Set once the cancel profile has been sent by startNsr or flushNsrInfo, so it is sent at most
     * once.
     */
    public boolean cancelSent;

    /**
     * isNsrState reads both states, and release resets both to DEFAULT.
     */
    public NsrType buildState;
    public NsrType nsrState;
    public ThemedReactContext lastTarget;

    /**
     * When PatchProxy handles construction, the body is skipped and every field keeps its Java
     * default: null maps, versionCode 0 and logTag null.
     */
    public NsrManager(Context context,
                      List<NsrPackage> packages,
                      ModuleProvider provider,
                      boolean debug,
                      ExceptionHandler listener,
                      boolean preloadEnabled) {
        if (PatchProxy.isSupport(NsrManager.class) && PatchProxy.applyVoid(new Object[]{context, packages, provider,
                Boolean.valueOf(debug), listener, Boolean.valueOf(preloadEnabled)}, this, NsrManager.class, "1")) {
            return;
        }
        logTag = "KdsNsr RN ";
        versionCode = -1;
        viewsByTag = new SparseArray<>();
        managersByTag = new SparseArray<>();
        isActive = false;
        isReleased = false;
        nsrState = buildState = NsrType.DEFAULT;
        // The packages are copied into a new list, so later changes to the caller's list do not
        // reach this manager. A null packages list fails at addAll.
        viewPackages = new ArrayList<>();
        viewPackages.addAll(packages);
        this.context = context;
        eventLog = new NsrNodeRegistry();
        hookStats = new NsrProfileData();
        // The context wrapper receives this manager, and later code keeps per-tag pending tasks
        // and release tasks in it.
        nsrEnv = new NsrReactContext(context, this, provider);
        debugEnabled = debug;
        this.listener = listener;
        this.preloadEnabled = preloadEnabled;
    }

    /**
     * The holder is created with whatever nsrTracker is set at the first call. Assigning
     * nsrTracker later does not reach a holder that already exists.
     */
    public NsrUIManagerImpl getStateHolder() {
        Object result = PatchProxy.apply(this, NsrManager.class, "17");
        if (result != PatchProxyResult.class) {
            return (NsrUIManagerImpl) result;
        }
        if (stateHolder == null) {
            stateHolder = new NsrUIManagerImpl(viewPackages, nsrTracker);
        }
        return stateHolder;
    }

    /**
     * Size 0 with UNSPECIFIED leaves the measured view free to take any width; subclasses may
     * override this to constrain it.
     */
    public int getWidthMeasureSpec() {
        Object result = PatchProxy.apply(this, NsrManager.class, "51");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Same unconstrained spec as the width, for height.
     */
    public int getHeightMeasureSpec() {
        Object result = PatchProxy.apply(this, NsrManager.class, "50");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public boolean isRunning() {
        return isActive;
    }

    /**
     * Returns true while a node build has started or ended, or while the NSR state is start,
     * failed or end. Only DEFAULT and any other state value give false.
     */
    public boolean isNsrState() {
        Object result = PatchProxy.apply(this, NsrManager.class, "8");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (buildState == NsrType.BUILD_NSR_NODE_START
                || buildState == NsrType.BUILD_NSR_NODE_END) {
            return true;
        }
        if (nsrState == NsrType.NSR_START
                || nsrState == NsrType.NSR_FAILED
                || nsrState == NsrType.NSR_END) {
            return true;
        }
        return false;
    }

    /**
     * Default page URL is null; sendNsrInfo forwards whatever a subclass returns.
     */
    public String getPageUrl() {
        return null;
    }

    public void sendNsrInfo() {
        if (PatchProxy.applyVoid(this, NsrManager.class, "16")) {
            return;
        }
        // Without a root view there is nowhere to send the URL, so the call does nothing.
        if (reactInstance != null) {
            reactInstance.setNsrPageUrl(getPageUrl());
        }
    }

    public void startNsr() {
        if (PatchProxy.applyVoid(this, NsrManager.class, "10")) {
            return;
        }
        lastTarget = null;
        // cancelSent is shared with flushNsrInfo, so reactInstance.setNsrCancelProfile(hookStats) is sent at most
        // once per manager, by whichever runs first. lastTarget is cleared even when this returns
        // early.
        if (cancelSent) {
            return;
        }
        // canStartNsr returns true here, so only a subclass can block the cancel send. The
        // timestamp is set before the send so the profile carries it.
        if (reactInstance != null && canStartNsr()) {
            hookStats.mCancelStartTimeStamp = System.currentTimeMillis();
            cancelSent = true;
            reactInstance.setNsrCancelProfile(hookStats);
        }
    }

    public void releaseNsrView() {
        if (PatchProxy.applyVoid(this, NsrManager.class, "52")) {
            return;
        }
        // Releasing the tracker is the only effect; views and maps stay as they are.
        if (nsrTracker != null) {
            nsrTracker.release();
        }
    }

    /**
     * 记录hook click计数
     */
    public void recordHookClick() {
        if (PatchProxy.applyVoid(this, NsrManager.class, "47")) {
            return;
        }
        // Called after each hook click handled in hitTestClick, whether it ran a click action or
        // opened a URL.
        hookStats.mHookClickTimes += 1;
        hookStats.mLastHookClickTimeStamp = System.currentTimeMillis();
    }

    /**
     * 释放资源
     */
    public void release() {
        if (PatchProxy.applyVoid(this, NsrManager.class, "33")) {
            return;
        }

        // The release tasks registered on the context run exactly once here and are then dropped,
        // along with all per-tag pending event tasks. This block has its own PatchProxy check,
        // separate from the method's.
        NsrReactContext env = this.nsrEnv;
        if (!PatchProxy.applyVoid(env, NsrReactContext.class, "2")) {
            for (Runnable runnable : env.releaseTasks) {
                runnable.run();
            }
            env.releaseTasks.clear();
            env.tagTasks.clear();
        }
        // The profile is flushed before any field is cleared, so the cancel profile still goes out
        // if startNsr never sent it.
        flushNsrInfo(true);

        isActive = false;
        isReleased = true;
        rootNode = null;
        eventLog.nodes.clear();
        clickHandler = null;

        // Dropping the holder, snapshots, packages and both tag maps frees them; viewsByTag and
        // managersByTag become null rather than empty.
        stateHolder = null;
        snapshots = null;
        viewPackages = null;
        viewsByTag = null;
        managersByTag = null;

        rootNode = null;

        buildState = nsrState = NsrType.DEFAULT;
    }

    /**
     * 消息记录
     */
    public void logMessage(String msg) {
        // All manager logs go through RnLog with logTag as the tag.
        if (PatchProxy.applyVoidOneRefs(msg, this, NsrManager.class, "48")) {
            return;
        }

        RnLog.log(logTag, msg);
    }

    /**
     * 先查找nsr创建的view, 找不到时再从NativeViewHierarchyManager查找
     */
    public View findViewByTag(int tag) {
        // Views that are still local are found in viewsByTag. After syncNsrViews empties that map,
        // the same tags resolve through hierarchyManager. The result is null when neither source
        // has the tag or hierarchyManager is unset.
        Object result = PatchProxy.applyInt(NsrManager.class, "49", this, tag);
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        View view = viewsByTag.get(tag);
        if (view == null) {
            NativeViewHierarchyManager hierarchyManager = this.hierarchyManager;
            if (hierarchyManager != null) {
                return hierarchyManager.findView(tag);
            }
        }

        return view;
    }

    /**
     * 将nsr创建的View/Manager注册到NativeViewHierarchyManager
     */
    public void syncNsrViews(NativeViewHierarchyManager manager) {
        // Each tag's view and manager are written into the hierarchy manager's maps while holding
        // that manager's lock. Both local maps are then cleared, so later lookups of these tags go
        // to the hierarchy manager. For example, local tags 11 and 21 end up in tagsToViews and
        // tagsToViewManagers, and both local maps become empty.
        if (PatchProxy.applyVoidOneRefs(manager, this, NsrManager.class, "26")) {
            return;
        }
        if (manager == null) {
            logMessage("updateNsrViewsAndManagers error!");
            return;
        }
        for (int i = 0; i < viewsByTag.size(); i++) {
            int tag = viewsByTag.keyAt(i);
            View view = viewsByTag.get(tag);
            // createView puts a view and its manager under the same tag together, so this lookup
            // finds the matching manager for each view key.
            ViewManager viewManager = managersByTag.get(tag);
            synchronized (manager) {
                if (!PatchProxy.applyVoidIntObjectObject(NativeViewHierarchyManager.class, "13", manager, tag, view,
                        viewManager)) {
                    manager.tagsToViews.put(tag, view);
                    manager.tagsToViewManagers.put(tag, viewManager);
                }
            }
        }
        // The maps are cleared only after every entry is copied; a null manager returns earlier
        // and leaves the maps untouched.
        viewsByTag.clear();
        managersByTag.clear();
    }

    public void flushNsrInfo(boolean cancel) {
        if (PatchProxy.applyVoidBoolean(NsrManager.class, "15", this, cancel)) {
            return;
        }
        if (reactInstance != null) {
            // hookStats is passed to reactInstance.setNsrProfile on every call. The reactInstance.setNsrCancelProfile send is
            // added only when cancel is set and nothing was sent before.
            reactInstance.setNsrProfile(hookStats);
            if (cancel && !cancelSent) {
                cancelSent = true;
                reactInstance.setNsrCancelProfile(hookStats);
            }
        }
    }

    /**
     * Builds a nested map tree of tag and view class from the wrapper's full child list, virtual
     * children included. Each child map is appended to root's "children" list, which is created on
     * first use, and is then filled by recursion. A root that already holds a non-ArrayList under
     * "children" makes the cast fail.
     */
    public final void appendChildren(NodeWrapper wrapper, Map<String, Object> root) {
        if (PatchProxy.applyVoidTwoRefs(wrapper, root, this, NsrManager.class, "29")) {
            return;
        }
        if (wrapper == null) {
            return;
        }
        if (wrapper.getChildCount() <= 0) {
            return;
        }
        Object childrenEntry = root.get("children");
        if (childrenEntry == null) {
            childrenEntry = new ArrayList<>();
            root.put("children", childrenEntry);
        }
        ArrayList list = (ArrayList) childrenEntry;

        for (int i = 0; i < wrapper.getChildCount(); i += 1) {
            NodeWrapper node = wrapper.getChildAt(i);
            Map<String, Object> childMap = new HashMap<>();
            childMap.put("tag", node.getShadowNode().getReactTag());
            childMap.put("name", node.getShadowNode().getViewClass());
            list.add(childMap);
            appendChildren(node, childMap);
        }
    }

    /**
     * Walks getNativeChildAt, the native child list, instead of the full child list used by
     * appendChildren; the early return still tests getChildCount.
     */
    public final void appendChildrenFromNode(NodeWrapper wrapper, Map<String, Object> root) {
        if (PatchProxy.applyVoidTwoRefs(wrapper, root, this, NsrManager.class, "30")) {
            return;
        }
        if (wrapper == null) {
            return;
        }
        if (wrapper.getChildCount() <= 0) {
            return;
        }
        Object childrenEntry = root.get("children");
        if (childrenEntry == null) {
            childrenEntry = new ArrayList<>();
            root.put("children", childrenEntry);
        }
        ArrayList list = (ArrayList) childrenEntry;

        for (int i = 0; i < wrapper.getNativeChildCount(); i += 1) {
            NodeWrapper node = wrapper.getNativeChildAt(i);
            Map<String, Object> childMap = new HashMap<>();
            childMap.put("tag", node.getShadowNode().getReactTag());
            childMap.put("name", node.getShadowNode().getViewClass());
            list.add(childMap);
            appendChildrenFromNode(node, childMap);
        }
    }


    /**
     * Same tree dump built from an NsrNode tree, using each node's stored mTag and mClassName.
     */
    public final void appendViewChildren(NsrNode node, Map<String, Object> root) {
        if (PatchProxy.applyVoidTwoRefs(node, root, this, NsrManager.class, "31")) {
            return;
        }
        if (node == null) {
            return;
        }
        if (node.getChildCount() <= 0) {
            return;
        }
        Object childrenEntry = root.get("children");
        if (childrenEntry == null) {
            childrenEntry = new ArrayList<>();
            root.put("children", childrenEntry);
        }
        ArrayList list = (ArrayList) childrenEntry;

        for (int i = 0; i < node.getChildCount(); i += 1) {
            NsrNode childNode = node.getChildAt(i);
            Map<String, Object> childMap = new HashMap<>();
            childMap.put("tag", childNode.mTag);
            childMap.put("name", childNode.mClassName);
            list.add(childMap);
            appendViewChildren(childNode, childMap);
        }
    }

    /**
     * Dumps the live view tree, using each view's id as its tag and its runtime class name. Views
     * that are not ViewGroups, and empty groups, add nothing.
     */
    public final void appendViewGroupChildren(View view, Map<String, Object> root) {
        if (PatchProxy.applyVoidTwoRefs(view, root, this, NsrManager.class, "32")) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            if (parent.getChildCount() <= 0) {
                return;
            }
            Object childrenEntry = root.get("children");
            if (childrenEntry == null) {
                childrenEntry = new ArrayList<>();
                root.put("children", childrenEntry);
            }
            ArrayList list = (ArrayList) childrenEntry;

            for (int i = 0; i < parent.getChildCount(); i += 1) {
                View childView = parent.getChildAt(i);
                Map<String, Object> childMap = new HashMap<>();
                childMap.put("tag", childView.getId());
                childMap.put("name", childView.getClass().getName());
                list.add(childMap);
                appendViewGroupChildren(childView, childMap);
            }
        }
    }

    /**
     * A view without a parent is neither detached nor dropped. Otherwise it leaves its parent, and
     * dropView removes its tag from the hierarchy manager so the tag can be created or retagged
     * again.
     */
    public void removeViewFromParent(View view, NativeViewHierarchyManager manager) {
        if (PatchProxy.applyVoidTwoRefs(view, manager, this, NsrManager.class, "46")) {
            return;
        }
        if (view.getParent() != null) {
            ViewGroup viewParent = (ViewGroup) view.getParent();
            if (viewParent != null) {
                viewParent.removeView(view);
            }
            logMessage("synchronouslyRemoveUIView  removeView:" + view.getId());
            manager.dropView(view.getId());
        }
    }

    /**
     * 深度遍历子view, 查找hook的view
     */
    public final boolean hitTestClick(ViewGroup parent, float fx, float fy) {
        // fx and fy are in parent's coordinates. isPointInChild writes child-local coordinates
        // into point for the recursive call.
        if (PatchProxy.isSupport(NsrManager.class)) {
            Object result = PatchProxy.applyThreeRefs(parent, fx, fy, this, NsrManager.class, "11");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
        }

        if (parent == null) {
            return false;
        }
        boolean hitTest = false;
        // The loop does not stop at the first hit, so every child ViewGroup containing the point
        // is searched and may fire its own hook. Leaf views that are not ViewGroups are never
        // tested.
        for (int i = 0; i < parent.getChildCount(); i += 1) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                PointF point = new PointF();
                if (ViewHitTestHelper.isPointInChild(fx, fy, parent, child, point)
                        && hitTestClick((ViewGroup) child, point.x, point.y)) {
                    hitTest = true;
                }
            }
        }

        // 子view未命中时检查自身
        if (!hitTest && parent instanceof NsrHookView && isRunning()) {
            NsrHookView hookView = (NsrHookView) parent;
            if (hookView.hookEnabled) {
                // trigger hook
                com.facebook.react.ReactRootView rootView = reactInstance;
                if (!PatchProxy.applyVoidOneRefs(rootView, hookView, NsrHookView.class, "1")) {
                    try {
                        // The handler comes from the root view's manager, so a hook inside any
                        // root reaches that root's clickHandler.
                        ActionHandler handler = rootView.getNsrManager().clickHandler;
                        ReadableMap clickAction = hookView.clickAction;
                        // A clickAction with a handler takes priority. Its params map is turned
                        // into JSON and passed as a string, or null when there are no params.
                        // Otherwise a non-null url is opened with its params and options.
                        if (clickAction != null && handler != null) {
                            String nameSpace = clickAction.getString("nameSpace");
                            String method = hookView.clickAction.getString("method");
                            ReadableMap params = hookView.clickAction.getMap("params");
                            HashMap<String, Object> paramsMap;
                            if (params == null) {
                                paramsMap = null;
                            } else {
                                paramsMap = params.toHashMap();
                            }
                            JSONObject paramsJson;
                            if (paramsMap != null) {
                                paramsJson = hookView.toJson(paramsMap);
                            } else {
                                paramsJson = null;
                            }
                            RnLog.log("KdsNsr", "click params:" + paramsMap);
                            // Casting the view's context to NsrReactContext assumes the view was
                            // created with nsrEnv, as createView does. The activity is preferred,
                            // and the context is used while no activity is attached.
                            Context currentActivity = ((NsrReactContext) hookView.getContext()).getCurrentActivity();
                            handler.handle(currentActivity == null ? hookView.getContext() : currentActivity, nameSpace,
                                    method, paramsJson != null ? paramsJson.toString() : null);
                            rootView.getNsrManager().recordHookClick();
                        } else if (hookView.url != null) {
                            rootView.openUrl(hookView.getContext(), hookView.url, hookView.urlParams, hookView.urlOptions);
                            rootView.getNsrManager().recordHookClick();
                            RnLog.log("KdsNsr", "click onNsrLoadUrl! mUrl:" + hookView.url);
                        }
                    } catch (Exception e) {
                        // Any exception from the action goes to onNsrError, which does nothing
                        // unless a subclass overrides it.
                        rootView.getNsrManager().onNsrError("hookClick Exception:", e);
                    }
                }
                // Returns true when this parent itself is the enabled hook view. A hit found
                // deeper is also reported as true at this level.
                return true;
            }
        }
        return hitTest;
    }

    public void manageChildren(int containerReactTag, int[] indicesToRemove,
                               TagIndexPair[] viewsToAdd) {
        if (PatchProxy.applyVoidIntObjectObject(NsrManager.class, "23", this, containerReactTag, indicesToRemove,
                viewsToAdd)) {
            return;
        }
        // Only works on containers still held in the local maps; a tag already moved by
        // syncNsrViews, or one without a manager, returns without change.
        View view = viewsByTag.get(containerReactTag);

        if (view == null) return;

        ViewGroup container = (ViewGroup) view;
        ViewGroupManager manager = (ViewGroupManager) managersByTag.get(containerReactTag);

        if (manager == null)
            return;

        // Removals run from the last entry to the first, and numChildren is lowered to each
        // removed index, so indicesToRemove must be ascending. For 5 children and [1, 3], 3 is
        // removed, then 1 is checked against 3 and removed. Given [3, 1], 1 is removed first, then
        // 3 ≥ 1 throws.
        int numChildren = manager.getChildCount(container);
        if (indicesToRemove != null) {
            for (int j = indicesToRemove.length - 1; j >= 0; j--) {
                int indexToRemove = indicesToRemove[j];
                if (indexToRemove >= numChildren) {
                    throw new IllegalViewOperationException(
                            "Trying to remove an out of order view index:" + indexToRemove + " view tag: " + containerReactTag
                    );
                }
                if (FeatureFlags.nsrVerboseLog) {
                    RnLog.log(
                            "KdsNsr",
                            "manageChildren remove from parent:" + containerReactTag + " childTag:" + container.getChildAt(indexToRemove).getId() + " index:" + indexToRemove);
                }
                manager.removeViewAt(container, indexToRemove);
                numChildren = indexToRemove;
            }
        }

        if (viewsToAdd != null) {
            // Additions run in array order at each pair's index. Tags absent from viewsByTag are
            // skipped without any error.
            for (int i = 0; i < viewsToAdd.length; ++i) {
                TagIndexPair viewToAdd = viewsToAdd[i];
                int index = viewToAdd.index;
                View viewToManage = viewsByTag.get(viewToAdd.tag);
                if (viewToManage != null) {
                    if (FeatureFlags.nsrVerboseLog) {
                        RnLog.log(
                                "KdsNsr",
                                "manageChildren parent:" + containerReactTag + " child:" + viewToAdd.tag + " index:" + index);
                    }
                    manager.addView(container, viewToManage, index);
                }
            }
        }
    }

    public void setNsrInfo(String bundleId, String componentName, int versionCode, String bundlePath) {
        if (PatchProxy.isSupport(NsrManager.class)
                && PatchProxy.applyVoidFourRefs(bundleId, componentName, versionCode, bundlePath, this, NsrManager.class, "6")) {
            return;
        }
        // The identifiers are copied into hookStats as well, so profiles sent later by
        // flushNsrInfo or startNsr carry them. bundlePath is only logged.
        this.bundleId = bundleId;
        this.componentName = componentName;
        this.versionCode = versionCode;
        hookStats.mBundleID = bundleId;
        hookStats.mComponentName = componentName;
        hookStats.mVersionCode = versionCode;
        logMessage("setNsrInfo bundleId:" + bundleId + " componentName:" + componentName + " versionCode:" + versionCode + " bundlePath:" + bundlePath);
    }

    /**
     * Default allows the cancel profile in startNsr; subclasses may override it to block.
     */
    public boolean canStartNsr() {
        return true;
    }

    public View createView(int tag, String className, ReactProps props, ReactProps syncProps) {
        if (PatchProxy.isSupport(NsrManager.class)) {
            Object result = PatchProxy.applyFourRefs(tag, className, props, syncProps, this, NsrManager.class, "20");
            if (result != PatchProxyResult.class) {
                return (View) result;
            }
        }
        // Throws when called off the UI thread. A missing root view or an unknown class name
        // returns null before anything is registered.
        UiThreadUtil.assertOnUiThread();
        if (reactInstance == null) {
            return null;
        }
        ViewManager manager = getStateHolder().getViewManager(className);
        TraceMessage.beginSection(0L, "NsrManager_createView").intArg("tag", tag).stringArg("className", className).flush();
        if (manager == null) {
            logMessage("KdsNsr Trying to get ViewManager with tag:" + tag + " className:" + className + ", but its Manager is null!");
            return null;
        }
        View createdView = manager.createView(nsrEnv, null, null, null);
        NsrReactContext env = this.nsrEnv;
        // 为新tag准备待执行任务集合
        if (!PatchProxy.applyVoidInt(NsrReactContext.class, "3", env, tag) && env.tagTasks.get(tag) == null) {
            HashSet<PendingEventTask> tasks = new HashSet<>();
            env.tagTasks.put(tag, tasks);
        }

        KdsTrace.endSection(0L, "NsrManager_createView");
        // The view is registered in both maps and given the tag as its id before its properties
        // are set. findViewByTag and hitTestClick rely on id equal to tag.
        viewsByTag.put(tag, createdView);
        managersByTag.put(tag, manager);
        createdView.setId(tag);

        TraceMessage.beginSection(0L, "NsrManager_updateProperties").intArg("tag", tag).stringArg("className", className).flush();
        // props are applied between updateViewFromNativeStart and updateViewFromNativeEnd;
        // syncProps are applied after, without that wrapping. Either may be null.
        if (props != null) {
            manager.updateViewFromNativeStart(createdView);
            manager.updateProperties(createdView, props);
            manager.updateViewFromNativeEnd(createdView);
        }
        if (syncProps != null) {
            manager.updateProperties(createdView, syncProps);
        }
        // Every view made here is finally marked with the CREATE component state.
        manager.updateNsrViewState(createdView, NsrComponentState.CREATE);
        KdsTrace.endSection(0L, "NsrManager_updateProperties");
        return createdView;
    }

    /**
     * Creates a new subtree directly in the hierarchy manager, parents before children. It queues
     * one layout entry per placed node into updateStack, which the caller applies.
     */
    public final void createViewRecursive(NodeWrapper parentNode,
                                          NodeWrapper currentNode,
                                          NativeViewHierarchyManager manager,
                                          ArrayList<NsrPendingViewUpdate> updateStack) {
        if (PatchProxy.applyVoidFourRefs(parentNode, currentNode, manager, updateStack, this, NsrManager.class, "35")) {
            return;
        }
        if (reactInstance == null) {
            return;
        }
        int tag = currentNode.getShadowNode().getReactTag();
        ShadowNode shadowNode = currentNode.getShadowNode();
        if (FeatureFlags.nsrVerboseLog) {
            RnLog.log(
                    logTag,
                    "createViewRecursive tag:" + tag + " class:" + shadowNode.getViewClass()
                            + " props:" + shadowNode.getStylesMap());
        }
        JavaOnlyArray children = new JavaOnlyArray();
        // Any view already holding this tag is detached and dropped first, so manager.createView
        // does not meet an existing tag.
        View view = manager.findView(tag);
        if (view != null) {
            removeViewFromParent(view, manager);
        }
        // 在UI线程同步创建view
        if (!PatchProxy.applyVoidTwoRefs(shadowNode, manager, this, NsrManager.class, "36") && !shadowNode.isVirtual()) {
            if (FeatureFlags.nsrLayoutLog.get().booleanValue()) {
                logMessage("syncCreateViewOnUIThread tag:" + shadowNode.getReactTag());
            }
            manager.createView(shadowNode.getThemedContext(), shadowNode.getReactTag(), shadowNode.getViewClass(),
                    shadowNode.getStylesMap(), true);
            if (shadowNode.getSyncUpdateStylesMap() != null) {
                JavaOnlyMap syncStyles = new JavaOnlyMap(shadowNode.getSyncUpdateStylesMap());
                ReactProps syncProps = new ReactProps(syncStyles);
                manager.updateProperties(shadowNode.getReactTag(), syncProps);
            }
        }
        int parentTag = parentNode != null ? parentNode.getShadowNode().getReactTag() : 0;
        // An NSR shadow node is laid out under the root view's tag, and any other node under its
        // parent's tag. A root call with no parentNode gives 0, and that node gets neither a
        // queued layout nor the self-layout step.
        int insertTag = shadowNode.isNsrShadowNode() ? reactInstance.getRootViewTag() : parentTag;
        if (insertTag != 0) {
            // The parent's entry is queued before its children's. Applying the list in reverse, as
            // updateViewRecursive does, lays out children before their parents.
            updateStack.add(new NsrPendingViewUpdate(insertTag, shadowNode.getReactTag(),
                    shadowNode.getScreenXToUI(),
                    shadowNode.getScreenYToUI(),
                    shadowNode.getScreenWidth(),
                    shadowNode.getScreenHeight(),
                    manager));
        }
        // Virtual native children are only logged. Non-virtual ones are created recursively before
        // setChildren runs, so each child view exists when it is attached.
        for (int i = 0; i < currentNode.getNativeChildCount(); i++) {
            NodeWrapper childNodeWrapper = currentNode.getNativeChildAt(i);
            if (childNodeWrapper.getShadowNode().isVirtual()) {
                RnLog.log(
                        logTag,
                        "createViewRecursive isVirtual 1 tag:" + childNodeWrapper.getShadowNode().getReactTag()
                                + " class:" + childNodeWrapper.getShadowNode().getViewClass());
            } else {
                createViewRecursive(currentNode, childNodeWrapper, manager, updateStack);
                children.pushInt(childNodeWrapper.getShadowNode().getReactTag());
            }
        }
        // A virtual node still had its children created above but does not attach them, since it
        // has no view of its own.
        if (shadowNode.isVirtual()) {
            RnLog.log(
                    logTag,
                    "createViewRecursive isVirtual 2 tag:" + shadowNode.getReactTag() + " class:" + shadowNode.getViewClass());
            return;
        }
        if (children.size() != 0) {
            if (FeatureFlags.nsrVerboseLog) {
                RnLog.log(
                        logTag,
                        "createViewRecursive setChildren tag:" + tag + " "
                                + Arrays.toString(children.toArrayList().toArray()));
            }
            ReadableArray childTags = children;
            if (!PatchProxy.applyVoidIntObjectObject(NsrManager.class, "37", this, tag, childTags, manager)
                    && childTags.size() != 0) {
                manager.setChildren(tag, childTags);
            }
        }
        if (insertTag == 0) {
            return;
        }
        // Nodes flagged for self-layout get their layout info pushed to the view and manager just
        // created.
        if (shadowNode.getSelfLayoutFlag()) {
            if (FeatureFlags.nsrVerboseLog) {
                RnLog.log(
                        logTag,
                        "createViewRecursive SelfLayout tag:" + shadowNode.getReactTag()
                );
            }
            shadowNode.synchronouslyUpdateLayoutInfoForKdsList(manager.resolveViewManager(shadowNode.getReactTag()), manager.findView(shadowNode.getReactTag()));
        }
    }

    /**
     * 递归更新view, 之后倒序执行布局
     */
    public void updateViewRecursive(ThemedReactContext context,
                                    NsrNode fromNode,
                                    NodeWrapper toNode,
                                    NativeViewHierarchyManager manager,
                                    boolean lastNotHookChild) {
        // Handles a null toNode or missing root view by doing nothing.
        if (PatchProxy.isSupport(NsrManager.class)
                && PatchProxy.applyVoid(new Object[]{context, fromNode, toNode, manager,
                Boolean.valueOf(lastNotHookChild)}, this, NsrManager.class, "38")) {
            return;
        }
        if (toNode == null || reactInstance == null) {
            return;
        }
        if (FeatureFlags.nsrVerboseLog) {
            if (fromNode != null) {
                RnLog.log(
                        logTag,
                        "updateViewRecursive " + fromNode.mTag + "(" + fromNode.mClassName + ") =>"
                                + toNode.getShadowNode().getReactTag() + "（" + toNode.getShadowNode().getViewClass() + ")");
            } else {
                RnLog.log(
                        logTag,
                        "updateViewRecursive toNodeWrapper = null "
                                + toNode.getShadowNode().getReactTag() + "（" + toNode.getShadowNode().getViewClass() + ")");
            }
        }
        View view;
        String monitorName = null;
        // Only when there is an old tree is any view already holding the new root tag detached.
        // This frees the tag before reuse retags an old view to it.
        if (fromNode != null) {
            monitorName = fromNode.mMonitorName;
            view = manager.findView(toNode.getShadowNode().getReactTag());
            if (view != null) {
                removeViewFromParent(view, manager);
            }
        }
        ArrayList<NsrPendingViewUpdate> updateStack = new ArrayList<>();
        // The root view serves as the native parent, with no parent wrapper or manager, at index
        // 0.
        updateSingleViewRecursive(
                context,
                reactInstance, manager, null, null,
                fromNode, toNode, 0, lastNotHookChild, monitorName, null, updateStack);
        // Applies queued layouts from last to first. For a stack [root, A, A1] the order is A1,
        // then A, then root, so children are sized before their parents. One requestLayout on the
        // root view follows.
        for (int i = updateStack.size() - 1; i >= 0; i--) {
            NsrPendingViewUpdate op = updateStack.get(i);
            if (!PatchProxy.applyVoid(op, NsrPendingViewUpdate.class, "2")) {
                if (FeatureFlags.nsrLayoutLog.get().booleanValue()) {
                    RnLog.log(
                            "KdsNsr",
                            "LayoutOperation updateLayout  pTag:" + op.parentTag + " tag:" + op.tag
                                    + " (" + op.x + ", " + op.y + ", " + op.width + ", " + op.height);
                }
                op.manager.updateLayout(op.parentTag, op.tag, op.x, op.y, op.width, op.height);
            }
        }
        reactInstance.requestLayout();
    }

    public void updateViewLayout(int parentTag, int tag, int x, int y, int width, int height) {
        if (PatchProxy.isSupport(NsrManager.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(parentTag),
                Integer.valueOf(tag), Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(width),
                Integer.valueOf(height)}, this, NsrManager.class, "24")) {
            return;
        }
        // Only for views still in viewsByTag: the view is measured at exactly width by height,
        // then laid out at (x, y) to (x + width, y + height).
        UiThreadUtil.assertOnUiThread();
        if (FeatureFlags.nsrVerboseLog) {
            RnLog.log(logTag, "updateLayout tag:" + tag + " parentTag:" + parentTag + " width:" + width + " height:" + height);
        }
        View view = viewsByTag.get(tag);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        ViewParent parent = view.getParent();
        // Only parents that implement LayoutRequestParent are asked to lay out again after the
        // measure.
        if (parent instanceof LayoutRequestParent) {
            parent.requestLayout();
        }
        // 根view的tag个位为1
        if (parentTag % 10 != 1) {
            ViewManager parentManager = managersByTag.get(parentTag);
            if (!(parentManager instanceof CustomLayoutHost)) {
                throw new IllegalViewOperationException(new StringBuilder()
                        .append("KdsNsr Trying to use view with tag ").append(parentTag).append(" manager is null?:")
                        .append(parentManager == null)
                        .append(" as a parent, but its Manager doesn't implement IViewManagerWithChildren").toString());
            }
            if (!((CustomLayoutHost) parentManager).needsCustomLayoutForChildren()) {
                view.layout(x, y, width + x, height + y);
            }
        } else {
            view.layout(x, y, width + x, height + y);
        }
    }

    public final void updateSingleViewRecursive(ThemedReactContext context,
                                                ViewGroup rootNative,
                                                NativeViewHierarchyManager manager,
                                                NodeWrapper toParent, NsrNode fromParent,
                                                NsrNode fromNode, @NonNull NodeWrapper toNode,
                                                int insertIndex, boolean hookNotClick, String monitorName,
                                                ViewManager parentManager, ArrayList<NsrPendingViewUpdate> updateStack) {
        if (PatchProxy.isSupport(NsrManager.class) && PatchProxy.applyVoid(new Object[]{context, rootNative, manager,
                toParent, fromParent, fromNode, toNode, Integer.valueOf(insertIndex), Boolean.valueOf(hookNotClick),
                monitorName, parentManager, updateStack}, this, NsrManager.class, "41")) {
            return;
        }
        // A missing native parent or a virtual target node ends the walk for this node and its
        // whole subtree.
        if (rootNative == null || toNode.getShadowNode().isVirtual()) {
            return;
        }
        View view;
        ViewManager viewManager;
        boolean canReuse;
        if (fromNode != null) {
            // With hookNotClick set, the old view is looked up in the local maps created by
            // createView; otherwise it comes from the hierarchy manager.
            if (hookNotClick) {
                view = viewsByTag.get(fromNode.mTag);
            } else {
                view = manager.findView(fromNode.mTag);
            }
            if (view != null) {
                if (FeatureFlags.nsrVerboseLog) {
                    RnLog.log(logTag,
                            "reUseUIView (" + fromNode.mTag + " => " + toNode.getShadowNode().getReactTag() + ") name:"
                                    + fromNode.mClassName);
                }
                viewManager = hookNotClick ? managersByTag.get(fromNode.mTag) : manager.resolveViewManager(fromNode.mTag);
            } else {
                viewManager = null;
            }
            // Reuse needs an old view found under the old tag and the same view class name in both
            // trees. Any other case goes to the failure path below.
            canReuse = view != null && toNode.getShadowNode().getViewClass().equals(fromNode.mClassName);
        } else {
            view = null;
            viewManager = null;
            canReuse = false;
        }

        if (canReuse) {
            if (!hookNotClick) {
                if (!(PatchProxy.isSupport(NsrManager.class) && PatchProxy.applyVoid(new Object[]{toParent, fromNode,
                        toNode, manager, monitorName, viewManager, updateStack}, this, NsrManager.class, "43"))
                        && reactInstance != null) {
                    ShadowNode shadowNode = toNode.getShadowNode();
                    int reactTag = shadowNode.getReactTag();
                    // When the tag changes, pending event tasks are rewritten to the new tag and
                    // moved to its key before the hierarchy manager retags the view. A missing
                    // task set is only logged, and the retag still happens.
                    int oldTag = fromNode.mTag;
                    // 复用的view替换为新的tag
                    if (!PatchProxy.applyVoidIntIntObject(NsrManager.class, "45", this, oldTag, reactTag, manager)
                            && oldTag != reactTag) {
                        logMessage("synchronouslyReplaceId  oldId:" + oldTag + "=> newId:" + reactTag);
                        NsrReactContext env = this.nsrEnv;
                        if (!PatchProxy.applyVoidIntInt(NsrReactContext.class, "7", env, oldTag, reactTag)) {
                            Set<PendingEventTask> tasks = env.tagTasks.get(oldTag);
                            if (tasks == null) {
                                RnLog.log("KdsNsr", "updateViewTag :: error newTag:" + reactTag + " id:" + oldTag);
                            } else {
                                for (PendingEventTask task : tasks) {
                                    task.resolveCoalescingKey(oldTag, reactTag);
                                }
                                env.tagTasks.remove(Integer.valueOf(oldTag));
                                env.tagTasks.put(reactTag, tasks);
                            }
                        }
                        manager.retagView(oldTag, reactTag);
                    }
                    View reusedView = manager.findView(reactTag);
                    // The reused view is told its old and new tags, then gets the new styles
                    // through the hierarchy manager on the UI thread.
                    viewManager.updateViewReuseTag(reusedView, fromNode.mTag, reactTag);
                    ReactProps stylesMap = shadowNode.getStylesMap();
                    if (!PatchProxy.applyVoidIntObjectObject(NsrManager.class, "44", this, reactTag, stylesMap, manager)) {
                        UiThreadUtil.assertOnUiThread();
                        manager.updateProperties(reactTag, stylesMap, true, false);
                    }
                    if (shadowNode.getSelfLayoutFlag()) {
                        if (FeatureFlags.nsrVerboseLog) {
                            RnLog.log(logTag, "updateSingleViewRecursive selfLayout" + fromNode.mTag + "=> newId:" + reactTag);
                        }
                        shadowNode.synchronouslyUpdateLayoutInfoForKdsList(viewManager, reusedView);
                    }
                    // Top-level nodes, where toParent is null, are queued with the root view's id
                    // as parent; other nodes use the parent wrapper's tag.
                    int parentTag = toParent == null ? reactInstance.getId() : toParent.getShadowNode().getReactTag();
                    int screenX = shadowNode.getScreenXToUI();
                    int screenY = shadowNode.getScreenYToUI();
                    int screenWidth = shadowNode.getScreenWidth();
                    int screenHeight = shadowNode.getScreenHeight();
                    if (FeatureFlags.nsrVerboseLog) {
                        StringBuilder builder = new StringBuilder().append("updateSingleViewRecursive ")
                                .append(fromNode.mTag).append("(").append(fromNode.mClassName).append(") => ")
                                .append(reactTag).append("（").append(shadowNode.getViewClass()).append(") view:")
                                .append(reusedView.getClass().getName()).append(" viewManager:")
                                .append(viewManager.getName()).append(" pTag:").append(parentTag).append(" (new x:")
                                .append(screenX).append(" y:").append(screenY).append(" w:")
                                .append(screenWidth).append(" h:").append(screenHeight).append(" ) (old x:")
                                .append(fromNode.mX).append(" y:").append(fromNode.mY).append(" w:").append(fromNode.mWidth)
                                .append(" h:").append(fromNode.mHeight).append(" ) newProps:")
                                .append(shadowNode.getStylesMap() != null ? shadowNode.getStylesMap().toString() : null)
                                .append(" oldProps:");
                        Map<String, Object> oldProps = fromNode.mProps;
                        RnLog.log(logTag, builder.append(oldProps != null ? oldProps.toString() : null).toString());
                    }
                    updateStack.add(new NsrPendingViewUpdate(parentTag, shadowNode.getReactTag(), screenX, screenY,
                            screenWidth, screenHeight, manager));
                }
                // 绑定新的context, 并执行该tag上等待的任务
                if (!PatchProxy.applyVoidThreeRefs(context, manager, toNode, this, NsrManager.class, "39")) {
                    // Binds the reused view to the new context through its manager. A view or
                    // manager missing under the new tag is only logged.
                    int reactTag = toNode.getShadowNode().getReactTag();
                    if (!PatchProxy.applyVoidObjectInt(NativeViewHierarchyManager.class, "14", manager, context,
                            reactTag)) {
                        View boundView = manager.tagsToViews.get(reactTag);
                        ViewManager boundManager = manager.tagsToViewManagers.get(reactTag);
                        if (boundView != null && boundManager != null) {
                            boundManager.bindForNsrView(context, boundView, manager.jsResponderHandler);
                        } else {
                            RnLog.log("KdsNsr", "bindForNsrView error");
                        }
                    }
                    NsrReactContext env = this.nsrEnv;
                    int boundTag = toNode.getShadowNode().getReactTag();
                    if (!PatchProxy.applyVoidObjectInt(NsrReactContext.class, "4", env, context, boundTag)) {
                        // The first context bound is kept on nsrEnv and not replaced later. Tasks
                        // queued for the tag run only when a context is given, and the set is then
                        // emptied so they do not run twice.
                        if (env.reactContext == null) {
                            env.reactContext = context;
                        }
                        Set<PendingEventTask> tasks = env.tagTasks.get(boundTag);
                        if (context != null && tasks != null) {
                            for (PendingEventTask task : tasks) {
                                task.run();
                            }
                            tasks.clear();
                        }
                    }
                }
            } else {
                if (FeatureFlags.nsrVerboseLog) {
                    RnLog.log(logTag,
                            "reUseUIView partBind (" + fromNode.mTag + " => " + toNode.getShadowNode().getReactTag() + ") name:"
                                    + fromNode.mClassName);
                }
                // The hook path neither retags, updates props nor queues layout. It records the
                // old-to-new tag mapping and runs the old tag's pending tasks with their keys
                // resolved to the new tag.
                NsrReactContext env = this.nsrEnv;
                int oldTag = fromNode.mTag;
                int reactTag = toNode.getShadowNode().getReactTag();
                if (!PatchProxy.applyVoidObjectIntInt(NsrReactContext.class, "6", env, context, oldTag, reactTag)) {
                    env.tagMapping.put(oldTag, reactTag);
                    if (env.reactContext == null) {
                        env.reactContext = context;
                    }
                    Set<PendingEventTask> tasks = env.tagTasks.get(oldTag);
                    if (context != null && tasks != null) {
                        for (PendingEventTask task : tasks) {
                            task.resolveCoalescingKey(oldTag, reactTag);
                            task.run();
                        }
                        tasks.clear();
                    }
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewManager instanceof ViewGroupManager && !hookNotClick) {
                    ViewGroupManager groupManager = (ViewGroupManager) viewManager;
                    // Extra children past the new native child count are removed one at a time
                    // from the end. For 5 children and 3 new ones, indices 4 and then 3 go. This
                    // is skipped on the hook path.
                    int childCount = groupManager.getChildCount(viewGroup);
                    // 移除多余的子view
                    if (toNode.getNativeChildCount() < childCount) {
                        int[] indices = new int[1];
                        for (int j = childCount - 1; j >= toNode.getNativeChildCount(); j--) {
                            logMessage("reUseUIView reUse success remove Redundant node! index:" + j);
                            indices[0] = j;
                            int[] tags = {groupManager.getChildAt(viewGroup, j).getId()};
                            manager.manageChildren(viewGroup.getId(), indices, null, tags, indices);
                        }
                    }
                }
                String childMonitorName = monitorName;
                for (int i = 0; i < toNode.getNativeChildCount(); i++) {
                    ShadowNode childShadowNode = toNode.getNativeChildAt(i).getShadowNode();
                    if (childShadowNode != null && !childShadowNode.isVirtual()) {
                        NsrNode childFromNode;
                        // fromNode is non-null here because reuse requires it. Old and new
                        // children are paired by index, so a new child past the old list gets null
                        // and goes to the failure path.
                        if (fromNode.getChildCount() > i) {
                            childFromNode = fromNode.getChildAt(i);
                        } else {
                            childFromNode = null;
                        }
                        String childName;
                        // A child uses its own monitor name when set, or else the last name used
                        // at this level. For old children named "a", none, "b", the names passed
                        // are "a", "a", "b".
                        if (childFromNode == null || (childName = childFromNode.mMonitorName) == null) {
                            childName = childMonitorName;
                        }
                        updateSingleViewRecursive(context, viewGroup, manager, toNode, fromNode, childFromNode,
                                toNode.getNativeChildAt(i), i, hookNotClick, childName, viewManager, updateStack);
                        childMonitorName = childName;
                    }
                }
            }
            return;
        }
        // On the hook path a failed match changes nothing and leaves the subtree as it is.
        if (hookNotClick) {
            return;
        }
        // The passed parent manager is used when it is a ViewGroupManager; otherwise the manager
        // is resolved from the native parent's id.
        ViewGroupManager parentGroupManager = (ViewGroupManager) (!(parentManager instanceof ViewGroupManager)
                ? manager.resolveViewManager(rootNative.getId()) : parentManager);
        int childCount = parentGroupManager.getChildCount(rootNative);
        int[] indices = new int[1];
        ShadowNode shadowNode = toNode.getShadowNode();
        logMessage(new StringBuilder().append("reUseUIView failed fromTag:").append(shadowNode.getReactTag()).append(" fromName:")
                .append(shadowNode.getViewClass()).append(" fromParent:")
                .append(toParent != null ? toParent.getShadowNode().getReactTag() : 0)
                .append(" toTag:").append(fromNode != null ? fromNode.mTag : 0).append(" toName:")
                .append(fromNode != null ? fromNode.mClassName : "null").append(" toParent:")
                .append(fromParent != null ? fromParent.mClassName : "null").append(" nativeChildCount:")
                .append(toNode.getNativeChildCount())
                .append(" parentChildCount:").append(rootNative.getChildCount()).append(" childViewCount:")
                .append(childCount).append(" index:").append(insertIndex).toString());
        // 复用失败, 移除该位置及之后的子view
        for (int j = childCount - 1; j >= insertIndex; j--) {
            logMessage("reUseUIView reUse failure removeTag = " + rootNative.getChildAt(j).getId() + " index:" + j);
            indices[0] = j;
            int[] tags = {parentGroupManager.getChildAt(rootNative, j).getId()};
            manager.manageChildren(rootNative.getId(), indices, null, tags, indices);
        }
        // 重新创建view并插入
        if (!PatchProxy.isSupport(NsrManager.class) || !PatchProxy.applyVoid(new Object[]{rootNative, toParent, toNode,
                Integer.valueOf(insertIndex), manager, updateStack}, this, NsrManager.class, "42")) {
            ShadowNode node = toNode.getShadowNode();
            int reactTag = node.getReactTag();
            logMessage("dealReUseFailure fromNode = " + reactTag + " parent:" + rootNative.getId() + " index:" + insertIndex);
            // A leftover view with the new tag is dropped before the subtree is rebuilt under that
            // tag.
            View oldView = manager.findView(reactTag);
            if (oldView != null) {
                removeViewFromParent(oldView, manager);
            }
            createViewRecursive(toParent, toNode, manager, updateStack);
            View newView = manager.findView(reactTag);
            if (newView == null) {
                logMessage("dealReUseFailure createViewRecursive failed!");
            } else {
                Object result = PatchProxy.applyOneRefs(rootNative, this, NsrManager.class, "40");
                // A parent that is a ManagedParentView or ManagedParentLayout gets the new view
                // through manager.manageChildren. Any other parent gets it by a direct addView.
                if (result != PatchProxyResult.class ? ((Boolean) result).booleanValue()
                        : rootNative.getParent() != null
                        && (rootNative.getParent() instanceof ManagedParentView
                        || rootNative.getParent() instanceof ManagedParentLayout)) {
                    TagIndexPair[] viewsToAdd = {new TagIndexPair(reactTag, insertIndex)};
                    manager.manageChildren(rootNative.getId(), null, viewsToAdd, null, null);
                } else {
                    // The log records the node's class and props when the insert index is past the
                    // current child count.
                    if (rootNative.getChildCount() < insertIndex) {
                        RnLog.log("KdsNsr",
                                new StringBuilder().append("dealReUseFailure exception: name:")
                                        .append(node.getViewClass()).append(" props:")
                                        .append(node.getStylesMap() != null ? node.getStylesMap().toString() : null)
                                        .toString());
                    }
                    rootNative.addView(newView, insertIndex);
                }
            }
        }
        // Any failed reuse clears the full-match flag unless the node is marked to be skipped.
        if (!toNode.getShadowNode().isSkipNsrShadowNode()) {
            hookStats.mFullMatch = false;
        }
    }

    /**
     * The hook methods below are empty by default, so these events and errors do nothing unless a
     * subclass overrides them.
     */
    public void onNativeEvent(int tag, String eventName, WritableMap event) {
    }

    public void onNsrData(String key, Object data) {
    }

    public void onNodeEvent(int tag, Object event) {
    }

    public void onNsrPrepare() {
    }

    public void onNsrStop() {
    }

    public void onDestroy() {
    }

    public void onNsrResume() {
    }

    public void onNsrRestore(Bundle data) {
    }

    /**
     * hitTestClick sends click exceptions here; with this default body they are dropped.
     */
    public void onNsrError(String error, Exception exception) {
    }

    public void onSizeChanged(int w, int h) {
    }

    /**
     * Default returns no data for any node.
     */
    public Object getNodeData(NodeWrapper node) {
        return null;
    }
}
