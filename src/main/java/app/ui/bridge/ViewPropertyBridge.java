package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.tkruntime.v8.JsValueRef;
import com.tkruntime.v8.V8Function;

import androidx.annotation.NonNull;

/**
 * Declares visual property setters for a view: gradient, scale, pivot, background image, color,
 * border color and width, corner radius, shadow, elevation, text alignment, font family and
 * content description, plus resetting properties and binding a script callback.
 */
public interface ViewPropertyBridge extends Readiness {
    /**
     * Gradient colors arrive as strings, whereas setColor and setBorderColor take int colors.
     */
    void setGradient(@NonNull View view, String startColor, String endColor, String gradientType, int tileMode);
    void setScaleXY(@NonNull View view, float scaleX, float scaleY);
    void setBackgroundImage(@NonNull View view, String imageUrl);
    void setColor(@NonNull View view, int color);
    void setTextAlign(@NonNull View view, String alignment);
    void setBorderColor(@NonNull View view, int borderColor);
    void setShadow(@NonNull View view, String shadowColor);
    /**
     * Unlike the other bridges' callback methods, this takes the V8Function wrapped in a
     * JsValueRef rather than directly.
     */
    void bindJsCallback(@NonNull View view, JsValueRef<V8Function> callbackRef);
    void setElevation(@NonNull View view, int elevation);
    void setPivot(@NonNull View view, float pivotX, float pivotY);
    void setCornerRadius(@NonNull View view, int radius);
    View createView(@NonNull Context context);
    void setBorderWidth(@NonNull View view, int borderWidth);
    void startViewProperty(@NonNull View view);
    void setContentDescription(@NonNull View view, String contentDescription);
    void resetProperties(@NonNull View view);
    void setFontFamily(@NonNull View view, String fontFamily);

}
