/*
 * Clickable text span that starts a prepared Intent from the clicked view's Context and draws its
 * text without underline in a chosen color.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class IntentSpan extends ClickableSpan {

    public Intent intent;
    public int textColor = -10850155;

    public IntentSpan(Intent intent, int textColor) {
        this.intent = intent;
        this.textColor = textColor;
    }

    /**
     * A null intent does nothing; a failure to start the activity, such as
     * ActivityNotFoundException, is printed rather than thrown.
     */
    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        if (intent == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // A textColor of 0 keeps the color the superclass set.
        if (textColor != 0) {
            ds.setColor(textColor);
        }
    }
}
