/*
 * Loads one page of feed items as an Observable of untyped objects, chosen by page number and a
 * load mode string.
 */
package app.host;

import app.factory.Readiness;
import io.reactivex.Observable;

import java.util.List;

public interface HomeFeedProvider extends Readiness{
    Observable<List<Object>> loadFeeds(int page, String loadMode);
}
