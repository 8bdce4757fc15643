/*
 * Uploads stored comment-show records in batches as one realtime log. init fetches the DAO that
 * holds the records. upload reads up to 1000 of them and groups them into pages keyed by photo id
 * and exp tag. It then Base64-encodes the protobuf, posts it to the resolved endpoint and hands
 * the same records to a cleanup consumer on each response item. getUploadInterval and isQueueEmpty
 * override uploader methods and report a 4000 ms interval and whether any records are waiting.
 */
package app.feed.log;

import android.util.Base64;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.commentshow.nano.ClientCommentShowLogs;
import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.log.CommentShowCleanupConsumer;
import com.velbeno.gifshow.log.RealtimeLogUploader;
import com.velbeno.gifshow.log.realtime.CommentShow;
import com.velbeno.gifshow.log.realtime.CommentShowDao;
import com.velbeno.gifshow.log.realtime.RealTimeReporting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiProvider;
import io.reactivex.Observable;
import response.ResponseMapper;
import com.google.common.base.Optional;
import route.RouteDefinition;
import router.UrlResolver;
import utility.CollectionUtils;
import util.StringUtils;

public class CommentShowLogger extends RealtimeLogUploader {

    /**
     * Resolved once in the constructor and reused by every upload.
     */
    public String apiPath;
    /**
     * This is null until init runs, and queryCommentShows dereferences it, so init must come
     * first. An absent Optional makes every query return an empty list.
     */
    public volatile Optional<CommentShowDao> commentShowDao;

    /**
     * Created when the class loads, which also resolves apiPath at that moment.
     */
    public static final CommentShowLogger instance = new CommentShowLogger();

    /**
     * Volatile so that an interval written on one thread is seen by the thread that calls
     * getUploadInterval.
     */
    public volatile long intervalMs;

    @Override
    public void init() {
        if (PatchProxy.applyVoid(this, CommentShowLogger.class, "2")) {
            return;
        }

        this.commentShowDao = RealTimeReporting.getInstance().getCommentShowDao();
    }

    @Override
    public long getUploadInterval() {
        return intervalMs;
    }

    public CommentShowLogger() {
        if (PatchProxy.applyVoid(this, CommentShowLogger.class, "1")) {
            return;
        }

        intervalMs = 4000;
        apiPath = UrlResolver.resolve("n/clc/comment/show", RouteType.API);
    }

