/*
 * Supplies fixed fallback answers for the floating-window host calls. Both strings are looked up
 * through ResUtil.getString2 by resource id, the window type is DEFAULT, floating is reported
 * disabled, and the player holder and cover URL are null. Every lifecycle hook has an empty body.
 * No method reads its host argument, so each result is the same for any host, including null.
 */
package alvetra;

import android.graphics.Rect;

import com.kuaishou.android.live.model.LiveFloatingWindowType;
import com.kuaishou.android.model.feed.LiveStreamFeed;

import app.util3.ResUtil;

public final class AlveTraHelper {

    @androidx.annotation.NonNull
    public static String getTitle(AlveTraHost host) {
        // The id goes to ResUtil.getString2 as is; the host plays no part in choosing the text.
        return ResUtil.getString2(2131763793);
    }

    @androidx.annotation.NonNull
    public static String getSubtitle(AlveTraHost host) {
        return ResUtil.getString2(2131763794);
    }

    @androidx.annotation.NonNull
    public static LiveFloatingWindowType getWindowType(AlveTraHost host) {
        return LiveFloatingWindowType.DEFAULT;
    }

    public static void onFloatingCreate(AlveTraHost host, LiveStreamFeed feed) {
    }

    public static void onFloatingStart(AlveTraHost host, LiveStreamFeed feed) {
    }

    public static void onFloatingShow(AlveTraHost host, LiveStreamFeed feed) {
    }


    /**
     * Empty body: time, both rects, screenWidth and stage are accepted but never read.
     */
    public static void onFloatingStateChange(AlveTraHost host, LiveStreamFeed feed, @androidx.annotation.NonNull long time, @androidx.annotation.NonNull Rect source, Rect target, int screenWidth, String stage) {
    }

    public static void onFloatingProgress(AlveTraHost host, LiveStreamFeed feed, boolean toFloating, final boolean accepted) {
    }

    public static void onFloatingDismiss(AlveTraHost host, LiveStreamFeed feed) {
    }

    public static void onFloatingVisibilityChange(AlveTraHost host, LiveStreamFeed feed, boolean exiting) {
    }

    /**
     * Fixed false whatever host is passed, so a caller gating on this never enables floating
     * through this helper.
     */
    public static boolean isFloatingEnabled(AlveTraHost host) {
        return false;
    }

    public static FloatingPosition getPlayerHolder(AlveTraHost host) {
        return null;
    }

    public static String getCoverUrl(AlveTraHost host) {
        return null;
    }

}
