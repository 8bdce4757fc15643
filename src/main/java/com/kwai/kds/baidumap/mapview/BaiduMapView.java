/*
 * A map view bridged to a JavaScript UI layer: it wraps a map widget obtained from a service,
 * wires the map's load, render, click, camera-status and marker callbacks to named events, and
 * sends each event to JS through the React event emitter, keyed by a view id. The constructor
 * creates the map view, adds it full-size as the only child, and registers every listener through
 * the lazily resolved map controller. setStatus turns a JS status description into a camera update
 * that animateMapStatus applies. setPaused detaches and reattaches the map view around its pause
 * and resume calls. Nearly every method first offers the call to PatchProxy and returns that
 * result instead when one is given.
 */
package com.kwai.kds.baidumap.mapview;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

import mapapi.MapApi;
import mapapi.MapStatusApi;
import mapapi.MapStatusUpdateApi;
import mapapi.MapViewApi;
import mapapi.MarkerApi;

import mapconverter.MapConverter;

import mapmodel.LatLngValue;
import mapmodel.PoiValue;

import kds.map.overlay.MapProviderSupplier;
import kds.map.overlay.MarkerView;

import mapservice.ServiceHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reactbridge.KdsReactContext;

import service.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKdsBaiduMapView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KdsBaiduMapView.kt\ncom/kwai/kds/baidumap/mapview/KdsBaiduMapView\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,243:1\n1#2:244\n*E\n")
public final class BaiduMapView extends FrameLayout {

    /**
     * Holds the map controller built by MapProviderSupplier from this view; it is resolved on
     * first access through getMBaiduMap, which happens while the constructor registers listeners,
     * after mapView has been assigned.
     */
    @NotNull
    public final Lazy baiduMapLazy;
    /**
     * Mirrors the last value passed to setCompassDisabled; the map-loaded callback reads it to
     * decide whether to turn the compass back on.
     */
    public boolean compassDisabled;

    /**
     * Taken from the context when the view is built; sendEvent delivers every event through it.
     */
    public final RCTEventEmitter eventEmitter;

    /**
     * Maps marker ids, as returned by MarkerApi.getId, to their MarkerView, so map-level marker
     * clicks and drags can be routed to the right view id; a marker with no entry here gets no
     * routed event.
     */
    @NotNull
    public final HashMap<String, MarkerView> markers;

    /**
     * The map widget created by the service; it is added as a child only when it is a View, and
     * setPaused removes and re-adds that same instance.
     */
    @NotNull
    public final MapViewApi mapView;
    /**
     * True while the map view is detached and paused; setPaused compares against it so each
     * transition runs once.
     */
    public boolean paused;

    public final boolean getCompassDisabled() {
        return this.compassDisabled;
    }

