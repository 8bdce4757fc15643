/*
 * Routes NodeViewAdapter callbacks to the NsrTemplateView that the NsrBridge currently holds.
 * createView, updateView, attachChild and addChildren forward to that view's uiImplementation,
 * onStart dispatches pending updates and starts NSR, and onStop flushes timing info. Each of these
 * six callbacks looks the UI manager up again on every call and does nothing when it is null.
 * Incoming props are first normalised by convertProps, which turns numbers into Double and hex
 * color strings into color ints, then rewritten by nsrOptions.transform for the bundle and view
 * name. The constructor fills a name-keyed ViewManager map, which getViewManager reads on the UI
 * thread.
 */
package app.nsr2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.nsr.NodeViewAdapter;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.nsr.NsrBridge;
import com.facebook.react.views.nsr.uimanager.NsrTemplateView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.ReactLog;

import nsrpackages.NsrPackage;

import nsr.NsrReactContext;

import viewmanager.BaseViewManagerPackage;

public class NsrUIManagerImpl extends NodeViewAdapter {
    /**
     * Read on every callback rather than cached, so each call acts on whatever getUiManager
     * returns at that moment, including null.
     */
    public NsrBridge nsrContext;
    /**
     * Keyed by ViewManager.getName(); when two managers share a name, the one stored later wins,
     * so a package's manager replaces a base one.
     */
    public Map<String, ViewManager> viewManagers;

    /**
     * Errors are passed to onNsrError and onCreateViewError on the UI manager instead of
     * propagating.
     */
    @Override
    public void onStart() {
        // Proxy key "8" replaces the whole method; key "17" on NsrTemplateView replaces only the
        // dispatch-and-start block.
        if (PatchProxy.applyVoid(this, NsrUIManagerImpl.class, "8")) {
            return;
        }
        if (this.nsrContext.getUiManager() != null) {
            NsrTemplateView uiManager = this.nsrContext.getUiManager();
            if (!PatchProxy.applyVoid(uiManager, NsrTemplateView.class, "17")) {
                try {
                    // autoLayoutEnabled is set only after both dispatchViewUpdates and startNsr
                    // return; a throw from either leaves it as it was.
                    uiManager.uiImplementation.dispatchViewUpdates(-1);
                    uiManager.startNsr();
                    uiManager.autoLayoutEnabled = true;
                } catch (Exception e) {
                    // The same exception goes to both handlers, first with the "onBatchComplete
                    // error!" label.
                    uiManager.onNsrError("onBatchComplete error!", e);
                    uiManager.onCreateViewError(e);
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.applyVoid(this, NsrUIManagerImpl.class, "9")) {
            return;
        }
        // Unlike the other callbacks, nothing here is wrapped in try/catch, so an exception from
        // flushNsrInfo reaches the caller.
        if (this.nsrContext.getUiManager() != null) {
            NsrTemplateView uiManager = this.nsrContext.getUiManager();
            if (!PatchProxy.applyVoid(uiManager, NsrTemplateView.class, "29")) {
                ReactLog.info(uiManager.logTag2, "onFirstScreen bundleId:" + uiManager.bundleId);
                uiManager.hookStats.mNsrEndTimeStamp = System.currentTimeMillis();
                uiManager.flushNsrInfo(false);
            }
        }
    }

    /**
     * Builds a new map rather than editing rawProps, so a null rawProps throws
     * NullPointerException at keySet. Integer, Float and Long become Double; other non-String
     * values, Double included, are copied unchanged.
     */
    public Map<String, Object> convertProps(Map<String, Object> rawProps) {
        Object applyOneRefs = PatchProxy.applyOneRefs(rawProps, this, NsrUIManagerImpl.class, "10");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Map) applyOneRefs;
        }
        HashMap convertedProps = new HashMap();
        for (String propName : rawProps.keySet()) {
            Object propValue = rawProps.get(propName);
            boolean isIntegerValue = propValue instanceof Integer;
            // Short and Byte are not in this chain and are stored as they are.
            if (isIntegerValue) {
                propValue = Double.valueOf(((Integer) propValue).doubleValue());
            } else if (propValue instanceof Float) {
                propValue = Double.valueOf(((Float) propValue).doubleValue());
            } else if (propValue instanceof Long) {
                propValue = Double.valueOf(((Long) propValue).doubleValue());
            } else if (propValue instanceof String) {
                String stringValue = (String) propValue;
                Object applyTwoRefs = PatchProxy.applyTwoRefs(propName, stringValue, this, NsrUIManagerImpl.class, "11");
                boolean isColorProp;
                if (applyTwoRefs != PatchProxyResult.class) {
                    isColorProp = ((Boolean) applyTwoRefs).booleanValue();
                } else {
                    // A String counts as a color only when its key is one of the nine color names
                    // listed and the value starts with "#"; "red", or a "#..." value under
                    // "width", stays a String.
                    isColorProp = !(propName == null || !stringValue.startsWith("#") || (!propName.equals("backgroundColor") && !propName.equals("color") && !propName.equals("borderColor") && !propName.equals("borderLeftColor") && !propName.equals("borderRightColor") && !propName.equals("borderTopColor") && !propName.equals("borderBottomColor") && !propName.equals("borderStartColor") && !propName.equals("borderEndColor")));
                }
                if (isColorProp) {
                    // Color.parseColor yields a signed ARGB int, e.g. "#FF0000" becomes 0xFFFF0000
                    // and is stored as -65536.0; an unparsable value such as "#12" throws
                    // IllegalArgumentException out of this method.
                    propValue = Double.valueOf(Color.parseColor(stringValue));
                }
            }
            convertedProps.put(propName, propValue);
        }
        return convertedProps;
    }

