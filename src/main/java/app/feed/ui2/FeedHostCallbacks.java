/*
 * Declares a Readiness contract with eight methods: presenter and ViewHost list binding,
 * operations on pairs of BaseFeed, and Activity-based permission, web page and toast calls. Only
 * showToast marks its Activity and message as non-null.
 */
package app.feed.ui2;

import android.app.Activity;

import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterNode;

import app.factory.Readiness;
import view.binding.ViewHost;

public interface FeedHostCallbacks extends Readiness {
    void bindPresenter(PresenterNode presenter, boolean animate, boolean force);

    long getFeedId(BaseFeed feed);

    boolean checkPermission(Activity activity, String permission, String reason);

    void bindList(ViewHost holder, boolean fromCache, boolean checkDiff);

    void mergeFeed(BaseFeed target, BaseFeed source, boolean strict);

    void openWebPage(Activity activity, String url, String title, String source);

    void showToast(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull String message);

    void swapFeed(BaseFeed oldFeed, BaseFeed newFeed);
}
