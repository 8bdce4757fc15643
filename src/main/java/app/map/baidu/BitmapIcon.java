/*
 * Adapts a Baidu BitmapDescriptor to the MapIcon interface, forwarding recycling and bitmap
 * access, and treats a null descriptor as nothing to recycle and no bitmap.
 */
package app.map.baidu;

import android.graphics.Bitmap;

import com.baidu.mapapi.map.BitmapDescriptor;

import mapapi.MapIcon;

public class BitmapIcon implements MapIcon {
    /**
     * Public and mutable. Both interface methods read it through getDescriptor.
     */
    public BitmapDescriptor icon;

    @Override
    public void recycle() {
        BitmapDescriptor it = getDescriptor();
        if (it != null) {
            it.recycle();
        }
    }

    @Override
    public Bitmap getBitmap() {
        BitmapDescriptor it = getDescriptor();
        if (it != null) {
            return it.getBitmap();
        }
        return null;
    }

    public BitmapDescriptor getDescriptor() {
        return icon;
    }

    public BitmapIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
