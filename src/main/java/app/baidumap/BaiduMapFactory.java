/*
 * Creates map SDK objects and returns them inside the app's own map interfaces, so callers work
 * only with Api and wrapper types and plain LatLngValue coordinates. Each coordinate argument is
 * copied into a new SDK LatLng, and SDK results are copied back into new LatLngValue objects.
 * Methods that take an abstract argument (a MapIcon, MapStatusApi, BoundsValue or map view) handle
 * only the wrapper types this factory itself creates, so icons, bounds, status builders and views
 * must come from the same factory. For any other type they return null, or a no-op Disposable when
 * binding a view. View binding runs BaiduMapUtils.initMap asynchronously, and the Disposable it
 * returns ends that subscription.
 */
package app.baidumap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.animation.AlphaAnimation;
import com.baidu.mapapi.animation.AnimationSet;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.kwai.library.widget.map.IMarkerOptions;
import com.kwai.library.widget.map.IMyLocationConfiguration;
import com.kwai.library.widget.map.search.IDrivingRoutePlanOption;

import io.reactivex.Observable;

import mapapi.CircleOptionsApi;
import mapapi.DotOptionsApi;
import mapapi.LocationDataApi;
import mapapi.MapIcon;
import mapapi.MapStatusApi;
import mapapi.MapStatusUpdateApi;
import mapapi.MapViewApi;
import mapapi.InfoWindowApi;
import mapapi.PolygonOptionsApi;
import mapapi.PolylineOptionsApi;
import mapapi.TextureMapViewApi;

import io.reactivex.disposables.Disposable;

import mapanimation.AlphaAnimationApi;
import mapanimation.AnimationApi;
import mapanimation.ScaleAnimationApi;

import app.map.baidu.BaiduMapUtils;
import app.map.baidu.BitmapIcon;
import app.map.baidu.CircleOptionsWrapper;
import app.map.baidu.DotOptionsWrapper;
import app.map.baidu.InfoWindowWrapper;
import app.map.baidu.LocationConfigWrapper;
import app.map.baidu.LocationDataWrapper;
import app.map.baidu.MapStatusUpdateWrapper;
import app.map.baidu.MapStatusWrapper;
import app.map.baidu.MapViewConsumer;
import app.map.baidu.MapViewContainer;
import app.map.baidu.MarkerOptionsWrapper;
import app.map.baidu.PolygonOptionsWrapper;
import app.map.baidu.PolylineOptionsWrapper;
import app.map.baidu.TextureMapViewConsumer;
import app.map.baidu.TextureMapViewWrapper;

import io.reactivex.internal.functions.Functions;

import java.util.Objects;

import baiduanimation.AlphaAnimationWrapper;
import baiduanimation.AnimationSetWrapper;
import baiduanimation.ScaleAnimationWrapper;

import mapadapter.BoundsAdapter;

import baidusearch.BikingRoutePlanOptionWrapper;
import baidusearch.DrivingRoutePlanOptionWrapper;
import baidusearch.PlanNodeWrapper;
import baidusearch.RouteSearchWrapper;
import baidusearch.WalkingRoutePlanOptionWrapper;

import mapmodel.BoundsValue;
import mapmodel.LatLngValue;

import mapservice.ServiceHolder;

import mapsearch.BikingRoutePlanOptionApi;
import mapsearch.PlanNodeApi;
import mapsearch.RouteSearchApi;
import mapsearch.WalkingRoutePlanOptionApi;

public class BaiduMapFactory implements ServiceHolder {

    /**
     * Reports support with no runtime check, so callers that test isSupported always get this
     * factory's objects.
     */
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public PolygonOptionsApi createPolygonOptions() {
        // Each create method returns a new wrapper around a new SDK object, so two callers never
        // share or overwrite each other's options.
        return new PolygonOptionsWrapper(new PolygonOptions());
    }

    @Override
    public RouteSearchApi createRouteSearch() {
        return new RouteSearchWrapper();
    }

    @Override
    public PolylineOptionsApi createPolylineOptions() {
        return new PolylineOptionsWrapper(new PolylineOptions());
    }

    @Override
    public CircleOptionsApi createCircleOptions() {
        return new CircleOptionsWrapper(new CircleOptions());
    }

