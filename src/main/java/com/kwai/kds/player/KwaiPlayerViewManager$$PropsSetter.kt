/*
 * Tells React Native which props the KwaiPlayerView component accepts, and applies each incoming
 * value by calling the matching KwaiPlayerViewManager setter directly. getProperties publishes
 * pairs of prop name and type. setProperty receives the raw bridged value for one of those names,
 * casts the manager and view to their concrete player types, converts the value and dispatches on
 * the name. Numbers cross the bridge as Double and are narrowed to Float or Int, or kept as
 * Double, as each setter needs. A null value is replaced by a per-prop default before the call.
 */
package com.kwai.kds.player

import android.view.View
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerPropertyUpdater

class `KwaiPlayerViewManager$$PropsSetter` : ViewManagerPropertyUpdater.ViewManagerSetter<ViewManager<*, *>, View> {
  /**
   * A name listed here but missing from the when in setProperty would be accepted from JS and then
   * silently ignored, so the two lists have to be edited together.
   */
  override fun getProperties(props: MutableMap<String, String>) {
    props["nativeID"] = "String"
    props["abLoop"] = "Map"
    props["businessParams"] = "Map"
    props["clickToFirstFrameTime"] = "number"
    props["muted"] = "boolean"
    props["paused"] = "boolean"
    props["playInBackground"] = "boolean"
    props["playInBackgroundMuted"] = "boolean"
    props["preventsDisplaySleepDuringVideoPlayback"] = "boolean"
    props["progressUpdateInterval"] = "number"
    props["repeat"] = "boolean"
    props["resizeMode"] = "String"
    props["retryPlayback"] = "boolean"
    props["seek"] = "number"
    props["showNextFrameInPause"] = "boolean"
    props["source"] = "Map"
    props["speed"] = "number"
    props["stereoPan"] = "number"
    props["tapForDismiss"] = "boolean"
    props["useHardDecode"] = "boolean"
    props["volume"] = "number"
    props["opaque"] = "boolean"
    props["opacity"] = "number"
// From here on the entries are general view props routed to base view manager setters; two JS
// names differ from their setters: accessibilityState goes to setViewState and
// renderToHardwareTextureAndroid goes to setRenderToHardwareTexture.
props["accessibilityHint"] = "String";
props["accessibilityLabel"] = "String";
props["accessibilityLiveRegion"] = "String";
props["accessibilityRole"] = "String";
props["accessibilityState"] = "Map";
props["accessibilityValue"] = "Map";
props["accessibilityActions"] = "Array";
// Declared as Color, but setProperty reads it as a Double and applies toInt, which drops any
// fraction and clamps values outside the Int range instead of wrapping; null becomes 0.
props["backgroundColor"] = "Color";
props["elevation"] = "number";
props["importantForAccessibility"] = "String";
props["renderToHardwareTextureAndroid"] = "boolean";
props["rotation"] = "number";
props["scaleX"] = "number";
props["scaleY"] = "number";
props["testID"] = "String";
props["translateX"] = "number";
props["translateY"] = "number";
props["zIndex"] = "number";
props["transform"] = "Array";
  }

