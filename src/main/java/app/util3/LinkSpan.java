/*
 * URL span whose click hands the url together with its attached photo, comment, tag, flags and
 * ranges to OpenUrlParams, and whose color follows a pressed flag set from outside through
 * onToggle. Drawing picks the normal, pressed or theme link color; a click first clears the
 * pressed look, tags the widget with a weak reference to this span, opens the link and then runs
 * any extra click listener. The setters return this so calls can be chained.
 */
package app.util3;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.entity.QPhoto;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;
import env.AppEnvironment;
import link.OpenUrlParams;
import span.LongClickableSpan;
import theme.ThemeColors;
import viewutil.ContextUtils;

public class LinkSpan extends URLSpan implements LongClickableSpan, OnViewToggleListener {

    /**
     * Theme link color shared by all instances and read once on first draw; 0 means not yet read,
     * so a theme color of 0 is looked up again on each draw.
     */
    public static int defaultLinkColor;

    public String source;
    public String extraData = null;
    public QPhoto photo;
    public QComment comment;
    public String tag;
    public boolean forceLive = false;
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;
    /**
     * These ranges stay -1 until set and are passed unchanged to OpenUrlParams.
     */
    public int highlightStart = -1;
    public int highlightEnd = -1;
    public int extraStart = -1;
    public int extraEnd = -1;
    public boolean clickable = true;
    public boolean boldDisabled = false;
    public boolean reportEnabled;
    public int normalColor;
    public int pressedColor;
    public boolean pressed;
    public boolean fakeBold = false;
    public boolean underlineDisabled = false;

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        if (defaultLinkColor == 0) {
            defaultLinkColor = ThemeColors.getColor(AppEnvironment.linkColor);
        }
        int textColor;
        // A normalColor of 0 means the theme color and ignores pressed; otherwise a pressed span
        // uses pressedColor when it is nonzero. E.g. normalColor 0xFF0000FF with pressed true and
        // pressedColor 0 still draws 0xFF0000FF.
        if (normalColor == 0) {
            textColor = defaultLinkColor;
        } else {
            textColor = normalColor;
            if (pressed) {
                textColor = pressedColor != 0 ? pressedColor : normalColor;
            }
        }
        ds.setColor(textColor);
        ds.setFakeBoldText(fakeBold);
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            return longClickListener.onLongClick(v);
        }
        return false;
    }

    /**
     * Invalidating the view makes it redraw, so updateDrawState runs again with the new pressed
     * flag.
     */
    @Override
    public void onToggle(View v, boolean pressed) {
        this.pressed = pressed;
        v.invalidate();
    }

    public LinkSpan(String url, String source) {
        super(url);
        this.source = source;
    }

    public LinkSpan(String url, String extraData, String source) {
        super(url);
        this.extraData = extraData;
        this.source = source;
    }

    public LinkSpan setForceLive(boolean forceLive) {
        this.forceLive = forceLive;
        return this;
    }

    public LinkSpan setHighlightRange(int start, int end) {
        this.highlightStart = start;
        this.highlightEnd = end;
        return this;
    }

    public LinkSpan setExtraRange(int start, int end) {
        this.extraStart = start;
        this.extraEnd = end;
        return this;
    }


    @Override
    public void onClick(@NonNull View widget) {
        // When clickable is false nothing opens, but clickListener below still runs.
        if (clickable) {
            // The pressed look is cleared only when a pressed color exists, since otherwise the
            // pressed flag changes no color.
            if (pressedColor != 0) {
                onToggle(widget, false);
            }
            // The weak reference lets the tag point back to this span without keeping the span
            // alive.
            widget.setTag(R.id.open_url, new WeakReference(this));
            ContextUtils.handleClick(widget);
            OpenUrlParams openUrlParams = new OpenUrlParams(
                    this.getURL(), this.source);
            openUrlParams.setExtraData(extraData);
            openUrlParams.setPhoto(photo);
            openUrlParams.setForceLive(forceLive);
            openUrlParams.setTag(tag);
            openUrlParams.setComment(comment);
            openUrlParams.boldDisabled = boldDisabled;
            openUrlParams.setReportEnabled(reportEnabled);
            openUrlParams.setHighlightRange(highlightStart, highlightEnd);
            openUrlParams.setExtraRange(extraStart, extraEnd);
            openUrlParams.setUnderlineDisabled(underlineDisabled);
            openUrlParams.open(widget);
        }
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }
}