    @Override
    public IDrivingRoutePlanOption createDrivingRoutePlanOption() {
        return new DrivingRoutePlanOptionWrapper(new DrivingRoutePlanOption());
    }

    @Override
    public BikingRoutePlanOptionApi createBikingRoutePlanOption() {
        return new BikingRoutePlanOptionWrapper(new BikingRoutePlanOption());
    }

    @Override
    public PlanNodeApi createPlanNode(LatLngValue latLngValue) {
        // The node is built from the coordinate alone. A null latLngValue throws
        // NullPointerException when its fields are read.
        PlanNode planNode = PlanNode.withLocation(new LatLng(latLngValue.latitude, latLngValue.longitude));
        return new PlanNodeWrapper(planNode);
    }

    @Override
    public double distanceBetween(LatLngValue from, LatLngValue to) {
        // The SDK computes the distance from two new LatLng copies. Neither point may be null,
        // since both are read field by field.
        return DistanceUtil.getDistance(new LatLng(from.latitude, from.longitude), new LatLng(to.latitude, to.longitude));
    }

    @Override
    public LocationDataApi.LocationDataApiBuilder createLocationDataBuilder() {
        // A new builder is returned on each call, so partly built location data is never shared.
        return new LocationDataWrapper.LocationDataBuilder();
    }

    @Override
    public WalkingRoutePlanOptionApi createWalkingRoutePlanOption() {
        return new WalkingRoutePlanOptionWrapper(new WalkingRoutePlanOption());
    }

    @Override
    public BoundsValue.Factory createBoundsFactory() {
        // Bounds built by this factory are BoundsAdapter instances, which is the only kind
        // createLatLngBoundsUpdate accepts.
        return new BoundsAdapter.Factory();
    }

    @Override
    public IMarkerOptions createMarkerOptions() {
        return new MarkerOptionsWrapper(new MarkerOptions());
    }

    @Override
    public DotOptionsApi createDotOptions() {
        return new DotOptionsWrapper(new DotOptions());
    }

    @Override
    public String getCoordTypeName() {
        String tag = BaiduMapUtils.TAG;
        // Any SDK coordinate type other than GCJ02, including BD09LL, is reported under this
        // default name.
        String name = "bd09ll";
        // The SDK running in GCJ02 reports its coordinates as "common".
        if (SDKInitializer.getCoordType().equals(CoordType.GCJ02)) {
            name = "common";
        }
        return name;
    }

    @Override
    public AnimationApi createAnimationSet() {
        return new AnimationSetWrapper(new AnimationSet());
    }

    @Override
    public MapStatusApi.MapStatusApiBuilder createMapStatusBuilder() {
        // The MapStatusWrapper this builder produces is the only status type createMapStatusUpdate
        // turns into an update.
        return new MapStatusWrapper.MapStatusBuilder();
    }

    @Override
    public Disposable bindTextureMapView(TextureMapViewApi textureMapViewApi) {
        // Only a TextureMapViewWrapper is initialized. initMap completes later and hands its
        // result to the consumer. Errors go to Functions.ERROR_CONSUMER.
        if (textureMapViewApi instanceof TextureMapViewWrapper) {
            TextureMapView mapView = ((TextureMapViewWrapper) textureMapViewApi).getTextureMapView();
            String tag = BaiduMapUtils.TAG;
            // The SDK initialization and the choice of default coordinate type both use the view's
            // own Context.
            return BaiduMapUtils.initMap(mapView.getContext(), BaiduMapUtils.getDefaultCoordType(mapView.getContext()))
                    .subscribe(new TextureMapViewConsumer(mapView), Functions.ERROR_CONSUMER);
        }
        // Other view types get no initialization. The caller still receives a Disposable to dispose.
        return Observable.just(Boolean.FALSE).subscribe(Functions.emptyConsumer());
    }

    @Override
    public Disposable bindMapView(MapViewApi mapViewApi) {
        // Same flow as bindTextureMapView, but for a MapViewContainer, whose MapView is handed to
        // a MapViewConsumer once initMap emits.
        if (mapViewApi instanceof MapViewContainer) {
            MapView mapView = ((MapViewContainer) mapViewApi).getMapView();
            String tag = BaiduMapUtils.TAG;
            return BaiduMapUtils.initMap(mapView.getContext(), BaiduMapUtils.getDefaultCoordType(mapView.getContext()))
                    .subscribe(new MapViewConsumer(mapView), Functions.ERROR_CONSUMER);
        }
        // Observable.just emits and completes during subscribe, so the Disposable returned has
        // already finished its work.
        return Observable.just(Boolean.FALSE).subscribe(Functions.emptyConsumer());
    }

