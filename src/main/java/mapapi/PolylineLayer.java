package mapapi;

import java.util.List;

import mapmodel.LatLngValue;

/**
 * A line through points on a map (colour and width).
 */
public interface PolylineLayer extends OverlayApi {
    void setColor(int color);

    void setWidth(int width);

    void setPoints(List<? extends LatLngValue> points);
}
