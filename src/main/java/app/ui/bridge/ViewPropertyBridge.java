package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.tkruntime.v8.JsValueRef;
import com.tkruntime.v8.V8Function;

import f0.a_2;

/**
 * Visual property setters per view. Colors are int values in setColor and setBorderColor but
 * strings in setGradient and setShadow.
 */
public interface ViewPropertyBridge extends Readiness {
    void setGradient(@a_2 View view, String startColor, String endColor, String gradientType, int tileMode);
    void setScaleXY(@a_2 View view, float scaleX, float scaleY);
    void setBackgroundImage(@a_2 View view, String imageUrl);
    void setColor(@a_2 View view, int color);
    void setTextAlign(@a_2 View view, String alignment);
    void setBorderColor(@a_2 View view, int borderColor);
    void setShadow(@a_2 View view, String shadowColor);
    /**
     * Takes the callback wrapped in a JsValueRef rather than as a bare V8Function.
     */
    void bindJsCallback(@a_2 View view, JsValueRef<V8Function> callbackRef);
    void setElevation(@a_2 View view, int elevation);
    void setPivot(@a_2 View view, float pivotX, float pivotY);
    void setCornerRadius(@a_2 View view, int radius);
    View createView(@a_2 Context context);
    void setBorderWidth(@a_2 View view, int borderWidth);
    void startViewProperty(@a_2 View view);
    void setContentDescription(@a_2 View view, String contentDescription);
    void resetProperties(@a_2 View view);
    void setFontFamily(@a_2 View view, String fontFamily);

}
