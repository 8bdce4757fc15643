/*
 * Builds one video stat event from the player's QoS result and playback timings, then sends it
 * through AnalyticsReporter. The event is built in stages: the cached flag, timings and
 * identifiers, a copied UrlPackage with extra params, and a QoS JSON string. Each stage sits
 * behind its own PatchProxy hook on PlayerStatReporter, which can supply that piece instead. The
 * reporter's extraParams feeds both the params string and the service name, so a
 * SetExtraParamsTask that ran earlier shapes the result.
 */
package player.qos.report;

import app.feed.log.AnalyticsReporter;
import app.zendevex.VideoQosConfig;
import app.track.PageTrackers;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.cache.AwesomeCache;
import com.velbeno.gifshow.log.model.CommonParams;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ReportVideoStatTask implements Function0<Unit> {
    public final PlayerStatReporter reporter;
    public final KwaiPlayerResultQos qos;
    public final long durationMs;
    public final long playedDurationMs;
    public final long firstFrameDurationMs;
    public final String bizType;
    public final String playUrl;
    public final int mediaType;

    public ReportVideoStatTask(PlayerStatReporter reporter, KwaiPlayerResultQos qos, long durationMs, long playedDurationMs, long firstFrameDurationMs, String bizType, String playUrl, int mediaType) {
        this.reporter = reporter;
        this.qos = qos;
        this.durationMs = durationMs;
        this.playedDurationMs = playedDurationMs;
        this.firstFrameDurationMs = firstFrameDurationMs;
        this.bizType = bizType;
        this.playUrl = playUrl;
        this.mediaType = mediaType;
    }

    @Override
    public Unit invoke() {
        try {
            PlayerStatReporter reporter = this.reporter;
            Object patchedResult;
            // Hook "11" can replace the whole task, receiving the reporter and all seven captured
            // values with a null receiver.
            if (PatchProxy.isSupport2(PlayerStatReporter.class, "11") && (patchedResult = PatchProxy.apply(new Object[]{reporter, this.qos, Long.valueOf(this.durationMs), Long.valueOf(this.playedDurationMs), Long.valueOf(this.firstFrameDurationMs), this.bizType, this.playUrl, Integer.valueOf(this.mediaType)}, null, PlayerStatReporter.class, "11")) != PatchProxyResult.class) {
                return (Unit) patchedResult;
            }
            ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
            KwaiPlayerResultQos qos = this.qos;
            long duration = this.durationMs;
            long playedDuration = this.playedDurationMs;
            long firstFrameDuration = this.firstFrameDurationMs;
            String bizType = this.bizType;
            String playUrl = this.playUrl;
            int mediaType = this.mediaType;
            // From here on the reporter must be non-null, since its extraParams and urlPackage are
            // read below.
            Objects.requireNonNull(reporter);
            Object statEvent;
            // Hook "5" can supply the whole event; the cast at the StatPackage assignment requires
            // it to be a VideoStatEvent.
            if (PatchProxy.isSupport(PlayerStatReporter.class) && (statEvent = PatchProxy.apply(new Object[]{qos, Long.valueOf(duration), Long.valueOf(playedDuration), Long.valueOf(firstFrameDuration), bizType, playUrl, Integer.valueOf(mediaType)}, reporter, PlayerStatReporter.class, "5")) != PatchProxyResult.class) {
                statEvent = (ClientStat.VideoStatEvent) statEvent;
            } else {
                ClientStat.VideoStatEvent videoStatEvent = new ClientStat.VideoStatEvent();
                // Hook "8" can decide the downloaded flag from playUrl; otherwise the flag tells
                // whether AwesomeCache holds the full file under PageTrackers' cache key for that
                // URL.
                Object cachedResult = PatchProxy.applyOneRefs(playUrl, reporter, PlayerStatReporter.class, "8");
                if (cachedResult != PatchProxyResult.class) {
                    videoStatEvent.downloaded = ((Boolean) cachedResult).booleanValue();
                } else {
                    boolean isFullyCached = false;
                    try {
                        isFullyCached = AwesomeCache.isFullyCached(PageTrackers.getCacheKey(playUrl));
                    } catch (Exception ignored) {
                        // a failed cache lookup counts as not downloaded
                    }
                    videoStatEvent.downloaded = isFullyCached;
                }
                videoStatEvent.duration = duration;
                videoStatEvent.playedDuration = playedDuration;
                videoStatEvent.clickToFirstFrameDuration = 1L;
                videoStatEvent.playUrl = playUrl;
                videoStatEvent.clickToFirstFrameDuration = firstFrameDuration;
                videoStatEvent.playVideoType = 0;
                videoStatEvent.mediaType = mediaType;
                videoStatEvent.sessionUuid = "";
                videoStatEvent.bizType = bizType;
                // When hook "6" supplies the package, it is used as is and no extraParams are
                // appended.
                Object urlPackageResult = PatchProxy.apply(reporter, PlayerStatReporter.class, "6");
                ClientEvent.UrlPackage urlPackage;
                if (urlPackageResult != PatchProxyResult.class) {
                    urlPackage = (ClientEvent.UrlPackage) urlPackageResult;
                } else {
                    // UrlPackage fallback order is the reporter's own package, then the global one
                    // from AnalyticsReporter, then an empty package. A copy of it is extended below,
                    // so the shared package keeps its own params for the next report.
                    urlPackage = reporter.urlPackage;
                    if (urlPackage == null) {
                        urlPackage = AnalyticsReporter.getUrlPackage();
                        if (urlPackage == null) {
                            urlPackage = new ClientEvent.UrlPackage();
                        }
                    } else {
                        Intrinsics.checkNotNull(urlPackage);
                    }
                    ClientEvent.UrlPackage sharedPackage = urlPackage;
                    // Only the seven fields copied below carry over; any other UrlPackage field
                    // keeps its default in the copy.
                    urlPackage = new ClientEvent.UrlPackage();
                    urlPackage.category = sharedPackage.category;
                    urlPackage.expTagList = sharedPackage.expTagList;
                    urlPackage.page = sharedPackage.page;
                    urlPackage.page2 = sharedPackage.page2;
                    urlPackage.params = sharedPackage.params;
                    urlPackage.identity = sharedPackage.identity;
                    urlPackage.subPages = sharedPackage.subPages;

                    // 构建 params
                    StringBuilder paramsBuilder = new StringBuilder();
                    JSONObject extraParams = reporter.extraParams;
                    // The "params" entry is itself a JSON string and is parsed a second time. A
                    // missing entry or a null extraParams becomes "{}", which adds no pairs, and
                    // malformed text makes new JSONObject throw.
                    String paramsJson = extraParams != null ? extraParams.optString("params", null) : null;
                    if (paramsJson == null) {
                        paramsJson = "{}";
                    }
                    JSONObject paramsObject = new JSONObject(paramsJson);

                    Iterator<String> keys = paramsObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = paramsObject.optString(key);
                        // Each pair is written as key=value using optString's text form, with "&"
                        // only between pairs. For example, {"a":"1","b":"2"} gives a=1&b=2, in
                        // whatever order keys() yields.
                        paramsBuilder.append(key).append("=").append(value);

                        if (keys.hasNext()) {
                            paramsBuilder.append("&");
                        }
                    }

                    // 处理 url_package.params
                    String existingParams = urlPackage.params;
                    // With existing params x=9 the copy ends as x=9&a=1&b=2; with empty existing
                    // params it ends as just a=1&b=2.
                    if (existingParams != null && !existingParams.isEmpty()) {
                        // 前面加 "&"
                        paramsBuilder.insert(0, "&");
                    }

                    urlPackage.params += paramsBuilder;
                }
                videoStatEvent.urlPackage = urlPackage;
                Object qosJsonResult = PatchProxy.applyOneRefs(qos, reporter, PlayerStatReporter.class, "7");
                // Unless hook "7" answers, the full videoStatJson is used when the detail switch
                // is on and briefVideoStatJson otherwise, with a null becoming an empty string.
                videoStatEvent.videoQosJson = qosJsonResult != PatchProxyResult.class ? (String) qosJsonResult : (VideoQosConfig.isVideoQosJsonDetailEnabled() ? (qos.videoStatJson != null ? qos.videoStatJson : "") : (qos.briefVideoStatJson != null ? qos.briefVideoStatJson : ""));
                statEvent = videoStatEvent;
            }
            statPackage.videoStatEvent = (ClientStat.VideoStatEvent) statEvent;
            CommonParams commonParams = new CommonParams();
            JSONObject extraParams = reporter.extraParams;
            // "cartoon" is used both when extraParams is null and when it lacks service_name.
            String serviceName = extraParams != null ? extraParams.optString("service_name", "cartoon") : null;
            commonParams.mServiceName = serviceName != null ? serviceName : "cartoon";
            // A throw anywhere before this call means nothing is reported and onMethodExit for
            // hook "11" is skipped.
            AnalyticsReporter.report(statPackage, false, commonParams);
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(PlayerStatReporter.class, "11");
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
