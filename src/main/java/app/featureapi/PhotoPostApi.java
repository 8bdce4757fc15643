/*
 * Declares a PostPlugin contract for photo posting. It covers SDK init, a permission check,
 * preview and post pages, file and video uploads, and token and time fetches. It also covers tag
 * and user info, paged photo and feed loads, draft removal, status queries and URL resolution.
 * Most results come back as RxJava Observables.
 */
package app.featureapi;

import android.content.Context;
import android.util.Pair;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import callback.ActivityResultListener;

import feed.FeedItem;

import java.io.File;
import java.util.List;

import preview.PreviewConfig;

import progress.ProgressCallback;

import io.reactivex.Observable;
import io.reactivex.Single;

import tags.TagInfo;

import upload.UploadCallback;

import app.util3.PostPlugin;

public interface PhotoPostApi extends PostPlugin {

    boolean canPost(QPhoto photo);

    Observable<Boolean> checkPermission();

    void initSdk(Context context);

    void openPreview(Context context, PreviewConfig previewConfig);

    void registerCallback(ProgressCallback progressCallback);

    void openPostPage(GifshowActivity activity, int requestCode, ActivityResultListener listener);

    void uploadFile(String key, GifshowActivity activity, File file, String extra);

    Observable<String> getToken();

    Observable<Long> fetchLastTime();

    Observable<TagInfo> fetchTagInfo(String tag, int type);

    Observable<Pair<TagInfo, Integer>> fetchUserInfo(long userId);

    Observable<Integer> getCount();

    /**
     * Pages by page number and page size, unlike loadFeedPage, which takes start and end longs
     * plus an offset and a count.
     */
    Observable<List<Object>> loadPhotoList(int pageNo, int pageSize, int intentTag);

    void removeDraft(String draftId);

    Observable<Object> queryStatus(int type);

    void uploadVideo(String key, GifshowActivity activity, File file, boolean flag, int type, String source, String extra, UploadCallback uploadCallback);

    Observable<List<FeedItem>> loadFeedPage(long start, long end, int offset, int count, boolean firstFlag, boolean secondFlag, boolean thirdFlag, List<String> ids);

    /**
     * Returns a Single, so it emits exactly one Boolean or an error, not a stream.
     */
    Single<Boolean> observeEnabled();

    Observable<String> resolveUrl(String url);

    Observable<List<FeedItem>> loadTagList(int count, List<String> ids);


}
