/*
 * Exercises the map factory's coordinate conversion, distance, wrapper checks and map view
 * binding. GPS points are shifted into the bd09ll system, while bd09ll points pass through
 * unchanged. Status and icon wrappers not made by the factory, and null bounds, all give null. A
 * bound view is visible, reports bd09ll, and keeps both a zoom and a target that were set through
 * separate status updates.
 */
package app.baidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.kwai.library.widget.map.IMyLocationConfiguration;

import app.map.baidu.MapViewContainer;
import mapapi.MapIcon;
import mapapi.MapStatusApi;
import mapapi.MapStatusUpdateApi;
import mapapi.MapViewApi;
import mapmodel.LatLngValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapFactoryTest {

    private final BaiduMapFactory factory = new BaiduMapFactory();

    @Test
    public void gpsPointConvertsToBd09llAndBd09llStaysAsItIs() {
        LatLngValue gps = new LatLngValue(39.9087, 116.3975);
        // The source coordinate type is given as a plain string, here "gps".
        LatLngValue bd = factory.convertCoordinate(gps, "gps");
        // Beijing: the GPS-to-GCJ-02 shift and the GCJ-02-to-BD-09 shift together move a point
        // about 0.0074 degrees north and 0.0127 east.
        assertEquals(gps.latitude + 0.0074, bd.latitude, 0.001);
        assertEquals(gps.longitude + 0.0127, bd.longitude, 0.001);

        // Converting from bd09ll is the identity, checked to within 1e-9 degrees.
        LatLngValue same = factory.convertCoordinate(gps, "bd09ll");
        assertEquals(gps.latitude, same.latitude, 1e-9);
        assertEquals(gps.longitude, same.longitude, 1e-9);
        // One degree of latitude is about 111.2 km, so 0.008993 degrees is about 1000 m; the
        // distance must be 1000 within 1 m.
        assertEquals(1000, factory.distanceBetween(new LatLngValue(0, 0), new LatLngValue(0.008993, 0)), 1);
    }

    @Test
    public void foreignWrappersGiveNull() {
        // An anonymous MapStatusApi that the factory did not create; turning it into a status
        // update gives null.
        MapStatusApi foreignStatus = new MapStatusApi() {
            @Override public float getZoom() { return 0; }
            @Override public float getRotate() { return 0; }
            @Override public float getOverlook() { return 0; }
            @Override public android.graphics.Point getTargetScreen() { return null; }
            @Override public LatLngValue getTarget() { return null; }
            @Override public mapmodel.BoundsValue getBounds() { return null; }
        };
        assertNull(factory.createMapStatusUpdate(foreignStatus));
        MapIcon foreignIcon = new MapIcon() {
            @Override public void recycle() { }
            @Override public android.graphics.Bitmap getBitmap() { return null; }
        };
        // The same holds for an icon the factory did not create, whether it is used for an info
        // window or a location marker.
        assertNull(factory.createInfoWindow(foreignIcon, new LatLngValue(1, 2), 0));
        assertNull(factory.createLocationConfig(IMyLocationConfiguration.LocationMode.NORMAL, true, foreignIcon));
        assertNull(factory.createLatLngBoundsUpdate(null, 0, 0, 0, 0));
    }

    @Test
    public void boundMapViewShowsOnceTheSdkRunsAndMovesToAZoomAndPoint() {
        Context context = RuntimeEnvironment.getApplication();
        MapViewApi view = factory.createMapView(context);
        // bindMapView returns a handle that is already disposed, and afterwards the inner map view
        // is visible.
        assertTrue(factory.bindMapView(view).isDisposed());
        assertEquals(View.VISIBLE, ((MapViewContainer) view).getMapView().getVisibility());
        // blockingFirst waits for the check's first value, which must be true.
        assertTrue(factory.checkBd09llCoordType(context).blockingFirst());
        assertEquals("bd09ll", factory.getCoordTypeName());

        MapStatusUpdateApi zoom = factory.createZoomTo(15f);
        view.getMap().setMapStatus(zoom);
        // Zoom and target come from two separate updates, and the status keeps both, so the second
        // update leaves the zoom at 15.
        view.getMap().setMapStatus(factory.createLatLngUpdate(new LatLngValue(31.23, 121.47)));
        MapStatusApi status = view.getMap().getMapStatus();
        assertNotNull(status);
        assertEquals(15f, status.getZoom(), 0f);
        assertEquals(31.23, status.getTarget().latitude, 1e-9);
        assertEquals(121.47, status.getTarget().longitude, 1e-9);
    }
}
