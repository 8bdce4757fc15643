package mapapi;

import mapmodel.LatLngValue;

/**
 * A circle on a map (centre, radius in metres, fill and stroke).
 */
public interface CircleLayer extends OverlayApi {
    int getStrokeWidth();

    void setFillColor(int color);

    int getStrokeColor();

    int getRadius();

    void setRadius(int radius);

    int getFillColor();

    void setStroke(int width, int color);

    void setCenter(LatLngValue center);

    LatLngValue getCenter();

    void setFillColorCompat(int color);
}
