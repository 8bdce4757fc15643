package kds.map.overlay;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;
import com.kwai.kds.baidumap.mapview.BaiduMapView;
import com.kwai.robust.PatchProxy;

import service.ServiceLocator;
import mapapi.OverlayApi;
import mapapi.PolylineLayer;
import mapapi.PolylineOptionsApi;

import mapmodel.LatLngValue;
import mapservice.ServiceHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Backs a React Native map child view with a polyline overlay whose color, width, points and
 * z-index all live in one polyline options object. attachToMap adds those options to the map as
 * they stand, and once a polyline layer exists every setter also updates it, so values set before
 * or after attachment both reach the map.
 */
public final class MapPolylineView extends ReactViewGroup implements MapOverlay {
   /**
    * Null before attaching, or when the map returned an overlay that is not a polyline layer;
    * setters then change only the options.
    */
   @Nullable
   public PolylineLayer polyline;
   public final PolylineOptionsApi polylineOptions;

   public MapPolylineView(@NotNull Context context) {
      super(context);
      this.polylineOptions = ((ServiceHolder)ServiceLocator.get(-115370941)).createPolylineOptions();
   }

   @Override
   public void attachToMap(@NotNull BaiduMapView mapView) {
      if (!PatchProxy.applyVoidOneRefs(mapView, this, MapPolylineView.class, "5")) {
         // No fields are copied at attach time, unlike the circle and polygon views, because every
         // property is already held in the options.
         OverlayApi overlay = mapView.getMBaiduMap().addOverlay(this.polylineOptions);
         PolylineLayer layer;
         // A non-polyline result leaves polyline null instead of failing the cast.
         if (overlay instanceof PolylineLayer) {
            layer = (PolylineLayer)overlay;
         } else {
            layer = null;
         }

         this.polyline = layer;
      }
   }

   @Override
   public void remove() {
      if (!PatchProxy.applyVoid(this, MapPolylineView.class, "6")) {
         // Safe to call before attaching, since a null layer is skipped.
         OverlayApi mapOverlay = this.polyline;
         if (mapOverlay != null) {
            mapOverlay.remove();
         }
      }
   }

   public final void setLineColor(int lineColor) {
      if (!PatchProxy.applyVoidInt(MapPolylineView.class, "1", this, lineColor)) {
         this.polylineOptions.color(lineColor);
         PolylineLayer polyline = this.polyline;
         if (polyline != null) {
            polyline.setColor(lineColor);
         }
      }
   }

   public final void setLineWidth(int lineWidth) {
      if (!PatchProxy.applyVoidInt(MapPolylineView.class, "3", this, lineWidth)) {
         this.polylineOptions.width(lineWidth);
         PolylineLayer polyline = this.polyline;
         if (polyline != null) {
            polyline.setWidth(lineWidth);
         }
      }
   }

   public final void setPoints(@NotNull List<? extends LatLngValue> points) {
      if (!PatchProxy.applyVoidOneRefs(points, this, MapPolylineView.class, "4")) {
         this.polylineOptions.points(points);
         PolylineLayer polyline = this.polyline;
         if (polyline != null) {
            polyline.setPoints(points);
         }
      }
   }

   public final void setZIndex(int zIndex) {
      if (!PatchProxy.applyVoidInt(MapPolylineView.class, "2", this, zIndex)) {
         // Stored in the options for later attaches, and set on the live overlay when one exists.
         this.polylineOptions.zIndex(zIndex);
         OverlayApi overlay = this.polyline;
         if (overlay != null) {
            overlay.setZIndex(zIndex);
         }

      }
   }
}
