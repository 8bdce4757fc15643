/*
 * Backs a React Native map child view with a polygon overlay. Fill and points are collected in a
 * polygon options object, while stroke width and color are kept in fields and written into the
 * options only when attachToMap adds the polygon. Once a polygon layer exists, each setter also
 * updates that live layer, so props can arrive in any order relative to attachment.
 */
package kds.map.overlay;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;
import com.kwai.kds.baidumap.mapview.BaiduMapView;
import com.kwai.robust.PatchProxy;

import service.ServiceLocator;
import mapapi.OverlayApi;
import mapapi.PolygonLayer;
import mapapi.PolygonOptionsApi;

import mapmodel.LatLngValue;
import mapservice.ServiceHolder;
import app.util3.ResUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKdsBaiduMapPolygon.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KdsBaiduMapPolygon.kt\ncom/kwai/kds/baidumap/mapview/KdsBaiduMapPolygon\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,47:1\n1#2:48\n*E\n")
public final class MapPolygonView extends ReactViewGroup implements MapOverlay {
   /**
    * Live layer from the last attach; null before attaching or when the map returned a non-polygon
    * overlay, so setters then change only the options.
    */
   @Nullable
   public PolygonLayer polygon;
   public final PolygonOptionsApi polygonOptions;
   /**
    * Starts as opaque black with a width of 1 dp in pixels; these fields are copied into the
    * options only inside attachToMap.
    */
   public int strokeColor;
   public int strokeWidth;

   public MapPolygonView(@NotNull Context context) {
      super(context);
      this.polygonOptions = ((ServiceHolder)ServiceLocator.get(-115370941)).createPolygonOptions();
      // opaque black
      this.strokeColor = -16777216;
      this.strokeWidth = ResUtil.dpToPx(1.0F);
   }

   public final int getStrokeColor() {
      return this.strokeColor;
   }

   public final int getStrokeWidth() {
      return this.strokeWidth;
   }

   @Override
   public void attachToMap(@NotNull BaiduMapView mapView) {
      if (!PatchProxy.applyVoidOneRefs(mapView, this, MapPolygonView.class, "5")) {
         PolygonOptionsApi options = this.polygonOptions;
         // Applies the stroke fields now, so stroke values set before attaching are not lost.
         options.stroke(this.strokeWidth, this.strokeColor);
         OverlayApi overlay = mapView.getMBaiduMap().addOverlay(options);
         PolygonLayer layer;
         // A non-polygon result leaves polygon null instead of failing the cast.
         if (overlay instanceof PolygonLayer) {
            layer = (PolygonLayer)overlay;
         } else {
            layer = null;
         }

         this.polygon = layer;
      }
   }

   @Override
   public void remove() {
      if (!PatchProxy.applyVoid(this, MapPolygonView.class, "6")) {
         // Without a live layer this is a no-op.
         OverlayApi mapOverlay = this.polygon;
         if (mapOverlay != null) {
            mapOverlay.remove();
         }
      }
   }

   public final void setFillColor(int fillColor) {
      if (!PatchProxy.applyVoidInt(MapPolygonView.class, "3", this, fillColor)) {
         this.polygonOptions.fillColor(fillColor);
         PolygonLayer polygon = this.polygon;
         if (polygon != null) {
            polygon.setFillColor(fillColor);
         }
      }
   }

   public final void setPoints(@NotNull List<? extends LatLngValue> points) {
      if (!PatchProxy.applyVoidOneRefs(points, this, MapPolygonView.class, "4")) {
         // Storing the points in the options keeps them for a later attach; an attached polygon
         // also gets them directly.
         this.polygonOptions.points(points);
         PolygonLayer polygon = this.polygon;
         if (polygon != null) {
            polygon.setPoints(points);
         }
      }
   }

   public final void setStrokeColor(int strokeColor) {
      if (!PatchProxy.applyVoidInt(MapPolygonView.class, "1", this, strokeColor)) {
         this.strokeColor = strokeColor;
         PolygonLayer polygon = this.polygon;
         if (polygon != null) {
            // Replaces only the color and keeps the layer's current width; the options are not
            // changed, and the field is applied on the next attach.
            polygon.setStroke(polygon.getStrokeWidth(), strokeColor);
         }

      }
   }

   public final void setStrokeWidth(int strokeWidth) {
      if (!PatchProxy.applyVoidInt(MapPolygonView.class, "2", this, strokeWidth)) {
         this.strokeWidth = strokeWidth;
         PolygonLayer polygon = this.polygon;
         if (polygon != null) {
            polygon.setStroke(strokeWidth, polygon.getStrokeColor());
         }

      }
   }
}
