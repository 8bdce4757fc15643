/*
 * Settings for a circle overlay. Each setter returns CircleOptionsApi, which lets calls be
 * chained.
 */
package mapapi;

import mapmodel.LatLngValue;

/**
 * The settings of a circle overlay.
 */
public interface CircleOptionsApi extends OverlayOptionsApi {
    CircleOptionsApi setStroke(int width, int color);

    CircleOptionsApi setRadius(int radius);

    CircleOptionsApi setFillColor(int color);

    CircleOptionsApi setCenter(LatLngValue center);
}
