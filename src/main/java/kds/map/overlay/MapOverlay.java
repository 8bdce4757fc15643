/*
 * Contract for map overlay views: attachToMap adds the overlay to a map view, and remove takes it
 * off again.
 */
package kds.map.overlay;

import com.kwai.kds.baidumap.mapview.BaiduMapView;

import org.jetbrains.annotations.NotNull;

public interface MapOverlay {
   void attachToMap(@NotNull BaiduMapView mapView);

   void remove();
}