    /**
     * Reads at most 1000 stored records per call, and anything beyond that waits for a later
     * upload. Returns a new empty list when no DAO is present.
     */
    public List<CommentShow> queryCommentShows() {
        Object result = PatchProxy.apply(this, CommentShowLogger.class, "9");
        if (result != PatchProxyResult.class) {
            return (List<CommentShow>) result;
        }
        if (commentShowDao.isPresent()) {
            return commentShowDao.get()
                    .queryBuilder()
                    .limit(1000)
                    .list();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isQueueEmpty(boolean isAppToBackground) {
        Object result = PatchProxy.applyBoolean(CommentShowLogger.class, "7", this, isAppToBackground);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        List<CommentShow> commentShows = queryCommentShows();

        return CollectionUtils.isEmpty(commentShows);
    }

    @Override
    public Observable<?> upload(boolean isAppToBackground) {
        Object result = PatchProxy.applyBoolean(CommentShowLogger.class, "8", this, isAppToBackground);
        if (result != PatchProxyResult.class) {
            return (Observable<?>) result;
        }
        // The list is read once and reused both to build the request and for cleanup, so records
        // stored after this point are not part of this batch.
        final List<CommentShow> commentShows = queryCommentShows();

        Object logResult = PatchProxy.applyOneRefs(commentShows, this, CommentShowLogger.class, "5");
        if (logResult != PatchProxyResult.class) {
            return (Observable<?>) logResult;
        }

        // group the stored comment shows by photo and exp tag
        Map<ShowKey, List<ClientCommentShowLogs.ClientCommentShowFeed>> feedMap = new HashMap<>();
        // Keeps the first record seen for each key, and its exp tag, photo id and user id describe
        // the whole page.
        Map<ShowKey, CommentShow> commentShowForKey = new HashMap<>();

        for (CommentShow commentShow : commentShows) {
            // For example, records (photo 7, tag a), (7, a) and (7, b) produce two keys, and the
            // first key holds two feeds.
            ShowKey showKey = new ShowKey(commentShow.getPhotoId(), commentShow.getExpTag());

            List<ClientCommentShowLogs.ClientCommentShowFeed> commentList = feedMap.get(showKey);

            if (commentList == null) {
                commentList = new ArrayList<>();
                feedMap.put(showKey, commentList);
                commentShowForKey.put(showKey, commentShow);
            }

            // A record whose content bytes fail to parse is skipped, but its key is already
            // registered, so a page can carry zero comments.
            try {
                ClientCommentShowLogs.ClientCommentShowFeed showFeed =
                        MessageNano.mergeFrom(new ClientCommentShowLogs.ClientCommentShowFeed(), commentShow.getContent());
                commentList.add(showFeed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ClientCommentShowLogs.ClientCommentShowLog log =
                new ClientCommentShowLogs.ClientCommentShowLog();

        // One page per distinct key; HashMap iteration gives the pages no fixed order.
        log.page = new ClientCommentShowLogs.ClientCommentShowPage[feedMap.size()];

        int i = 0;
        for (Map.Entry<ShowKey, List<ClientCommentShowLogs.ClientCommentShowFeed>> entry : feedMap.entrySet()) {
            ClientCommentShowLogs.ClientCommentShowPage clientShowPage = new ClientCommentShowLogs.ClientCommentShowPage();
            log.page[i++] = clientShowPage;

            CommentShow commentShow = commentShowForKey.get(entry.getKey());

            clientShowPage.expTag = commentShow.getExpTag();
            // Both ids are parsed inside one try, so a non-numeric photo id also leaves
            // photoUserId unset, and the page is still sent with whatever was set.
            try {
                clientShowPage.photoId = Long.valueOf(commentShow.getPhotoId());

                clientShowPage.photoUserId = Long.valueOf(commentShow.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            clientShowPage.comment = entry.getValue()
                    .toArray(new ClientCommentShowLogs.ClientCommentShowFeed[entry.getValue().size()]);
        }

        Object requestResult = PatchProxy.applyTwoRefs(log, commentShows, this, CommentShowLogger.class, "6");
        if (requestResult != PatchProxyResult.class) {
            return (Observable<?>) requestResult;
        }

        HashMap<String, String> requestParams = new HashMap<>();
        // The serialized log travels in a single form field as Base64 without line breaks.
        requestParams.put("log", Base64.encodeToString(MessageNano.toByteArray(log), Base64.NO_WRAP));

        // Each response is mapped, moved to the route scheduler and then to uploadScheduler before
        // the cleanup consumer receives the list that was sent.
        return ApiProvider.getApiService()
                .reportLog(apiPath, requestParams)
                .map(new ResponseMapper<>())
                .observeOn(RouteDefinition.SCHEDULER)
                .observeOn(uploadScheduler)
                .doOnNext(new CommentShowCleanupConsumer(this, commentShows));
    }

    /**
     * Map key that joins photo id and exp tag; either part may be null.
     */
    public static class ShowKey {
        public String photoId;
        public String expTag;

        public ShowKey(String photoId, String expTag) {
            if (PatchProxy.applyVoidTwoRefs(photoId, expTag, this, ShowKey.class, "1")) {
                return;
            }

            this.photoId = photoId;
            this.expTag = expTag;
        }

        @Override
        public boolean equals(Object object) {
            Object result = PatchProxy.applyOneRefs(object, this, ShowKey.class, "2");
            if (result != PatchProxyResult.class) return (Boolean) result;

            if (this == object) {
                return true;
            }

            // Requires an exact class match, so a subclass instance never equals a ShowKey.
            if (object == null || object.getClass() != ShowKey.class) {
                return false;
            }

            ShowKey showKey = (ShowKey) object;
            return StringUtils.equals(photoId, showKey.photoId)
                    && StringUtils.equals(expTag, showKey.expTag);
        }

        @Override
        public int hashCode() {
            Object result = PatchProxy.apply(this, ShowKey.class, "3");
            if (result != PatchProxyResult.class) return ((Number) result).intValue();

            // Sum of the two hashes, or 0 when either part is null. Equal keys still hash alike,
            // because equals compares the same two strings.
            return photoId != null && expTag != null
                    ? photoId.hashCode() + expTag.hashCode()
                    : 0;
        }
    }
}
