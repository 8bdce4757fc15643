/*
 * Builds the map view for JS and keeps its overlay children in step with the map. A listener on
 * each new map view attaches a MapOverlay child when it is added and removes it when it is taken
 * out. Two boolean props and one command, setStatus, reach the view. Dropping the view also
 * destroys the map inside it.
 */
package com.kwai.kds.baidumap;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.kwai.kds.baidumap.mapview.BaiduMapView;

import java.util.Collections;
import java.util.Map;

import kds.map.overlay.MapOverlay;
import reactbridge.KdsReactContext;
import uimanager.layout.ThemedReactContext;

/**
 * Makes the RN map views. A circle, polygon, polyline or marker added under a map is attached to
 * it, and taken off the map when it is removed.
 */
public final class KdsBaiduMapViewManager extends ViewGroupManager<BaiduMapView> {
  public static final String NAME = "KdsBaiduMapView";
  /**
   * The id JS uses for setStatus; getCommandsMap and receiveCommand must agree on it.
   */
  public static final int COMMAND_SET_STATUS = 1;

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  protected BaiduMapView createViewInstance(ThemedReactContext reactContext) {
    // The map view needs a KdsReactContext; a plain themed context is wrapped in a new one built
    // from its application and base contexts.
    KdsReactContext context = reactContext instanceof KdsReactContext
        ? (KdsReactContext) reactContext
        : new KdsReactContext(reactContext.getReactApplicationContext(), reactContext.getBaseContext());
    BaiduMapView mapView = new BaiduMapView(context);
    // Children that are not a MapOverlay are ignored by both callbacks.
    mapView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        if (child instanceof MapOverlay) {
          ((MapOverlay) child).attachToMap(mapView);
        }
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
        if (child instanceof MapOverlay) {
          ((MapOverlay) child).remove();
        }
      }
    });
    return mapView;
  }

  @ReactProp(name = "paused")
  public void setPaused(BaiduMapView view, boolean paused) {
    view.setPaused(paused);
  }

  @ReactProp(name = "compassDisabled")
  public void setCompassDisabled(BaiduMapView view, boolean compassDisabled) {
    view.setCompassDisabled(compassDisabled);
  }

  @Override
  public Map<String, Integer> getCommandsMap() {
    // JS looks commands up by name, so "setStatus" is sent as id 1.
    return Collections.singletonMap("setStatus", COMMAND_SET_STATUS);
  }

  @Override
  public void receiveCommand(BaiduMapView root, int commandId, ReadableArray args) {
    // Any other id is ignored; the args array goes to the map unread here.
    if (commandId == COMMAND_SET_STATUS) {
      root.setStatus(args);
    }
  }

  @Override
  public void onDropViewInstance(BaiduMapView view) {
    // Ends the inner map returned by getMMapView together with the RN view; the view is not used
    // after this.
    view.getMMapView().onDestroy();
  }
}
