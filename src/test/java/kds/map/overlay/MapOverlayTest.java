package kds.map.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.kwai.kds.baidumap.KdsBaiduMapOverlayManagers;
import com.kwai.kds.baidumap.KdsBaiduMapPackage;
import com.kwai.kds.baidumap.KdsBaiduMapViewManager;
import com.kwai.kds.baidumap.mapview.BaiduMapView;

import java.util.ArrayList;
import java.util.List;

import app.krn.perf.ReactPackageRegistry;
import mapmodel.LatLngValue;
import uimanager.layout.ThemedReactContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapOverlayTest {
    private final List<String> events = new ArrayList<>();
    private ThemedReactContext context;
    private BaiduMapView mapView;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext appContext = new ReactApplicationContext(app);
        appContext.addJsEventListener((name, data) -> {
            Object[] args = (Object[]) data;
            if (String.valueOf(args[1]).contains("InfoWindow")) {
                events.add(args[0] + ":" + args[1]);
            }
        });
        context = new ThemedReactContext(appContext, app);
        mapView = new KdsBaiduMapViewManager().createView(7, context, null);
    }

    @Test
    public void mapPackageIsRegisteredFromTheWhitelist() {
        ReactPackageRegistry.registerPackages();
        ReactPackage reactPackage = ReactPackageRegistry.packages.get("com.kwai.kds.baidumap.KdsBaiduMapPackage");
        assertTrue(reactPackage instanceof KdsBaiduMapPackage);
    }

    @Test
    public void circleAddedUnderTheMapIsDrawnWithItsRadius() {
        JavaOnlyMap center = new JavaOnlyMap();
        center.putDouble("latitude", 39.9);
        center.putDouble("longitude", 116.4);
        JavaOnlyMap props = new JavaOnlyMap();
        props.putMap("center", center);
        props.putDouble("radius", 500);
        MapCircleView circle = new KdsBaiduMapOverlayManagers.CircleManager().createView(8, context, props);
        mapView.addView(circle);

        assertNotNull(circle.circle);
        assertEquals(500, circle.circle.getRadius());
        assertEquals(39.9, circle.circle.getCenter().latitude, 1e-9);
        circle.setRadius(800);
        assertEquals(800, circle.circle.getRadius());
    }

    @Test
    public void tappedInfoWindowSendsItsEventsToJs() {
        MarkerView marker = new MarkerView(context);
        marker.setId(9);
        marker.setPosition(new LatLngValue(39.9, 116.4));
        PlaceholderView placeholder = new PlaceholderView(context);
        placeholder.setId(10);
        marker.addView(placeholder);
        mapView.addView(marker);
        marker.setActive(true);
        assertEquals(1, mapView.getMBaiduMap().getAllInfoWindows().size());

        new MarkerInfoWindowClickListener(marker, placeholder).onInfoWindowClick();
        new InfoWindowClickListener(marker).onInfoWindowClick();
        assertEquals(3, events.size());
        assertEquals("10:onInfoWindowClick", events.get(0));
        assertEquals("9:onMarkerInfoWindowClick", events.get(1));
        assertEquals("9:onMarkerInfoWindowClick", events.get(2));
    }
}
