// Stands in for ML Kit's Barcode (its corner points and raw value), for the barcode scanner stand-in in scanner/.
package barcode;

import android.graphics.Point;

public class BarcodeResult {
    public final Point[] points;
    private final String url;

    public BarcodeResult(String url, Point[] points) {
        this.url = url;
        this.points = points;
    }

    public String getUrl() {
        return url;
    }
}
