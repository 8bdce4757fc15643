/*
 * Fetches plugin diffs through the plugin service. The two fetch methods wrap callables that take
 * this provider and their input, and both subscribe on the io scheduler. requestDiffs builds a
 * JSON body of name and version pairs, posts it with queryDiff and blocks for the answer, turning
 * any runtime failure into null. The list fetch is cached while the single fetch is not, so every
 * subscription to fetchDiff calls its callable again. Reporting does nothing.
 */
package melvotro;

import app.plugin.service.PluginServiceProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velbeno.utility.Log;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import model.DiffRequestItem;
import model.DiffResponse;
import model.PluginDiffItem;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import kotlin.collections.CollectionsKt;

/**
 * Asks the plugin server for diffs (PluginService.queryDiff), off the caller's thread. A batch is
 * one request whose result every subscriber shares.
 */
public final class MelvoTroNetworkProvider implements MelvoTroProvider {
    /**
     * Content type of every diff query body; RequestBody.create encodes the JSON string with its
     * utf-8 charset.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final PluginServiceProvider serviceProvider;

    public MelvoTroNetworkProvider(PluginServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * cache() also replays an error to later subscribers, so resubscribing to a failed batch does
     * not retry it; only a new fetchDiffList call sends again.
     */
    @Override
    public Observable<List<PluginDiffItem>> fetchDiffList(List<DiffRequestItem> list) {
        return Observable.<List<PluginDiffItem>>fromCallable(new RemoteListCallable(this, list))
                .subscribeOn(Schedulers.io())
                .cache();
    }

    @Override
    public Observable<PluginDiffItem> fetchDiff(DiffRequestItem item) {
        return Observable.<PluginDiffItem>fromCallable(new RemoteFindCallable(this, item))
                .subscribeOn(Schedulers.io());
    }

    /** The server keeps nothing that the app reports. */
    @Override
    public void reportDiffs(List<DiffRequestItem> reqList, List<PluginDiffItem> resultList) {
    }

    /** Sends one diff query for the requests; null when it fails. */
    public List<PluginDiffItem> requestDiffs(List<DiffRequestItem> list) {
        // A limit of -1 puts every request in the log line, each rendered by ModelNameSelector, so
        // the "..." truncation text is never used.
        Log.i("PluginManager", "diff request: " + CollectionsKt.joinToString(list, ", ", "", "", -1, "...", ModelNameSelector.INSTANCE));
        // Body shape, one object per request in list order:
        // {"plugins":[{"name":"a","version":3}]}; an empty list sends "plugins":[].
        JsonArray plugins = new JsonArray();
        for (DiffRequestItem item : list) {
            JsonObject plugin = new JsonObject();
            plugin.addProperty("name", item.name);
            plugin.addProperty("version", item.version);
            plugins.add(plugin);
        }
        JsonObject body = new JsonObject();
        body.add("plugins", plugins);
        try {
            // blockingGet holds the calling thread until the service answers or fails.
            DiffResponse response = serviceProvider.getPluginService()
                    .queryDiff(RequestBody.create(JSON, body.toString())).blockingGet();
            // A response whose diffs field is null reaches the caller as the same null that marks
            // a failure.
            return response.diffs;
        } catch (RuntimeException e) {
            Log.i("PluginManager", "diff request failed: " + e);
            return null;
        }
    }
}