    @Override
    public MapIcon createIconFromResource(int resId) {
        // Every icon is wrapped in a BitmapIcon. That is the only MapIcon type the info-window and
        // location-config methods accept.
        return new BitmapIcon(BitmapDescriptorFactory.fromResource(resId));
    }

    @Override
    public MapStatusUpdateApi createMapStatusUpdate(MapStatusApi mapStatusApi) {
        // Any other MapStatusApi yields null. A null argument also yields null, because instanceof
        // is false for null.
        if (mapStatusApi instanceof MapStatusWrapper) {
            return new MapStatusUpdateWrapper(MapStatusUpdateFactory.newMapStatus(((MapStatusWrapper) mapStatusApi).mapStatus));
        } else {
            return null;
        }
    }

    @Override
    public ScaleAnimationApi createScaleAnimation(float... from) {
        // The varargs values go unchanged to the SDK scale animation. The same holds for
        // createAlphaAnimation.
        return new ScaleAnimationWrapper(new ScaleAnimation(from));
    }

    @Override
    public MapStatusUpdateApi createZoomTo(float level) {
        // The level is passed unchanged, with no clamping here.
        return new MapStatusUpdateWrapper(MapStatusUpdateFactory.zoomTo(level));
    }

    @Override
    public Observable<Boolean> checkBd09llCoordType(Context context) {
        // Same as checkCoordType with the fixed name "bd09ll". It also passes the application
        // context rather than the caller's.
        return BaiduMapUtils.checkCoordType(context.getApplicationContext(), "bd09ll");
    }

    @Override
    public MapIcon createIconFromBitmap(Bitmap bitmap) {
        return new BitmapIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public AlphaAnimationApi createAlphaAnimation(float... from) {
        return new AlphaAnimationWrapper(new AlphaAnimation(from));
    }

    @Override
    public MapIcon createIconFromView(View view) {
        return new BitmapIcon(BitmapDescriptorFactory.fromView(view));
    }

    @Override
    public MapStatusUpdateApi createLatLngUpdate(LatLngValue latLngValue) {
        // Builds an update that moves the map center to the given point.
        return new MapStatusUpdateWrapper(MapStatusUpdateFactory.newLatLng(new LatLng(latLngValue.latitude, latLngValue.longitude)));
    }

    @Override
    public MapViewApi createMapView(Context context) {
        // The view is only constructed here. bindMapView is what runs initMap for it.
        return new MapViewContainer(context);
    }

    @Override
    public TextureMapViewApi createTextureMapView(Context context) {
        // As with createMapView, bindTextureMapView is what starts initialization for this view.
        return new TextureMapViewWrapper(context);
    }

    @Override
    public Observable<Boolean> checkCoordType(Context context, String coordType) {
        return BaiduMapUtils.checkCoordType(context.getApplicationContext(), coordType);
    }

    @Override
    public MapIcon createIconFromResourceWithDpi(int resId, int dpi) {
        // The dpi is forwarded to the SDK, which scales the resource bitmap from it.
        return new BitmapIcon(BitmapDescriptorFactory.fromResourceWithDpi(resId, dpi));
    }

    @Override
    public MapStatusUpdateApi scrollBy(int x, int y) {
        // x and y are pixel offsets handed straight to the SDK scroll update.
        return new MapStatusUpdateWrapper(MapStatusUpdateFactory.scrollBy(x, y));
    }

    @Override
    public LatLngValue convertCoordinate(LatLngValue latLngValue, String coordType) {
        // A null type fails here, before any converter is created.
        Objects.requireNonNull(coordType);
        CoordinateConverter.CoordType baiduCoordType;
        // Matching is exact and case-sensitive. For example "gps" maps to GPS, while "GPS" or
        // "common" falls to the COMMON default.
        switch (coordType) {
            case "bd09mc":
                baiduCoordType = CoordinateConverter.CoordType.BD09MC;
                break;
            case "bd09ll":
                baiduCoordType = CoordinateConverter.CoordType.BD09LL;
                break;
            case "gps":
                baiduCoordType = CoordinateConverter.CoordType.GPS;
                break;
            default:
                baiduCoordType = CoordinateConverter.CoordType.COMMON;
        }
        // A new converter is built per call, so concurrent conversions share no state.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(baiduCoordType);
        converter.coord(new LatLng(latLngValue.latitude, latLngValue.longitude));
        // The converted SDK point is copied into a new LatLngValue. The input value is left
        // unchanged.
        LatLng latLng = converter.convert();
        return new LatLngValue(latLng.latitude, latLng.longitude);
    }

    @Override
    public InfoWindowApi createInfoWindow(MapIcon mapIcon, LatLngValue position, int yOffset) {
        // Delegates with a null listener, so clicks on this window are not reported. It returns
        // null for a non-BitmapIcon, as the delegate does.
        return createInfoWindowWithListener(mapIcon, position, yOffset, null);
    }

    @Override
    public InfoWindowApi createInfoWindowFromView(View view, LatLngValue position, int yOffset) {
        // Any View is accepted, so this variant never returns null. It attaches no click listener.
        InfoWindow infoWindow = new InfoWindow(view, new LatLng(position.latitude, position.longitude), yOffset);
        return new InfoWindowWrapper(infoWindow);
    }

    @Override
    public IMyLocationConfiguration createLocationConfig(
            IMyLocationConfiguration.LocationMode locationMode,
            boolean enableDirection,
            MapIcon customMarker) {
        // A non-BitmapIcon, including a null marker, yields null rather than a configuration
        // without a custom marker.
        if (customMarker instanceof BitmapIcon) {
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    LocationConfigWrapper.convertMode(locationMode),
                    enableDirection,
                    ((BitmapIcon) customMarker).getDescriptor());
            return new LocationConfigWrapper(configuration);
        }
        return null;
    }

