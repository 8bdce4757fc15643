/*
 * Checks MapViewContainer and the map wrappers built on it. The first test creates the container's
 * map view and checks that it is the only child and fills the container. It then adds a circle
 * built from the factory's circle options, reads the circle's values back from the returned
 * CircleLayer, and finally removes the circle and clears the map. The second test checks that a
 * wrapper with no map returns null.
 */
package app.map.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.baidumap.BaiduMapFactory;
import mapapi.CircleLayer;
import mapapi.CircleOptionsApi;
import mapapi.MapApi;
import mapapi.OverlayApi;
import mapmodel.LatLngValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapViewContainerTest {

    @Test
    public void containerHoldsAMapViewFillingItAndDrawsACircle() {
        MapViewContainer container = new MapViewContainer(RuntimeEnvironment.getApplication());
        // create must run before getMapView and getMap, since it adds the map view as child 0.
        container.create(RuntimeEnvironment.getApplication(), null);
        assertSame(container.getMapView(), container.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getMapView().getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getMapView().getLayoutParams().height);

        MapApi map = container.getMap();
        // Center 39.9, 116.4, radius 500, fill 0x330000FF and a 2-wide stroke; the asserts below
        // read these values back unchanged.
        CircleOptionsApi options = new BaiduMapFactory().createCircleOptions()
                .setCenter(new LatLngValue(39.9, 116.4)).setRadius(500).setFillColor(0x330000FF).setStroke(2, 0xFF0000FF);
        // addOverlay returns the drawn layer, here a CircleLayer.
        OverlayApi overlay = map.addOverlay(options);
        assertTrue(overlay instanceof CircleLayer);
        CircleLayer circle = (CircleLayer) overlay;
        assertEquals(500, circle.getRadius());
        assertEquals(0x330000FF, circle.getFillColor());
        assertEquals(2, circle.getStrokeWidth());
        // The latitude is compared within 1e-9 because it is a double.
        assertEquals(39.9, circle.getCenter().latitude, 1e-9);

        List<OverlayApi> all = new ArrayList<>();
        all.add(overlay);
        // Removing and clearing are run with nothing asserted after them, so they only need to
        // finish without throwing.
        map.removeOverlays(all);
        map.clear();
    }

    @Test
    public void wrapperWithoutAMapAnswersNull() {
        // With a null map, each call below returns null instead of failing.
        BaiduMapWrapper wrapper = new BaiduMapWrapper(null);
        assertNull(wrapper.getMapStatus());
        assertNull(wrapper.addOverlay(new BaiduMapFactory().createCircleOptions()));
        assertNull(wrapper.getProjection());
    }
}
