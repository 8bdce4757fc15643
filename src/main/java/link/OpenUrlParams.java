/*
 * Collects, through setters, how a clicked text link should look and what it was shown with, then
 * opens its url as a VIEW intent. Only url and source are fixed at construction; the rest stay
 * null, false or -1 until set.
 */
package link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.entity.QPhoto;

import contextutil.ContextUtils;

/**
 * A link to open from a text span (app/util3/LinkSpan): the url, where it was clicked and what it
 * was shown with.
 */
public class OpenUrlParams {
    public final String url;
    public final String source;
    public String extraData;
    public QPhoto photo;
    public QComment comment;
    public String tag;
    public boolean forceLive;
    public boolean boldDisabled;
    public boolean reportEnabled;
    public boolean underlineDisabled;
    /**
     * -1 marks an unset range; setHighlightRange and setExtraRange store start and end as given,
     * with no check of order or bounds.
     */
    public int highlightStart = -1;
    public int highlightEnd = -1;
    public int extraStart = -1;
    public int extraEnd = -1;

    public OpenUrlParams(String url, String source) {
        this.url = url;
        this.source = source;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setPhoto(QPhoto photo) {
        this.photo = photo;
    }

    public void setForceLive(boolean forceLive) {
        this.forceLive = forceLive;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setComment(QComment comment) {
        this.comment = comment;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void setHighlightRange(int start, int end) {
        this.highlightStart = start;
        this.highlightEnd = end;
    }

    public void setExtraRange(int start, int end) {
        this.extraStart = start;
        this.extraEnd = end;
    }

    public void setUnderlineDisabled(boolean underlineDisabled) {
        this.underlineDisabled = underlineDisabled;
    }

    /** Opens the url from the view's page; a view outside an activity starts it as a new task. */
    public void open(View view) {
        // The hosting activity is preferred, so the link opens in that activity's task.
        Context context = ContextUtils.findActivity(view.getContext());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context; with no app to handle the url, startActivity throws ActivityNotFoundException.
        if (context == null) {
            context = view.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
