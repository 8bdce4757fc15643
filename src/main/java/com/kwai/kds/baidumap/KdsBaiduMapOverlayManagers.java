/*
 * Five React Native view managers, one for each kind of map child: circle, polygon, polyline,
 * marker and info window. Each one answers to its NAME, makes its overlay view from the themed
 * context, and passes the JS props to that view's setters. Coordinates are first turned from JS
 * maps or arrays into map coordinates by MapConverter. Putting a view on the map is left to
 * KdsBaiduMapViewManager, which attaches a child only when it is a MapOverlay.
 */
package com.kwai.kds.baidumap;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import kds.map.overlay.MapCircleView;
import kds.map.overlay.MapPolygonView;
import kds.map.overlay.MapPolylineView;
import kds.map.overlay.MarkerView;
import kds.map.overlay.PlaceholderView;
import mapconverter.MapConverter;
import uimanager.layout.ThemedReactContext;

/**
 * The managers of the RN map's children: each JS prop goes to the overlay view's setter.
 */
public final class KdsBaiduMapOverlayManagers {
  /**
   * No instances: the outer class only groups the nested managers, which KdsBaiduMapPackage builds
   * through their own constructors.
   */
  private KdsBaiduMapOverlayManagers() {
  }

  public static final class CircleManager extends ViewGroupManager<MapCircleView> {
    /**
     * The component name JS asks for; KdsBaiduMapPackage registers the manager under this same
     * constant, so renaming it changes the JS name too.
     */
    public static final String NAME = "KdsBaiduMapCircle";

    @Override
    public String getName() {
      return NAME;
    }

    @Override
    protected MapCircleView createViewInstance(ThemedReactContext reactContext) {
      return new MapCircleView(reactContext);
    }

    @ReactProp(name = "center")
    public void setCenter(MapCircleView view, ReadableMap center) {
      // The center comes as a JS map and is converted before the view sees it.
      view.setCenter(MapConverter.toLatLng(center));
    }

    @ReactProp(name = "radius")
    public void setRadius(MapCircleView view, int radius) {
      // The prop is typed int, so the view only ever receives whole radius values.
      view.setRadius(radius);
    }

    @ReactProp(name = "fillColor")
    public void setFillColor(MapCircleView view, int color) {
      view.setFillColor(color);
    }

    @ReactProp(name = "strokeColor")
    public void setStrokeColor(MapCircleView view, int color) {
      view.setStrokeColor(color);
    }

    @ReactProp(name = "strokeWidth")
    public void setStrokeWidth(MapCircleView view, int width) {
      view.setStrokeWidth(width);
    }
  }

  public static final class PolygonManager extends ViewGroupManager<MapPolygonView> {
    /**
     * Same pattern as the circle: the JS component name, shared with the package's registration.
     */
    public static final String NAME = "KdsBaiduMapPolygon";

    @Override
    public String getName() {
      return NAME;
    }

    @Override
    protected MapPolygonView createViewInstance(ThemedReactContext reactContext) {
      return new MapPolygonView(reactContext);
    }

    @ReactProp(name = "points")
    public void setPoints(MapPolygonView view, ReadableArray points) {
      // Each update of points replaces the whole list: the JS array is converted in one step and
      // handed over.
      view.setPoints(MapConverter.toLatLngList(points));
    }

    @ReactProp(name = "fillColor")
    public void setFillColor(MapPolygonView view, int color) {
      view.setFillColor(color);
    }

    @ReactProp(name = "strokeColor")
    public void setStrokeColor(MapPolygonView view, int color) {
      view.setStrokeColor(color);
    }

    @ReactProp(name = "strokeWidth")
    public void setStrokeWidth(MapPolygonView view, int width) {
      view.setStrokeWidth(width);
    }
  }

  public static final class PolylineManager extends ViewGroupManager<MapPolylineView> {
    /**
     * The JS component name of the polyline, used again by the package.
     */
    public static final String NAME = "KdsBaiduMapPolyline";

    @Override
    public String getName() {
      return NAME;
    }

    @Override
    protected MapPolylineView createViewInstance(ThemedReactContext reactContext) {
      return new MapPolylineView(reactContext);
    }

    @ReactProp(name = "points")
    public void setPoints(MapPolylineView view, ReadableArray points) {
      // As with polygons, the full point list is converted and set anew on every change.
      view.setPoints(MapConverter.toLatLngList(points));
    }

    @ReactProp(name = "lineColor")
    public void setLineColor(MapPolylineView view, int color) {
      view.setLineColor(color);
    }

    @ReactProp(name = "lineWidth")
    public void setLineWidth(MapPolylineView view, int width) {
      view.setLineWidth(width);
    }

    /**
     * Among these managers only the polyline takes a zIndex prop; the other overlays have no
     * setter for it.
     */
    @ReactProp(name = "zIndex")
    public void setZIndex(MapPolylineView view, int zIndex) {
      view.setZIndex(zIndex);
    }
  }

  public static final class MarkerManager extends ViewGroupManager<MarkerView> {
    public static final String NAME = "KdsBaiduMapMarker";

    @Override
    public String getName() {
      return NAME;
    }

    @Override
    protected MarkerView createViewInstance(ThemedReactContext reactContext) {
      return new MarkerView(reactContext);
    }

    @ReactProp(name = "position")
    public void setPosition(MarkerView view, ReadableMap position) {
      // The position is converted from a JS map, as the circle's center is.
      view.setPosition(MapConverter.toLatLng(position));
    }

    @ReactProp(name = "active")
    public void setActive(MarkerView view, boolean active) {
      // When JS leaves active out, React Native calls this with the boolean default, false.
      view.setActive(active);
    }
  }

  /** A marker's info window content: its tag names the onInfoWindowClick events. */
  public static final class InfoWindowManager extends ViewGroupManager<PlaceholderView> {
    /**
     * This manager sets no props; its view only holds the content that JS nests inside it.
     */
    public static final String NAME = "KdsBaiduMapInfoWindow";

    @Override
    public String getName() {
      return NAME;
    }

    @Override
    protected PlaceholderView createViewInstance(ThemedReactContext reactContext) {
      return new PlaceholderView(reactContext);
    }
  }
}
