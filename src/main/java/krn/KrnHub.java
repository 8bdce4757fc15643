package krn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The open pages of the app, oldest first, so that a route can go back to a page that is already
 * open (by its URI, or by the pageCode query parameter of its URI) instead of opening it again.
 */
public final class KrnHub implements Application.ActivityLifecycleCallbacks {

    public static final KrnHub INSTANCE = new KrnHub();

    public static final Map<String, Object> baseParams = new HashMap<>();

    private static final int BY_URI = 1;

    private final List<Activity> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int find(String key, int type) {
        for (int i = pages.size() - 1; i >= 0; i--) {
            Uri data = pages.get(i).getIntent().getData();
            if (data == null) {
                continue;
            }
            String value = type == BY_URI ? data.toString() : data.getQueryParameter("pageCode");
            if (key.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean canNavigateBackByPageUri(String pageUri) {
        return find(pageUri, BY_URI) >= 0;
    }

    public boolean canNavigateBackByPageCode(String pageCode) {
        return find(pageCode, 2) >= 0;
    }

    /** Closes every page above the one that key names; type 1 matches URIs, 2 page codes. */
    public void navigateBack(Context context, boolean animate, Map params, String key,
            KrnPageLoadTimeReport callback, int type) {
        int index = find(key, type);
        if (index < 0) {
            callback.onBackFinished(false, 404);
            return;
        }
        for (int i = pages.size() - 1; i > index; i--) {
            pages.get(i).finish();
        }
        callback.onBackFinished(true, 200);
    }

    /** The app's log, for the follow-user storage. */
    public static logging.AppLogger logger() {
        return logging.AppLogger.get();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public Map<String, Object> withStatusCode(Map<String, Object> params, int statusCode) {
        Map<String, Object> result = new HashMap<>(params);
        result.put("statusCode", statusCode);
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        pages.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        pages.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /** Reports an event with its params (as one JSON object) through the analytics reporter. */
    public static void log(String event, Map<String, String> params) {
        app.feed.log.AnalyticsReporter.report(event, new com.google.gson.Gson().toJson(params));
    }
}