    @NotNull
    public final MapViewApi getMMapView() {
        return this.mapView;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    /**
     * Stores the flag and applies its inverse to the map, so passing true turns the compass off.
     */
    public final void setCompassDisabled(boolean value) {
        if (PatchProxy.applyVoidBoolean(BaiduMapView.class, "2", this, value)) {
            return;
        }
        this.compassDisabled = value;
        getMBaiduMap().setCompassEnabled(!value);
    }

    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent event) {
        Object apply = PatchProxy.applyOneRefs(event, this, BaiduMapView.class, "4");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        // Keep the parent from intercepting map gestures while a touch is in progress.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Acts only on a real change: going from false to true pauses and then detaches the map view,
     * and going from true to false reattaches it and then resumes it. Repeating the current value
     * only stores it again.
     */
    public final void setPaused(boolean value) {
        if (PatchProxy.applyVoidBoolean(BaiduMapView.class, "3", this, value)) {
            return;
        }
        if (!this.paused && value) {
            this.mapView.onPause();
            MapViewApi mapViewApi = this.mapView;
            // Removal comes after onPause so the widget is paused while still attached.
            removeView(mapViewApi instanceof View ? (View) mapViewApi : null);
        }
        if (this.paused && !value) {
            MapViewApi resumedMapView = this.mapView;
            // The view is added back before onResume, and this addView passes no explicit layout
            // params.
            addView(resumedMapView instanceof View ? (View) resumedMapView : null);
            this.mapView.onResume();
        }
        this.paused = value;
    }

    @NotNull
    public final MapApi getMBaiduMap() {
        Object apply = PatchProxy.apply(this, BaiduMapView.class, "1");
        if (apply != PatchProxyResult.class) {
            return (MapApi) apply;
        }
        Object value = this.baiduMapLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (MapApi) value;
    }

    /**
     * The context must be a KdsReactContext because it is cast directly to get the event emitter;
     * any other context fails here with a ClassCastException.
     */
    public BaiduMapView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.markers = new HashMap<>();
        this.eventEmitter = ((KdsReactContext) context).getJSModule(RCTEventEmitter.class);
        MapViewApi createMapView = ((ServiceHolder) ServiceLocator.get(-115370941)).createMapView(getContext());
        Intrinsics.checkNotNullExpressionValue(createMapView, "createMapView(...)");
        this.mapView = createMapView;
        // Must follow the mapView assignment, because the supplier receives this view and the
        // first getMBaiduMap call below resolves it.
        this.baiduMapLazy = LazyKt.lazy(new MapProviderSupplier(this));
        addView(this.mapView instanceof View ? (View) this.mapView : null, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // On load, this sends onLoaded with an empty map, then sends onStatusChangeFinished with
        // the current status so JS gets an initial camera state without any user gesture.
        getMBaiduMap().setOnMapLoadedCallback(new MapApi.LoadedCallback() {
            @Override
            public void onMapLoaded() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                BaiduMapView.sendEventDefault(BaiduMapView.this, BaiduMapView.this.getId(), "onLoaded", null, 4, null);
                BaiduMapView baiduMapView = BaiduMapView.this;
                Integer valueOf = Integer.valueOf(baiduMapView.getId());
                MapStatusApi mapStatus = BaiduMapView.this.getMBaiduMap().getMapStatus();
                Intrinsics.checkNotNullExpressionValue(mapStatus, "getMapStatus(...)");
                baiduMapView.sendEvent(valueOf, "onStatusChangeFinished", MapConverter.statusToMap(mapStatus));
                // When the compass is not disabled, it is switched off and then on again after
                // load; when it is disabled, nothing is changed here.
                if (!BaiduMapView.this.getCompassDisabled()) {
                    BaiduMapView.this.getMBaiduMap().setCompassEnabled(false);
                    BaiduMapView.this.getMBaiduMap().setCompassEnabled(true);
                }
            }
        });
        getMBaiduMap().setOnMapRenderCallback(new MapApi.RenderCallback() {
            @Override
            public void onMapRenderFinished() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                BaiduMapView.sendEventDefault(BaiduMapView.this, BaiduMapView.this.getId(), "onRenderFinished", null, 4, null);
            }
        });
        getMBaiduMap().setOnMapClickListener(new MapApi.MapClickCallback() {
            @Override
            public void onPoiClick(PoiValue poiValue) {
                if (PatchProxy.applyVoidOneRefs(poiValue, this, getClass(), "1")) {
                    return;
                }
                // The fallback payload has the shape {name, uid, location}, where location is the
                // POI position converted by latLngToMap.
                Intrinsics.checkNotNullParameter(poiValue, "poi");
                // Converts the POI into the event payload; the conversion itself can be patched.
                Object converted = PatchProxy.applyOneRefs(poiValue, null, MapConverter.class, "6");
                WritableMap poiMap;
                if (converted != PatchProxyResult.class) {
                    poiMap = (WritableMap) converted;
                } else {
                    Intrinsics.checkNotNullParameter(poiValue, "<this>");
                    poiMap = Arguments.createMap();
                    poiMap.putString("name", poiValue.name);
                    poiMap.putString("uid", poiValue.uid);
                    LatLngValue position = poiValue.position;
                    Intrinsics.checkNotNullExpressionValue(position, "position");
                    poiMap.putMap("location", MapConverter.latLngToMap(position));
                    Intrinsics.checkNotNull(poiMap);
                }
                BaiduMapView.this.sendEvent(BaiduMapView.this.getId(), "onPoiClick", poiMap);
                // Any open info window is closed after a POI tap, as it is after a plain map tap.
                BaiduMapView.this.getMBaiduMap().hideInfoWindow();
            }

            @Override
            public void onMapClick(LatLngValue latLngValue) {
                if (PatchProxy.applyVoidOneRefs(latLngValue, this, getClass(), "2")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(latLngValue, "latLng");
                // The tapped coordinate, converted by latLngToMap, is the whole payload of
                // onClick.
                BaiduMapView.this.sendEvent(BaiduMapView.this.getId(), "onClick", MapConverter.latLngToMap(latLngValue));
                BaiduMapView.this.getMBaiduMap().hideInfoWindow();
            }
        });
        getMBaiduMap().setOnMapDoubleClickListener(new MapApi.DoubleClickCallback() {
            @Override
            public final void onDoubleClick(LatLngValue latLngValue) {
                if (PatchProxy.applyVoidOneRefs(latLngValue, this, getClass(), "1")) {
                    return;
                }
                // The coordinate is checked for null before conversion; the double-tap and
                // long-press events carry only the converted point.
                Intrinsics.checkNotNull(latLngValue);
                BaiduMapView.this.sendEvent(BaiduMapView.this.getId(), "onDoubleClick", MapConverter.latLngToMap(latLngValue));
            }
        });
        getMBaiduMap().setOnMapLongClickListener(new MapApi.LongClickCallback() {
            @Override
            public final void onLongClick(LatLngValue latLngValue) {
                if (PatchProxy.applyVoidOneRefs(latLngValue, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNull(latLngValue);
                BaiduMapView.this.sendEvent(BaiduMapView.this.getId(), "onLongClick", MapConverter.latLngToMap(latLngValue));
            }
        });
        getMBaiduMap().setOnMapStatusChangeListener(new MapApi.StatusChangeCallback() {
            @Override
            public void onStart(MapStatusApi mapStatusApi) {
                if (PatchProxy.applyVoidOneRefs(mapStatusApi, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(mapStatusApi, "status");
            }

            @Override
            public void onChange(MapStatusApi mapStatusApi) {
                if (PatchProxy.applyVoidOneRefs(mapStatusApi, this, getClass(), "3")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(mapStatusApi, "status");
                // Fires for every intermediate camera state, so JS can receive many of these
                // during one gesture.
                BaiduMapView.this.sendEvent(BaiduMapView.this.getId(), "onStatusChange", MapConverter.statusToMap(mapStatusApi));
            }

            @Override
            public void onFinish(MapStatusApi mapStatusApi) {
                if (PatchProxy.applyVoidOneRefs(mapStatusApi, this, getClass(), "4")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(mapStatusApi, "status");
                BaiduMapView baiduMapView = BaiduMapView.this;
                // Sends the same event name as the map-loaded callback, so JS handles the initial
                // state and the end of each camera change with one handler.
                baiduMapView.sendEvent(baiduMapView.getId(), "onStatusChangeFinished", MapConverter.statusToMap(mapStatusApi));
            }

            @Override
            public void onStartWithReason(MapStatusApi mapStatusApi, int changeReason) {
                if (PatchProxy.applyVoidObjectInt(getClass(), "2", this, mapStatusApi, changeReason)) {
                    return;
                }
                Intrinsics.checkNotNullParameter(mapStatusApi, "status");
                // The payload nests the converted status under "status" next to the integer
                // reason, for example {reason: 1, status: {...}}.
                WritableMap createMap = Arguments.createMap();
                createMap.putInt("reason", changeReason);
                createMap.putMap("status", MapConverter.statusToMap(mapStatusApi));
                BaiduMapView baiduMapView = BaiduMapView.this;
                Intrinsics.checkNotNull(createMap);
                baiduMapView.sendEvent(baiduMapView.getId(), "onStatusChangeStart", createMap);
            }
        });
        getMBaiduMap().setOnMarkerClickListener(new MapApi.MarkerClickCallback() {
            @Override
            public final boolean onMarkerClick(MarkerApi markerApi) {
                Object apply = PatchProxy.applyOneRefs(markerApi, this, getClass(), "1");
                if (apply != PatchProxyResult.class) {
                    return ((Boolean) apply).booleanValue();
                }
                // A click on a marker with no entry in markers still produces an event, but its
                // target id is null, so sendEvent drops it.
                MarkerView markerView = BaiduMapView.this.markers.get(markerApi.getId());
                if (markerView != null) {
                    // Marks the clicked marker active before the event is sent; the event goes to
                    // the marker's own view id, not to this map view.
                    markerView.setActive(true);
                }
                BaiduMapView baiduMapView = BaiduMapView.this;
                Integer valueOf = markerView != null ? Integer.valueOf(markerView.getId()) : null;
                LatLngValue position = markerApi.getPosition();
                Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
                baiduMapView.sendEvent(valueOf, "onMarkerClick", MapConverter.latLngToMap(position));
                // The unpatched path returns true for every marker click.
                return true;
            }
        });
        getMBaiduMap().setOnMarkerDragListener(new MapApi.MarkerDragCallback() {
            @Override
            public void onDragEnd(MarkerApi markerApi) {
                if (PatchProxy.applyVoidOneRefs(markerApi, this, getClass(), "3")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(markerApi, "marker");
                BaiduMapView.this.emitMarkerEvent(markerApi, "onDragEnd");
            }

            @Override
            public void onDragStart(MarkerApi markerApi) {
                if (PatchProxy.applyVoidOneRefs(markerApi, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(markerApi, "marker");
                // The info window is closed when a drag starts; onDrag and onDragEnd do not close
                // it.
                BaiduMapView.this.getMBaiduMap().hideInfoWindow();
                BaiduMapView.this.emitMarkerEvent(markerApi, "onDragStart");
            }

            @Override
            public void onDrag(MarkerApi markerApi) {
                if (PatchProxy.applyVoidOneRefs(markerApi, this, getClass(), "2")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(markerApi, "marker");
                BaiduMapView.this.emitMarkerEvent(markerApi, "onDrag");
            }
        });
    }

    /**
     * Expects params[0] to be a status map and params[1] an animation duration. The center,
     * zoomLevel, overlook, rotation and point keys fill a status builder. If latLngList is
     * present, the builder is ignored and the camera fits those points instead.
     */
    public final void setStatus(@Nullable ReadableArray params) {
        if (PatchProxy.applyVoidOneRefs(params, this, BaiduMapView.class, "8")) {
            return;
        }
        Intrinsics.checkNotNull(params);
        ReadableMap statusMap = params.getMap(0);
        int animationDuration = params.getInt(1);
        MapStatusApi.MapStatusApiBuilder statusBuilder = ((ServiceHolder) ServiceLocator.get(-115370941)).createMapStatusBuilder();
        Intrinsics.checkNotNull(statusMap);
        if (statusMap.hasKey("center")) {
            ReadableMap centerMap = statusMap.getMap("center");
            Intrinsics.checkNotNull(centerMap);
            LatLngValue center = MapConverter.toLatLng(centerMap);
            // Sets the camera target; a later "point" key overwrites this, so when both are
            // present the point wins.
            statusBuilder.setTarget(center.latitude, center.longitude);
        }
        if (statusMap.hasKey("zoomLevel")) {
            statusBuilder.setZoom((float) statusMap.getDouble("zoomLevel"));
        }
        if (statusMap.hasKey("overlook")) {
            statusBuilder.setOverlook((float) statusMap.getDouble("overlook"));
        }
        if (statusMap.hasKey("rotation")) {
            statusBuilder.setRotate((float) statusMap.getDouble("rotation"));
        }
        // The point is given in layout units: each coordinate goes through coordinateToPx, and the
        // resulting screen pixel is projected back to a coordinate that becomes the new target.
        if (statusMap.hasKey("point")) {
            ReadableMap pointMap = statusMap.getMap("point");
            Intrinsics.checkNotNull(pointMap);
            // Converts the screen point map into pixels; the conversion itself can be patched.
            Object converted = PatchProxy.applyOneRefs(pointMap, null, MapConverter.class, "1");
            Point point;
            if (converted != PatchProxyResult.class) {
                point = (Point) converted;
            } else {
                Intrinsics.checkNotNullParameter(pointMap, "<this>");
                point = new Point(MapConverter.coordinateToPx((float) pointMap.getDouble("x")), MapConverter.coordinateToPx((float) pointMap.getDouble("y")));
            }
            // The projection uses the current camera, so the same point resolves to different
            // coordinates after the map has moved.
            LatLngValue pointLatLng = getMBaiduMap().getProjection().fromScreenLocation(point);
            statusBuilder.setTarget(pointLatLng.latitude, pointLatLng.longitude);
        }
        // A bounds fit takes priority over every other key: center, zoom, overlook, rotation and
        // point are all discarded when latLngList is present.
        if (statusMap.hasKey("latLngList")) {
            int left;
            int top;
            int right;
            int bottom;
            if (statusMap.hasKey("padding")) {
                ReadableMap paddingMap = statusMap.getMap("padding");
                Intrinsics.checkNotNull(paddingMap);
                // Each padding side is given in dp and converted to pixels; a missing side, or a
                // missing padding map, becomes 0. For example {left: 10} gives left = dpToPx(10)
                // and 0 on the other three sides.
                left = paddingMap.hasKey("left") ? MapConverter.dpToPx(paddingMap.getInt("left")) : 0;
                top = paddingMap.hasKey("top") ? MapConverter.dpToPx(paddingMap.getInt("top")) : 0;
                right = paddingMap.hasKey("right") ? MapConverter.dpToPx(paddingMap.getInt("right")) : 0;
                bottom = paddingMap.hasKey("bottom") ? MapConverter.dpToPx(paddingMap.getInt("bottom")) : 0;
            } else {
                left = 0;
                top = 0;
                right = 0;
                bottom = 0;
            }
            ReadableArray array = statusMap.getArray("latLngList");
            Intrinsics.checkNotNull(array);
            List<LatLngValue> latLngList = MapConverter.toLatLngList(array);
            // Builds bounds that include every point in the list, then a bounds update inset by
            // the four pixel paddings.
            MapStatusUpdateApi boundsUpdate = ((ServiceHolder) ServiceLocator.get(-115370941)).createLatLngBoundsUpdate(((ServiceHolder) ServiceLocator.get(-115370941)).createBoundsFactory().include(latLngList).build(), left, top, right, bottom);
            Intrinsics.checkNotNullExpressionValue(boundsUpdate, "newLatLngBounds(...)");
            animateMapStatus(boundsUpdate, animationDuration);
            // Returns early so the status-builder update below is never applied on top of the
            // bounds fit.
            return;
        }
        MapStatusUpdateApi statusUpdate = ((ServiceHolder) ServiceLocator.get(-115370941)).createMapStatusUpdate(statusBuilder.build());
        Intrinsics.checkNotNullExpressionValue(statusUpdate, "newMapStatus(...)");
        animateMapStatus(statusUpdate, animationDuration);
    }

    /**
     * A duration of 0 jumps the camera at once through setMapStatus; any other value is passed to
     * animateMapStatus as is.
     */
    public final void animateMapStatus(MapStatusUpdateApi mapStatusUpdateApi, int duration) {
        if (PatchProxy.applyVoidObjectInt(BaiduMapView.class, "9", this, mapStatusUpdateApi, duration)) {
            return;
        }
        if (duration == 0) {
            getMBaiduMap().setMapStatus(mapStatusUpdateApi);
        } else {
            getMBaiduMap().animateMapStatus(mapStatusUpdateApi, duration);
        }
    }

    /**
     * Sends a drag event to the MarkerView registered for the marker's id, using the MarkerView's
     * stored position rather than the marker's live position; markers with no registered view
     * produce no event.
     */
    public final void emitMarkerEvent(@NotNull MarkerApi markerApi, @NotNull String eventName) {
        if (PatchProxy.applyVoidTwoRefs(markerApi, eventName, this, BaiduMapView.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(markerApi, "marker");
        Intrinsics.checkNotNullParameter(eventName, "event");
        MarkerView markerView = this.markers.get(markerApi.getId());
        if (markerView != null) {
            Integer valueOf = Integer.valueOf(markerView.getId());
            LatLngValue position = markerView.getPosition();
            WritableMap markerEvent = position != null ? MapConverter.latLngToMap(position) : null;
            Intrinsics.checkNotNull(markerEvent);
            sendEvent(valueOf, eventName, markerEvent);
        }
    }

    /**
     * Delivers the event to JS for the given view id; a null id drops the event silently, which is
     * how events for unknown markers are discarded.
     */
    public final void sendEvent(@Nullable Integer targetId, @NotNull String eventName, @NotNull WritableMap eventData) {
        if (PatchProxy.applyVoidThreeRefs(targetId, eventName, eventData, this, BaiduMapView.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(eventName, "name");
        Intrinsics.checkNotNullParameter(eventData, "data");
        if (targetId != null) {
            this.eventEmitter.receiveEvent(targetId.intValue(), eventName, eventData);
        }
    }

    /**
     * The payload does not come from writableMap. When bit 4 of defaultsMask is set, as in every call here
     * with defaultsMask = 4, an empty map is sent.
     */
    public static void sendEventDefault(BaiduMapView baiduMapView, Integer targetId, String eventName, WritableMap writableMap, int defaultsMask, Object obj) {
        // The default path runs unless PatchProxy reports support for this class and a replacement
        // reports that it handled the call; with defaultsMask 4, the check 4 & 4 is non-zero, so
        // an empty map is created.
        if (!PatchProxy.isSupport(BaiduMapView.class) || !PatchProxy.applyVoid(new Object[]{baiduMapView, targetId, eventName, null, Integer.valueOf(defaultsMask), null}, null, BaiduMapView.class, "6")) {
            baiduMapView.sendEvent(targetId, eventName, (defaultsMask & 4) != 0 ? Arguments.createMap() : null);
        }
    }
}
