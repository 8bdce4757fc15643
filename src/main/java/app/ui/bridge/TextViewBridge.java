package app.ui.bridge;

import android.content.Context;
import android.widget.TextView;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;

import f0.a_2;

/**
 * Works on TextView directly, so createView returns a TextView rather than a View.
 */
public interface TextViewBridge extends Readiness {
    /**
     * Size is given as a value plus a separate int mode.
     */
    void setTextSize(@a_2 TextView textView, int sizeValue, int sizeMode);
    void setBold(@a_2 TextView textView, boolean isBold);
    void refreshText(@a_2 TextView textView);
    void onTextClick(@a_2 TextView textView, V8Function clickCallback);
    void setMaxLines(@a_2 TextView textView, int maxLines);
    void onTextChanged(@a_2 TextView textView, V8Function changeCallback);
    /**
     * Only top and bottom padding are set here.
     */
    void setTextPadding(@a_2 TextView textView, int top, int bottom);
    TextView createView(@a_2 Context context);
    float getLineHeight(@a_2 TextView textView);
    void setItalic(@a_2 TextView textView, boolean isItalic);
    void ellipsize(@a_2 TextView textView);
    void setUnderline(@a_2 TextView textView, boolean isUnderline);
    void setText(@a_2 TextView textView, CharSequence content);
    void clearText(@a_2 TextView textView);
}
