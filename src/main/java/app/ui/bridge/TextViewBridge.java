/*
 * Declares text view operations: creating the TextView, setting and clearing text, styling it with
 * size, bold, italic, underline, padding and line limits, ellipsizing, reading line height, and
 * binding V8Function callbacks for clicks and text changes.
 */
package app.ui.bridge;

import android.content.Context;
import android.widget.TextView;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;

import androidx.annotation.NonNull;

public interface TextViewBridge extends Readiness {
    void setTextSize(@NonNull TextView textView, int sizeValue, int sizeMode);
    void setBold(@NonNull TextView textView, boolean isBold);
    void refreshText(@NonNull TextView textView);
    void onTextClick(@NonNull TextView textView, V8Function clickCallback);
    void setMaxLines(@NonNull TextView textView, int maxLines);
    void onTextChanged(@NonNull TextView textView, V8Function changeCallback);
    void setTextPadding(@NonNull TextView textView, int top, int bottom);
    /**
     * Unlike most bridges, which return a plain View here, this returns the TextView type that the
     * other methods take.
     */
    TextView createView(@NonNull Context context);
    float getLineHeight(@NonNull TextView textView);
    void setItalic(@NonNull TextView textView, boolean isItalic);
    void ellipsize(@NonNull TextView textView);
    void setUnderline(@NonNull TextView textView, boolean isUnderline);
    void setText(@NonNull TextView textView, CharSequence content);
    void clearText(@NonNull TextView textView);
}
