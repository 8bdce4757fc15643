/*
 * Backs a React Native map child view with a circle overlay. A circle options object collects
 * center, fill and radius from construction on, while stroke width and color live in fields and
 * reach the options only when attachToMap adds the circle to the map. After attaching, every
 * setter also pushes its value to the live layer, so property updates may arrive before or after
 * attachment.
 */
package kds.map.overlay;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;
import com.kwai.kds.baidumap.mapview.BaiduMapView;
import com.kwai.robust.PatchProxy;

import service.ServiceLocator;
import mapapi.CircleLayer;
import mapapi.CircleOptionsApi;
import mapapi.OverlayApi;

import mapmodel.LatLngValue;
import mapservice.ServiceHolder;
import app.util3.ResUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKdsBaiduMapCircle.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KdsBaiduMapCircle.kt\ncom/kwai/kds/baidumap/mapview/KdsBaiduMapCircle\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,54:1\n1#2:55\n*E\n")
public final class MapCircleView extends ReactViewGroup implements MapOverlay {
   /**
    * Live layer from the last attach; null before attaching or when the map returned another
    * overlay type, in which case setters only update the options.
    */
   @Nullable
   public CircleLayer circle;
   public final CircleOptionsApi circleOptions;
   /**
    * The stroke fields are the source for the next attach, because the options object does not
    * receive them until attachToMap runs.
    */
   public int strokeColor;
   public int strokeWidth;

   public MapCircleView(@NotNull Context context) {
      super(context);
      this.circleOptions = ((ServiceHolder)ServiceLocator.get(-115370941)).createCircleOptions();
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
      if (!PatchProxy.applyVoidOneRefs(mapView, this, MapCircleView.class, "6")) {
         CircleOptionsApi options = this.circleOptions;
         // Copies the current stroke fields into the options so that strokes set before attaching
         // take effect on the new circle.
         options.setStroke(this.strokeWidth, this.strokeColor);
         OverlayApi overlay = mapView.getMBaiduMap().addOverlay(options);
         CircleLayer layer;
         // A result that is not a circle layer leaves circle null instead of failing the cast.
         if (overlay instanceof CircleLayer) {
            layer = (CircleLayer)overlay;
         } else {
            layer = null;
         }

         this.circle = layer;
      }
   }

   @Override
   public void remove() {
      if (!PatchProxy.applyVoid(this, MapCircleView.class, "7")) {
         // Does nothing when the view was never attached or the attach produced no circle layer.
         OverlayApi mapOverlay = this.circle;
         if (mapOverlay != null) {
            mapOverlay.remove();
         }
      }
   }

   public final void setCenter(@NotNull LatLngValue center) {
      if (!PatchProxy.applyVoidOneRefs(center, this, MapCircleView.class, "4")) {
         // Updating the options as well keeps the value for a later attach, not just for the live
         // layer.
         this.circleOptions.setCenter(center);
         CircleLayer circle = this.circle;
         if (circle != null) {
            circle.setCenter(center);
         }
      }
   }

   public final void setFillColor(int fillColor) {
      if (!PatchProxy.applyVoidInt(MapCircleView.class, "3", this, fillColor)) {
         this.circleOptions.setFillColor(fillColor);
         CircleLayer circle = this.circle;
         if (circle != null) {
            circle.setFillColor(fillColor);
         }
      }
   }

   public final void setRadius(int radius) {
      if (!PatchProxy.applyVoidInt(MapCircleView.class, "5", this, radius)) {
         this.circleOptions.setRadius(radius);
         CircleLayer circle = this.circle;
         if (circle != null) {
            circle.setRadius(radius);
         }
      }
   }

   public final void setStrokeColor(int strokeColor) {
      if (!PatchProxy.applyVoidInt(MapCircleView.class, "1", this, strokeColor)) {
         this.strokeColor = strokeColor;
         CircleLayer circle = this.circle;
         if (circle != null) {
            circle.setStroke(circle.getStrokeWidth(), strokeColor);
         }

      }
   }

   public final void setStrokeWidth(int strokeWidth) {
      if (!PatchProxy.applyVoidInt(MapCircleView.class, "2", this, strokeWidth)) {
         this.strokeWidth = strokeWidth;
         CircleLayer circle = this.circle;
         if (circle != null) {
            // Mirrors setStrokeColor, keeping the layer's current color and replacing only its
            // width.
            circle.setStroke(strokeWidth, circle.getStrokeColor());
         }

      }
   }
}
