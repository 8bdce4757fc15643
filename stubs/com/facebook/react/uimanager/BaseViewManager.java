// Stand-in for React Native's BaseViewManager (react-android is not served): the props that every
// native view of a React page takes (look, transform, accessibility, ids), applied to the view.
package com.facebook.react.uimanager;

import android.util.TypedValue;
import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseViewManager<T extends View, C> extends ViewManager<T, C> {

    /** The props Android views have no field for (ids, roles, states), kept per view. */
    private static final WeakHashMap<View, Map<String, Object>> EXTRA_PROPS = new WeakHashMap<>();

    /**
     * Props are kept in a weak map rather than, as in React Native, as view tags, so view.getTag
     * sees none of them.
     */
    private static void putExtra(View view, String name, Object value) {
        Map<String, Object> props = EXTRA_PROPS.get(view);
        if (props == null) {
            props = new HashMap<>();
            EXTRA_PROPS.put(view, props);
        }
        props.put(name, value);
    }

    private static float toPixel(View view, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }

    /**
     * Only records the id, while React Native also tells ReactFindViewUtil that the view was
     * rendered.
     */
    public void setNativeId(T view, String nativeId) {
        putExtra(view, "nativeID", nativeId);
    }

    /**
     * React Native also sets the id as the view's plain tag; here view.getTag stays unchanged.
     */
    public void setTestId(T view, String testId) {
        putExtra(view, "testID", testId);
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "opacity", defaultFloat = 1f)
    public void setOpacity(T view, float opacity) {
        view.setAlpha(opacity);
    }

    public void setBackgroundColor(T view, int backgroundColor) {
        view.setBackgroundColor(backgroundColor);
    }

    public void setElevation(T view, float elevation) {
        view.setElevation(toPixel(view, elevation));
    }

    public void setRenderToHardwareTexture(T view, boolean useHWTexture) {
        view.setLayerType(useHWTexture ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE, null);
    }

    public void setRotation(T view, float rotation) {
        view.setRotation(rotation);
    }

    public void setScaleX(T view, float scaleX) {
        view.setScaleX(scaleX);
    }

    public void setScaleY(T view, float scaleY) {
        view.setScaleY(scaleY);
    }

    public void setTranslateX(T view, float translateX) {
        view.setTranslationX(toPixel(view, translateX));
    }

    public void setTranslateY(T view, float translateY) {
        view.setTranslationY(toPixel(view, translateY));
    }

    /**
     * React Native then asks a z-indexed parent to update its drawing order; this stub does not.
     */
    public void setZIndex(T view, float zIndex) {
        ViewGroupManager.setViewZIndex(view, Math.round(zIndex));
    }

    /**
     * Applies a JS transform list, e.g. [{translateX: 10}, {rotate: "45deg"}, {scale: 2}]; null
     * resets the view's translation, rotation and scale.
     */
    @SuppressWarnings("unchecked")
    public void setTransform(T view, ReadableArray matrix) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        if (matrix == null) {
            return;
        }
        // Later keys overwrite earlier ones: [{translateX: 10}, {translateX: 5}] ends at 5dp,
        // while React Native composes the list into one matrix (15dp). Skew, perspective and
        // rotateX/Y are skipped here.
        for (Object item : matrix.toArrayList()) {
            Map<String, Object> transform = item instanceof ReadableMap ? ((ReadableMap) item).toHashMap() : (Map<String, Object>) item;
            for (Map.Entry<String, Object> entry : transform.entrySet()) {
                Object value = entry.getValue();
                switch (entry.getKey()) {
                    case "translateX":
                        view.setTranslationX(toPixel(view, ((Number) value).floatValue()));
                        break;
                    case "translateY":
                        view.setTranslationY(toPixel(view, ((Number) value).floatValue()));
                        break;
                    case "scale":
                        view.setScaleX(((Number) value).floatValue());
                        view.setScaleY(((Number) value).floatValue());
                        break;
                    case "scaleX":
                        view.setScaleX(((Number) value).floatValue());
                        break;
                    case "scaleY":
                        view.setScaleY(((Number) value).floatValue());
                        break;
                    case "rotate":
                    case "rotateZ":
                        view.setRotation(toDegrees(value));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private static float toDegrees(Object angle) {
        // A bare number or unitless string counts as degrees here, while React Native reads it as
        // radians.
        if (angle instanceof Number) {
            return ((Number) angle).floatValue();
        }
        String text = String.valueOf(angle).trim();
        if (text.endsWith("rad")) {
            return (float) Math.toDegrees(Double.parseDouble(text.substring(0, text.length() - 3)));
        }
        return Float.parseFloat(text.endsWith("deg") ? text.substring(0, text.length() - 3) : text);
    }

    public void setAccessibilityLabel(T view, String accessibilityLabel) {
        view.setContentDescription(accessibilityLabel);
    }

    public void setAccessibilityHint(T view, String accessibilityHint) {
        putExtra(view, "accessibilityHint", accessibilityHint);
    }

    public void setAccessibilityRole(T view, String accessibilityRole) {
        putExtra(view, "accessibilityRole", accessibilityRole);
    }

    public void setViewState(T view, ReadableMap accessibilityState) {
        putExtra(view, "accessibilityState", accessibilityState);
        if (accessibilityState != null && accessibilityState.hasKey("selected")) {
            view.setSelected(accessibilityState.getBoolean("selected"));
        }
        if (accessibilityState != null && accessibilityState.hasKey("disabled")) {
            view.setEnabled(!accessibilityState.getBoolean("disabled"));
        }
    }

    public void setAccessibilityValue(T view, ReadableMap accessibilityValue) {
        putExtra(view, "accessibilityValue", accessibilityValue);
    }

    public void setAccessibilityActions(T view, ReadableArray accessibilityActions) {
        putExtra(view, "accessibilityActions", accessibilityActions);
    }

    /** "none", "polite" or "assertive". */
    public void setAccessibilityLiveRegion(T view, String liveRegion) {
        int mode = View.ACCESSIBILITY_LIVE_REGION_NONE;
        if ("polite".equals(liveRegion)) {
            mode = View.ACCESSIBILITY_LIVE_REGION_POLITE;
        } else if ("assertive".equals(liveRegion)) {
            mode = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE;
        }
        view.setAccessibilityLiveRegion(mode);
    }

    /** "auto", "yes", "no" or "no-hide-descendants". */
    public void setImportantForAccessibility(T view, String importantForAccessibility) {
        int mode = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO;
        if ("yes".equals(importantForAccessibility)) {
            mode = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        } else if ("no".equals(importantForAccessibility)) {
            mode = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        } else if ("no-hide-descendants".equals(importantForAccessibility)) {
            mode = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
        }
        view.setImportantForAccessibility(mode);
    }
}
