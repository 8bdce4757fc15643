/*
 * Routes each React Native prop update for a LivePlayerView to the matching setter on
 * KSRNLiveViewManager, and reports the prop names and their type strings through getProperties.
 * setProperty casts the manager and view, asks PatchProxy whether to skip, then switches on the
 * prop name. Numbers arrive boxed as Double and booleans as Boolean, and a null value, which is
 * what a removed prop sends, is replaced by a fixed default before the setter is called. String,
 * map and array values are handed through unchanged, null included. getProperties lists exactly
 * the names the switch handles, so the two must be edited together.
 */
package com.kwai.kds.ksliveplayer;

import android.view.View;

import app.liveplayer.LivePlayerView;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ViewManagerPropertyUpdater;
import com.kwai.robust.PatchProxy;

import java.util.Map;

public class KSRNLiveViewManager$$PropsSetter implements ViewManagerPropertyUpdater.ViewManagerSetter {

    @Override
    public void setProperty(ViewManager viewManager, View view, String prop, Object value) {
        // Both casts assume this setter is only paired with KSRNLiveViewManager and its
        // LivePlayerView instances; any other pair throws ClassCastException before anything is
        // applied.
        KSRNLiveViewManager manager = (KSRNLiveViewManager)viewManager;
        LivePlayerView playerView = (LivePlayerView)view;
        // When PatchProxy reports the call as handled it returns true and the whole update is
        // skipped; otherwise the switch below runs. The string "1" identifies this method to
        // PatchProxy, as "2" does getProperties.
        if (PatchProxy.applyVoidFourRefs(manager, playerView, prop, value, this, KSRNLiveViewManager$$PropsSetter.class, "1")) {
            return;
        }
            // A prop name with no case falls to default and is silently ignored, so a new prop
            // needs both a case here and an entry in getProperties.
            switch(prop) {
                case "testID":
                    // Reference-typed props are cast and passed on as they are, so a null value
                    // reaches the setter as null.
                    manager.setTestId(playerView, (String) value);
                    break;
                case "transform":
                    manager.setTransform(playerView, (ReadableArray) value);
                    break;
                case "enableNewASEReport":
                    // Boolean props fall back to false when the value is null; for example,
                    // removing muted on the JS side calls setMuted(view, false).
                    manager.setEnableNewASEReport(playerView, value != null ? ((Boolean)value).booleanValue() : false);
                    break;
                case "muted":
                    manager.setMuted(playerView, value != null ? ((Boolean)value).booleanValue() : false);
                    break;
                case "scaleX":
                    // Scale and opacity default to 1.0 rather than 0 on null, so clearing them
                    // restores an unscaled, opaque view; a Double such as 1.5 is narrowed to 1.5f.
                    manager.setScaleX(playerView, value != null ? ((Double)value).floatValue() : 1.0F);
                    break;
                case "scaleY":
                    manager.setScaleY(playerView, value != null ? ((Double)value).floatValue() : 1.0F);
                    break;
                case "enableGetMoreUrls":
                    manager.setEnableGetMoreUrls(playerView, value != null ? ((Boolean)value).booleanValue() : false);
                    break;
                case "userId":
                    // The userId prop is delivered to setUerId, whose name differs from the
                    // prop's.
                    manager.setUerId(playerView, (String) value);
                    break;
                case "reusable":
                    manager.setReusable(playerView, value != null ? ((Boolean)value).booleanValue() : false);
                    break;
                case "src":
                    manager.setSrc(playerView, (ReadableMap) value);
                    break;
                case "zIndex":
                    // zIndex, elevation, translation and rotation all default to 0.0f when null.
                    manager.setZIndex(playerView, value != null ? ((Double)value).floatValue() : 0.0F);
                    break;
                case "aseConfig":
                    manager.setAseConfig(playerView, (ReadableMap) value);
                    break;
                case "businessParams":
                    manager.setBusinessParams(playerView, (ReadableMap) value);
                    break;
                case "paused":
                    manager.setPaused(playerView, value != null ? ((Boolean)value).booleanValue() : false);
                    break;
                case "elevation":
                    manager.setElevation(playerView, value != null ? ((Double)value).floatValue() : 0.0F);
                    break;
                case "backgroundColor":
                    // Colors come in as a Double and are narrowed with intValue, so -16777216.0
                    // becomes -16777216, while a value outside the int range saturates at
                    // Integer.MIN_VALUE or Integer.MAX_VALUE under Java's conversion rules. Null
                    // gives 0.
                    manager.setBackgroundColor(playerView, value != null ? ((Double)value).intValue() : 0);
                    break;
                case "resizeMode":
                    manager.setResizeMode(playerView, (String) value);
                    break;
                case "checkLiveStatus":
                    manager.setCheckLiveStatus(playerView, value != null ? ((Boolean)value).booleanValue() : false);
                    break;
                case "opacity":
                    manager.setOpacity(playerView, value != null ? ((Double)value).floatValue() : 1.0F);
                    break;
                case "renderToHardwareTextureAndroid":
                    // The prop name carries an Android suffix that the setter's name drops.
                    manager.setRenderToHardwareTexture(playerView, value != null ? ((Boolean)value).booleanValue() : false);
                    break;
                case "translateX":
                    manager.setTranslateX(playerView, value != null ? ((Double)value).floatValue() : 0.0F);
                    break;
                case "translateY":
                    manager.setTranslateY(playerView, value != null ? ((Double)value).floatValue() : 0.0F);
                    break;
                case "disableReportASE":
                    manager.setDisableReportASE(playerView, value != null ? ((Boolean)value).booleanValue() : false);
                    break;
                case "accessibilityValue":
                    manager.setAccessibilityValue(playerView, (ReadableMap) value);
                    break;
                case "accessibilityActions":
                    manager.setAccessibilityActions(playerView, (ReadableArray) value);
                    break;
                case "accessibilityHint":
                    manager.setAccessibilityHint(playerView, (String) value);
                    break;
                case "accessibilityRole":
                    manager.setAccessibilityRole(playerView, (String) value);
                    break;
                case "importantForAccessibility":
                    manager.setImportantForAccessibility(playerView, (String) value);
                    break;
                case "accessibilityLiveRegion":
                    manager.setAccessibilityLiveRegion(playerView, (String) value);
                    break;
                case "accessibilityState":
                    // accessibilityState is routed to setViewState, not to a setter named after
                    // the prop.
                    manager.setViewState(playerView, (ReadableMap) value);
                    break;
                case "accessibilityLabel":
                    manager.setAccessibilityLabel(playerView, (String) value);
                    break;
                case "rotation":
                    manager.setRotation(playerView, value != null ? ((Double)value).floatValue() : 0.0F);
                    break;
                case "nativeID":
                    manager.setNativeId(playerView, (String) value);
                    break;
                default:
                    break;
            }
    }

