/*
 * Declares one map backend's factory, which hands out the app's map objects behind interfaces so
 * that callers do not touch the SDK's own classes. The types chain together: a status from
 * createMapStatusBuilder goes through createMapStatusUpdate to a MapStatusUpdateApi. Bounds from
 * createBoundsFactory go to createLatLngBoundsUpdate. Icons from the createIcon methods feed the
 * info windows and location configs.
 */
package mapservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import com.kwai.library.widget.map.IMarkerOptions;
import com.kwai.library.widget.map.IMyLocationConfiguration;
import com.kwai.library.widget.map.search.IDrivingRoutePlanOption;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import mapanimation.AlphaAnimationApi;
import mapanimation.AnimationApi;
import mapanimation.ScaleAnimationApi;
import mapapi.CircleOptionsApi;
import mapapi.DotOptionsApi;
import mapapi.InfoWindowApi;
import mapapi.LocationDataApi;
import mapapi.MapIcon;
import mapapi.MapStatusApi;
import mapapi.MapStatusUpdateApi;
import mapapi.MapViewApi;
import mapapi.PolygonOptionsApi;
import mapapi.PolylineOptionsApi;
import mapapi.TextureMapViewApi;
import mapmodel.BoundsValue;
import mapmodel.LatLngValue;
import mapsearch.BikingRoutePlanOptionApi;
import mapsearch.PlanNodeApi;
import mapsearch.RouteSearchApi;
import mapsearch.WalkingRoutePlanOptionApi;

/**
 * A map backend of the app's map API: it makes map views, overlays, icons, status updates, route
 * options, and converts and measures coordinates.
 */
public interface ServiceHolder {
    boolean isSupported();

    PolygonOptionsApi createPolygonOptions();

    RouteSearchApi createRouteSearch();

    PolylineOptionsApi createPolylineOptions();

    CircleOptionsApi createCircleOptions();

    IDrivingRoutePlanOption createDrivingRoutePlanOption();

    BikingRoutePlanOptionApi createBikingRoutePlanOption();

    /**
     * Wraps a point as a node for the route searches and plan options made by this backend.
     */
    PlanNodeApi createPlanNode(LatLngValue latLngValue);

    double distanceBetween(LatLngValue from, LatLngValue to);

    LocationDataApi.LocationDataApiBuilder createLocationDataBuilder();

    WalkingRoutePlanOptionApi createWalkingRoutePlanOption();

    BoundsValue.Factory createBoundsFactory();

    IMarkerOptions createMarkerOptions();

    DotOptionsApi createDotOptions();

    String getCoordTypeName();

    AnimationApi createAnimationSet();

    MapStatusApi.MapStatusApiBuilder createMapStatusBuilder();

    /**
     * Links a view made by createTextureMapView to this backend; the returned Disposable is the
     * caller's handle on that link.
     */
    Disposable bindTextureMapView(TextureMapViewApi textureMapViewApi);

    Disposable bindMapView(MapViewApi mapViewApi);

    MapIcon createIconFromResource(int resId);

    MapStatusUpdateApi createMapStatusUpdate(MapStatusApi mapStatusApi);

    ScaleAnimationApi createScaleAnimation(float... from);

    MapStatusUpdateApi createZoomTo(float level);

    /**
     * Asks, as an Observable, whether the coordinate type in this method's name can be used;
     * checkCoordType asks the same for a type given by name.
     */
    Observable<Boolean> checkBd09llCoordType(Context context);

    MapIcon createIconFromBitmap(Bitmap bitmap);

    AlphaAnimationApi createAlphaAnimation(float... from);

    MapIcon createIconFromView(View view);

    MapStatusUpdateApi createLatLngUpdate(LatLngValue latLngValue);

    MapViewApi createMapView(Context context);

    TextureMapViewApi createTextureMapView(Context context);

    Observable<Boolean> checkCoordType(Context context, String coordType);

    MapIcon createIconFromResourceWithDpi(int resId, int dpi);

    MapStatusUpdateApi scrollBy(int x, int y);

    /**
     * Converts the point using the coordinate type named by coordType; getCoordTypeName names the
     * type this backend's points use.
     */
    LatLngValue convertCoordinate(LatLngValue latLngValue, String coordType);

    /**
     * The three createInfoWindow methods differ in their content: an icon, a view, or an icon plus
     * a click listener. Each takes an anchor position and a vertical yOffset.
     */
    InfoWindowApi createInfoWindow(MapIcon mapIcon, LatLngValue position, int yOffset);

    InfoWindowApi createInfoWindowFromView(View view, LatLngValue position, int yOffset);

    IMyLocationConfiguration createLocationConfig(IMyLocationConfiguration.LocationMode locationMode, boolean enableDirection, MapIcon customMarker);

    /**
     * Same as createLocationConfig, plus the fill and stroke colours of the accuracy circle.
     */
    IMyLocationConfiguration createLocationConfigWithAccuracy(IMyLocationConfiguration.LocationMode locationMode, boolean enableDirection, MapIcon customMarker, int accuracyCircleFillColor, int accuracyCircleStrokeColor);

    InfoWindowApi createInfoWindowWithListener(MapIcon mapIcon, LatLngValue position, int yOffset, InfoWindowApi.OnInfoWindowClickListener onInfoWindowClickListener);

    /**
     * Makes an update to the given bounds, with separate padding on each side.
     */
    MapStatusUpdateApi createLatLngBoundsUpdate(BoundsValue bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);
}