  /**
   * Called once per changed prop with the bridged value; for example "speed" with 0.5 becomes
   * setSpeed(player, 0.5f), "speed" with null becomes setSpeed(player, 1.0f), and a name with no
   * matching case does nothing.
   */
  override fun setProperty(viewManager: ViewManager<*, *>, view: View, name: String, value: Any?) {
    // Both casts throw ClassCastException if this setter is paired with any other manager or view
    // type.
    val manager = viewManager as KwaiPlayerViewManager
    val player = view as KwaiPlayerView
    // Null defaults are 1.0 for speed, volume, opacity, scaleX and scaleY, 250 for
    // progressUpdateInterval, and false or 0 elsewhere; String, Map and Array values pass through
    // as null, except resizeMode, which is cast to a non-null String.
    when (name) {
      "nativeID" -> manager.setNativeId(player, value as String?)
      "abLoop" -> manager.setAbLoop(player, value as ReadableMap?)
      "businessParams" -> manager.setBusinessParams(player, value as ReadableMap?)
      "clickToFirstFrameTime" -> manager.setClickToFirstFrameTime(player, value as Double? ?: 0.0)
      "muted" -> manager.setMuted(player, value as Boolean? ?: false)
      "paused" -> manager.setPaused(player, value as Boolean? ?: false)
      "playInBackground" -> manager.setPlayInBackground(player, value as Boolean? ?: false)
      "playInBackgroundMuted" -> manager.setPlayInBackgroundMuted(player, value as Boolean? ?: false)
      "preventsDisplaySleepDuringVideoPlayback" -> manager.setPropPreventsDisplaySleepDuringVideoPlayback(player, value as Boolean? ?: false)
      "progressUpdateInterval" -> manager.setProgressUpdateInterval(player, (value as Double?)?.toFloat() ?: 250.0f)
      "repeat" -> manager.setRepeat(player, value as Boolean? ?: false)
      "resizeMode" -> manager.setResizeMode(player, value as String)
      "retryPlayback" -> manager.setRetryPlayback(player, value as Boolean? ?: false)
      "seek" -> manager.setSeek(player, (value as Double?)?.toFloat() ?: 0.0f)
      "showNextFrameInPause" -> manager.setShowNextFrameInPause(player, value as Boolean? ?: false)
      "source" -> manager.setSrc(player, value as ReadableMap?)
      "speed" -> manager.setSpeed(player, (value as Double?)?.toFloat() ?: 1.0f)
      "stereoPan" -> manager.setStereoPan(player, (value as Double?)?.toFloat() ?: 0.0f)
      "tapForDismiss" -> manager.setTapForDismiss(player, value as Boolean? ?: false)
      "useHardDecode" -> manager.setUseHardDecode(player, value as Boolean? ?: false)
      "volume" -> manager.setVolume(player, (value as Double?)?.toFloat() ?: 1.0f)
      "opaque" -> manager.setOpaque(player, value as Boolean? ?: false)
      "opacity" -> manager.setOpacity(player, (value as Double?)?.toFloat() ?: 1.0f)
      "accessibilityHint" -> manager.setAccessibilityHint(player, value as String?)
      "accessibilityLabel" -> manager.setAccessibilityLabel(player, value as String?)
      "accessibilityLiveRegion" -> manager.setAccessibilityLiveRegion(player, value as String?)
      "accessibilityRole" -> manager.setAccessibilityRole(player, value as String?)
      "accessibilityState" -> manager.setViewState(player, value as ReadableMap?)
      "accessibilityValue" -> manager.setAccessibilityValue(player, value as ReadableMap?)
      "accessibilityActions" -> manager.setAccessibilityActions(player, value as ReadableArray?)
      "backgroundColor" -> manager.setBackgroundColor(player, (value as Double?)?.toInt() ?: 0)
      "elevation" -> manager.setElevation(player, (value as Double?)?.toFloat() ?: 0.0f)
      "importantForAccessibility" -> manager.setImportantForAccessibility(player, value as String?)
      "renderToHardwareTextureAndroid" -> manager.setRenderToHardwareTexture(player, value as Boolean? ?: false)
      "rotation" -> manager.setRotation(player, (value as Double?)?.toFloat() ?: 0.0f)
      "scaleX" -> manager.setScaleX(player, (value as Double?)?.toFloat() ?: 1.0f)
      "scaleY" -> manager.setScaleY(player, (value as Double?)?.toFloat() ?: 1.0f)
      "testID" -> manager.setTestId(player, value as String?)
      "translateX" -> manager.setTranslateX(player, (value as Double?)?.toFloat() ?: 0.0f)
      "translateY" -> manager.setTranslateY(player, (value as Double?)?.toFloat() ?: 0.0f)
      "zIndex" -> manager.setZIndex(player, (value as Double?)?.toFloat() ?: 0.0f)
      "transform" -> manager.setTransform(player, value as ReadableArray?)
    }

  }
}