    /**
     * Returns null for a name the constructor did not register; UiThreadUtil.assertOnUiThread
     * fails when this is called off the UI thread.
     */
    public ViewManager getViewManager(String managerName) {
        Object applyOneRefs = PatchProxy.applyOneRefs(managerName, this, NsrUIManagerImpl.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ViewManager) applyOneRefs;
        }
        UiThreadUtil.assertOnUiThread();
        return this.viewManagers.get(managerName);
    }

    /**
     * Base view managers are gathered first, then each package's in list order, and every one is
     * switched into NSR state before it is stored.
     */
    public NsrUIManagerImpl(List<NsrPackage> nsrPackages, NsrBridge nsrBridge) {
        if (PatchProxy.applyVoidTwoRefs(nsrPackages, nsrBridge, this, NsrUIManagerImpl.class, "1")) {
            return;
        }
        this.viewManagers = new HashMap();
        this.nsrContext = nsrBridge;
        NsrReactContext themedContext = nsrBridge.getThemedContext();
        // If the proxy takes over here, nsrContext is set but viewManagers stays empty, so
        // getViewManager returns null for every name.
        if (PatchProxy.applyVoidTwoRefs(nsrPackages, themedContext, this, NsrUIManagerImpl.class, "2")) {
            return;
        }
        // addAll needs the list from BaseViewManagerPackage to be mutable.
        List<ViewManager> createViewManagers = new BaseViewManagerPackage().createViewManagers(themedContext.getReactContext());
        for (NsrPackage nsrPackage : nsrPackages) {
            createViewManagers.addAll(nsrPackage.createViewManagers(themedContext.getReactContext()));
        }
        for (ViewManager viewManager : createViewManagers) {
            viewManager.setNsrState(true);
            this.viewManagers.put(viewManager.getName(), viewManager);
        }
    }

    /**
     * Returns null when the UI manager is absent or creation throws. convertProps runs outside the
     * try, so its exceptions reach the caller. The view is read back from q by tag viewTag after T.g
     * runs.
     */
    @Override
    public View createView(int viewTag, @NonNull String viewName, Map rawProps) {
        Object applyIntObjectObject = PatchProxy.applyIntObjectObject(NsrUIManagerImpl.class, "4", this, viewTag, viewName, rawProps);
        if (applyIntObjectObject != PatchProxyResult.class) {
            return (View) applyIntObjectObject;
        }
        View view = null;
        if (this.nsrContext.getUiManager() != null) {
            NsrTemplateView uiManager = this.nsrContext.getUiManager();
            // Conversion happens before the proxy check, so a proxy receives the converted props,
            // not the raw ones.
            Map<String, Object> props = convertProps(rawProps);
            Object applyResult = PatchProxy.applyIntObjectObject(NsrTemplateView.class, "13", uiManager, viewTag, viewName, props);
            if (applyResult != PatchProxyResult.class) {
                view = (View) applyResult;
            } else {
                try {
                    JavaOnlyMap javaOnlyMap = new JavaOnlyMap(props);
                    // The transformed map, not props itself, is what createView receives; props is
                    // kept only for the error message.
                    JavaOnlyMap resolvedProps = uiManager.nsrOptions.transform(uiManager.bundleId, viewName, javaOnlyMap);
                    uiManager.uiImplementation.createView(viewTag, viewName, uiManager.nodeCount, resolvedProps);
                    view = uiManager.viewsByTag.get(viewTag);
                } catch (Exception e) {
                    uiManager.onNsrError("createView error! tag:" + viewTag + " name:" + viewName + " props:" + props, e);
                    uiManager.onCreateViewError(e);
                }
            }
        }
        return view;
    }

    /**
     * Removes the child at index removeIndex under parent tag parentTag. Only the remove-indices slot of T.q is
     * filled, and failures are logged as "removeChild error!".
     */
    @Override
    public void addChildren(int parentTag, @NonNull String viewName, ViewGroup viewGroup, int removeIndex) {
        if ((PatchProxy.isSupport(NsrUIManagerImpl.class) && PatchProxy.applyVoidFourRefs(Integer.valueOf(parentTag), viewName, viewGroup, Integer.valueOf(removeIndex), this, NsrUIManagerImpl.class, "6")) || this.nsrContext.getUiManager() == null) {
            return;
        }
        NsrTemplateView uiManager = this.nsrContext.getUiManager();
        if (PatchProxy.applyVoidIntInt(NsrTemplateView.class, "15", uiManager, parentTag, removeIndex)) {
            return;
        }
        try {
            // For example, parentTag 10 and removeIndex 2 become manageChildren(10, null, null,
            // null, null, [2]).
            JavaOnlyArray removeIndices = new JavaOnlyArray();
            removeIndices.pushInt(removeIndex);
            uiManager.uiImplementation.manageChildren(parentTag, null, null, null, null, removeIndices);
        } catch (Exception e) {
            uiManager.onNsrError("removeChild error!", e);
            uiManager.onCreateViewError(e);
        }
    }

    /**
     * Props are converted and resolved the same way as in createView, then applied by tag viewTag.
     */
    @Override
    public void updateView(int viewTag, String viewName, View view, Map rawProps) {
        if ((PatchProxy.isSupport(NsrUIManagerImpl.class) && PatchProxy.applyVoidFourRefs(Integer.valueOf(viewTag), viewName, view, rawProps, this, NsrUIManagerImpl.class, "7")) || this.nsrContext.getUiManager() == null) {
            return;
        }
        NsrTemplateView uiManager = this.nsrContext.getUiManager();
        // As in createView, conversion runs before the proxy check and outside the try, so a bad
        // color string throws to the caller.
        Map<String, Object> props = convertProps(rawProps);
        if (PatchProxy.applyVoidIntObjectObject(NsrTemplateView.class, "16", uiManager, viewTag, viewName, props)) {
            return;
        }
        try {
            JavaOnlyMap javaOnlyMap = new JavaOnlyMap(props);
            JavaOnlyMap resolvedProps = uiManager.nsrOptions.transform(uiManager.bundleId, viewName, javaOnlyMap);
            uiManager.uiImplementation.updateView(viewTag, viewName, resolvedProps);
        } catch (Exception e) {
            uiManager.onNsrError("updateView error!", e);
            uiManager.onCreateViewError(e);
        }
    }

    /**
     * Adds child tag childTag at index insertIndex under parent tag parentTag. Each value is wrapped in a one-element
     * array for T.q.
     */
    @Override
    public void attachChild(int parentTag, String viewName, View view, int childTag, View childView, int insertIndex) {
        // Because && short-circuits, the argument array is built only when isSupport is true; a
        // null UI manager then ends the call.
        if ((PatchProxy.isSupport(NsrUIManagerImpl.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(parentTag), viewName, view, Integer.valueOf(childTag), childView, Integer.valueOf(insertIndex)}, this, NsrUIManagerImpl.class, "5")) || this.nsrContext.getUiManager() == null) {
            return;
        }
        NsrTemplateView uiManager = this.nsrContext.getUiManager();
        if (PatchProxy.applyVoidIntIntInt(NsrTemplateView.class, "14", uiManager, parentTag, childTag, insertIndex)) {
            return;
        }
        try {
            // For example, parentTag 10, childTag 12 and insertIndex 0 become manageChildren(10,
            // null, null, [12], [0], null), with no moves or removals.
            JavaOnlyArray addChildTags = new JavaOnlyArray();
            addChildTags.pushInt(childTag);
            JavaOnlyArray addAtIndices = new JavaOnlyArray();
            addAtIndices.pushInt(insertIndex);
            uiManager.uiImplementation.manageChildren(parentTag, null, null, addChildTags, addAtIndices, null);
        } catch (Exception e) {
            uiManager.onNsrError("setChildren error!", e);
            uiManager.onCreateViewError(e);
        }
    }
}
