/*
 * Host contract for live feeds that extends Readiness. It checks a feed against a request code,
 * exposes a FeedFilter and returns fragment classes plus a live fragment for a URL. It also flags
 * or unflags pages in a PageTrackerCache. Its permission checks take an Activity and a key and
 * answer asynchronously as an Observable of Boolean.
 */
package live.feed.bridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;

import io.reactivex.Observable;

import tracker.PageTrackerCache;

public interface FeedHost extends Readiness {
    boolean check(int requestCode, LiveStreamFeed item);

    FeedFilter getFilter();

    Observable<Boolean> checkWebPermission(Activity activity, String key);

    Class<? extends Fragment> getRec();

    boolean flagPage(PageTrackerCache cache);

    Fragment getLiveFragment(String url, boolean flag);

    PageTrackerCache unflagPage(PageTrackerCache cache);

    Observable<Boolean> checkReadPermission(Activity activity, String readKey);

    /**
     * Takes a filter, a permission name and a request code; the answer comes back as a Observable of
     * Boolean.
     */
    Observable<Boolean> checkPermission(Activity activity, String phoneFilter, String permission, int requestCode);

    Class<? extends Fragment> getPh();

    Class<? extends Fragment> getAccount();

    boolean containsKeyword(BaseFragment fragment);
}
