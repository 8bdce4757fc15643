/*
 * Declares operations for a native view: creating it, setting scale and opacity, adding a child
 * view, and binding a V8Function callback to it.
 */
package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;

import androidx.annotation.NonNull;

public interface NativeViewBridge extends Readiness {
    void setScale(View view, float scale);
    void bindCallback(View view, V8Function callback);
    void setOpacity(View view, float alpha);
    View createView(@NonNull Context context);
    void addChild(View parent, View child);
}