    @Override
    public IMyLocationConfiguration createLocationConfigWithAccuracy(
            IMyLocationConfiguration.LocationMode locationMode,
            boolean enableDirection,
            MapIcon customMarker,
            int accuracyCircleFillColor,
            int accuracyCircleStrokeColor) {
        // Same rule as createLocationConfig. The two color ints are passed unchanged to the SDK as
        // fill and stroke of the accuracy circle.
        if (customMarker instanceof BitmapIcon) {
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    LocationConfigWrapper.convertMode(locationMode),
                    enableDirection,
                    ((BitmapIcon) customMarker).getDescriptor(),
                    accuracyCircleFillColor,
                    accuracyCircleStrokeColor);
            return new LocationConfigWrapper(configuration);
        }
        return null;
    }

    @Override
    public InfoWindowApi createInfoWindowWithListener(MapIcon mapIcon, LatLngValue position, int yOffset, InfoWindowApi.OnInfoWindowClickListener onInfoWindowClickListener) {
        if (mapIcon instanceof BitmapIcon) {
            // The SDK gets a null listener unless the caller supplied one, so no adapter is
            // created for a window without clicks.
            InfoWindow.OnInfoWindowClickListener infoWindowClickListener = null;
            if (onInfoWindowClickListener != null) {
                infoWindowClickListener = () -> onInfoWindowClickListener.onInfoWindowClick();
            }
            InfoWindow infoWindow = new InfoWindow(((BitmapIcon) mapIcon).getDescriptor(),
                    new LatLng(position.latitude, position.longitude),
                    yOffset,
                    infoWindowClickListener);
            return new InfoWindowWrapper(infoWindow);
        }
        return null;
    }

    @Override
    public MapStatusUpdateApi createLatLngBoundsUpdate(BoundsValue bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Bounds must come from createBoundsFactory. Otherwise the result is null. The four
        // paddings are passed in left, top, right, bottom order.
        if (bounds instanceof BoundsAdapter) {
            LatLngBounds latLngBounds = ((BoundsAdapter) bounds).getLatLngBounds();
            return new MapStatusUpdateWrapper(MapStatusUpdateFactory.newLatLngBounds(latLngBounds, paddingLeft, paddingTop, paddingRight, paddingBottom));
        }
        return null;
    }
}
