package app.map.baidu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.TextureMapView;

import mapapi.TextureMapViewApi;

/**
 * A texture map view of the app's map API: a layout that holds a Baidu TextureMapView filling it.
 */
public class TextureMapViewWrapper extends FrameLayout implements TextureMapViewApi {
    public final TextureMapView textureMapView;

    public TextureMapViewWrapper(Context context) {
        super(context);
        textureMapView = new TextureMapView(getContext());
        addView(textureMapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextureMapView getTextureMapView() {
        return textureMapView;
    }
}
