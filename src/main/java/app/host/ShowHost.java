/*
 * Opens feed, detail or page screens from a Context and an int ts. Feed and detail report back
 * through a StringCallback, while showPage takes two strings instead.
 */
package app.host;

import android.content.Context;

import app.callback7.StringCallback;
import app.factory.Readiness;

public interface ShowHost extends Readiness {
    void showFeed(Context context,int ts,StringCallback cb);
    void showDetail(Context context,int ts,StringCallback cb);
    void showPage(Context context,int ts,String flag,String curPage);
}