    @Override
    public void getProperties(Map props) {
        // This is the same PatchProxy check as in setProperty; when PatchProxy handles the call,
        // the map is left unfilled.
        if (PatchProxy.applyVoidOneRefs(props, this, KSRNLiveViewManager$$PropsSetter.class, "2")) {
            return;
        }

            // Each key maps a prop name to the type string the property updater reports.
            // backgroundColor is declared as Color even though setProperty reads it as a Double.
            props.put("translateX", "number");
            props.put("translateY", "number");
            props.put("opacity", "number");
            props.put("aseConfig", "Map");
            props.put("businessParams", "Map");
            props.put("testID", "String");
            props.put("src", "Map");
            props.put("userId", "String");
            props.put("importantForAccessibility", "String");
            props.put("enableNewASEReport", "boolean");
            props.put("reusable", "boolean");
            props.put("accessibilityValue", "Map");
            props.put("elevation", "number");
            props.put("renderToHardwareTextureAndroid", "boolean");
            props.put("checkLiveStatus", "boolean");
            props.put("backgroundColor", "Color");
            props.put("scaleX", "number");
            props.put("scaleY", "number");
            props.put("paused", "boolean");
            props.put("rotation", "number");
            props.put("nativeID", "String");
            props.put("accessibilityHint", "String");
            props.put("resizeMode", "String");
            props.put("accessibilityLiveRegion", "String");
            props.put("transform", "Array");
            props.put("enableGetMoreUrls", "boolean");
            props.put("accessibilityLabel", "String");
            props.put("accessibilityRole", "String");
            props.put("accessibilityState", "Map");
            props.put("accessibilityActions", "Array");
            props.put("muted", "boolean");
            props.put("disableReportASE", "boolean");
            props.put("zIndex", "number");

    }
}
