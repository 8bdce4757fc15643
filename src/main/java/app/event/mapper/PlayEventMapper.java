/*
 * Converts a PlayEvent into an ordered map of thirty-five attributes for the registry's PlayEvent
 * entry. The public invoke(Object) casts its argument and gives PatchProxy the first chance to
 * answer under key "5". A result other than the PatchProxyResult.class sentinel is returned
 * unchanged. Otherwise the call falls to the private PlayEvent overload, which null-checks the
 * event, copies every field into a LinkedHashMap under a snake_case key and calls onMethodExit
 * before returning the map.
 */
package app.event.mapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.PlayEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PlayEventMapper implements  Function1 {

    public static final PlayEventMapper INSTANCE = new PlayEventMapper();

    @Override
    public final Object invoke(Object obj) {
        // Any input other than a PlayEvent throws ClassCastException here. A null passes the cast
        // and reaches PatchProxy before the typed overload rejects it.
        PlayEvent playEvent = (PlayEvent) obj;
        EventMapperHolder holder = EventMapperHolder.INSTANCE;

        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(playEvent, (Object) null, EventMapperHolder.class, "5");

        return applyOneRefsWithListener != PatchProxyResult.class ? (Map) applyOneRefsWithListener : (Map) invoke(playEvent);
    }

    private final Map<String, Object> invoke(PlayEvent playEvent) {

        Intrinsics.checkNotNullParameter(playEvent, "it");

        // Insertion order is kept, so the map iterates from content_id to afk_played_duration_ms
        // exactly as written below.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("content_id", playEvent.getContentId());
        // content_type, live_watch_status and image_type are the three enums stored by constant
        // name. The other thirty-two values keep their getter types.
        linkedHashMap.put("content_type", playEvent.getContentType().name());
        linkedHashMap.put("timestamp", playEvent.getTimestamp());
        linkedHashMap.put("author_id", playEvent.getAuthorId());
        linkedHashMap.put("exp_tag", playEvent.getExpTag());
        linkedHashMap.put("page", playEvent.getPage());
        linkedHashMap.put("refer_page", playEvent.getReferPage());
        // Durations and counts are copied as their getters return them, and no unit conversion
        // happens here.
        linkedHashMap.put("total_duration_ms", playEvent.getTotalDurationMs());
        linkedHashMap.put("played_duration_ms", playEvent.getPlayedDurationMs());
        linkedHashMap.put("prepare_duration_ms", playEvent.getPrepareDurationMs());
        linkedHashMap.put("comment_stay_duration_ms", playEvent.getCommentStayDurationMs());
        linkedHashMap.put("enter_profile_count", playEvent.getEnterProfileCount());
        linkedHashMap.put("click_pause_count", playEvent.getClickPauseCount());
        // All the *_status values are put as returned, except live_watch_status, which alone calls
        // name().
        linkedHashMap.put("like_status", playEvent.getLikeStatus());
        linkedHashMap.put("follow_status", playEvent.getFollowStatus());
        linkedHashMap.put("hudong_status", playEvent.getHudongStatus());
        linkedHashMap.put("hate_status", playEvent.getHateStatus());
        linkedHashMap.put("landscape_status", playEvent.getLandscapeStatus());
        linkedHashMap.put("forward_status", playEvent.getForwardStatus());
        linkedHashMap.put("fav_status", playEvent.getFavStatus());
        linkedHashMap.put("download_status", playEvent.getDownloadStatus());
        linkedHashMap.put("live_watch_status", playEvent.getLiveWatchStatus().name());
        linkedHashMap.put("top_page", playEvent.getTopPage());
        linkedHashMap.put("photo_reco_source", playEvent.getPhotoRecoSource());
        linkedHashMap.put("enter_side_slide_status", playEvent.getEnterSideSlideStatus());
        linkedHashMap.put("comment_status", playEvent.getCommentStatus());
        linkedHashMap.put("llsid", playEvent.getLlsid());
        linkedHashMap.put("session_id", playEvent.getSessionId());
        linkedHashMap.put("buffer_duration", playEvent.getBufferDuration());
        linkedHashMap.put("stalled_count", playEvent.getStalledCount());
        linkedHashMap.put("play_sound_volume", playEvent.getPlaySoundVolume());
        linkedHashMap.put("image_type", playEvent.getImageType().name());
        linkedHashMap.put("latitude", playEvent.getLatitude());
        linkedHashMap.put("longitude", playEvent.getLongitude());
        // afk_played_duration_ms is the last key put, so it comes last when the map is iterated.
        linkedHashMap.put("afk_played_duration_ms", playEvent.getAfkPlayedDurationMs());
        // Skipped when PatchProxy supplied the result, so the exit call is paired only with a
        // locally built map.
        PatchProxy.onMethodExit(EventMapperHolder.class, "5");
        return linkedHashMap;
    }

    public PlayEventMapper() {
    }
}
