package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;

import f0.a_2;

/**
 * Creates views and sets scale, opacity, child views and a V8Function callback on them.
 */
public interface NativeViewBridge extends Readiness {
    void setScale(View view, float scale);
    void bindCallback(View view, V8Function callback);
    void setOpacity(View view, float alpha);
    View createView(@a_2 Context context);
    void addChild(View parent, View child);
}
