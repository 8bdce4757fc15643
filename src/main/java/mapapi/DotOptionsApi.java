package mapapi;

import mapmodel.LatLngValue;

/**
 * The settings of a dot overlay.
 */
public interface DotOptionsApi extends OverlayOptionsApi {
    DotOptionsApi setCenter(LatLngValue center);

    DotOptionsApi setColor(int color);

    DotOptionsApi setRadius(int radius);
}
