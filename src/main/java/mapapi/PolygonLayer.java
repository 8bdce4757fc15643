package mapapi;

import java.util.List;

import mapmodel.LatLngValue;

/**
 * A polygon on a map (points, fill and stroke).
 */
public interface PolygonLayer extends OverlayApi {
    void setFillColor(int color);

    void setPoints(List<? extends LatLngValue> points);

    void setStroke(int width, int color);

    int getStrokeWidth();

    int getStrokeColor();
}
