// Stands in for the Baidu map SDK (not served by any registry): icons made from a resource, a bitmap or a
// view (drawn at its measured size). Resources are read through the context SDKInitializer keeps.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return fromResourceWithDpi(resId, 0);
    }

    public static BitmapDescriptor fromResourceWithDpi(int resId, int dpi) {
        Resources resources = SDKInitializer.getContext().getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (dpi > 0) {
            options.inDensity = dpi;
            options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
        }
        return fromBitmap(BitmapFactory.decodeResource(resources, resId, options));
    }

    public static BitmapDescriptor fromView(View view) {
        if (view == null) {
            return null;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
