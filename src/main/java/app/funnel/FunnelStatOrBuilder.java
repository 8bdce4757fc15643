/*
 * Read-only accessor contract for the funnel statistics message, following the protobuf-lite
 * OrBuilder pattern so a built message and its builder can be read the same way. It exposes two
 * string-to-string maps (AB values and payloads), repeated lists of actions, clicks, pages,
 * performance entries, download stats and source paths, and optional sub-messages for each editing
 * stage, each with a matching has check. It also exposes scalar task identifiers, flags and a type
 * code.
 */
package app.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kuaishou.protobuf.photo.funnel.Action;
import com.kuaishou.protobuf.photo.funnel.AiCutStat;
import com.kuaishou.protobuf.photo.funnel.AlbumStat;
import com.kuaishou.protobuf.photo.funnel.BeautyStat;
import com.kuaishou.protobuf.photo.funnel.BodyStat;
import com.kuaishou.protobuf.photo.funnel.CoverStat;
import com.kuaishou.protobuf.photo.funnel.EncodeStat;
import com.kuaishou.protobuf.photo.funnel.FilterStat;
import com.kuaishou.protobuf.photo.funnel.MakeUpStat;
import com.kuaishou.protobuf.photo.funnel.MusicStat;
import com.kuaishou.protobuf.photo.funnel.PageInfo;
import com.kuaishou.protobuf.photo.funnel.Performance;
import com.kuaishou.protobuf.photo.funnel.PublishStat;
import com.kuaishou.protobuf.photo.funnel.RecordStat;
import com.kuaishou.protobuf.photo.funnel.ResourceDownloadStat;
import com.kuaishou.protobuf.photo.funnel.StickerStat;
import com.kuaishou.protobuf.photo.funnel.SubtitleStat;
import com.kuaishou.protobuf.photo.funnel.TemplateStat;
import com.kuaishou.protobuf.photo.funnel.TextStat;
import com.kuaishou.protobuf.photo.funnel.ViewClick;

import java.util.List;
import java.util.Map;

public interface FunnelStatOrBuilder extends MessageLiteOrBuilder {
    /**
     * Tests key presence in the AB-values map without fetching the value.
     */
    boolean containsAbValues(String key);

    boolean containsPayloads(String key);

    /**
     * Deprecated map-style accessor; getAbValuesMap returns the same entries and is the accessor
     * to use.
     */
    @Deprecated
    Map<String, String> getAbValues();

    int getAbValuesCount();

    Map<String, String> getAbValuesMap();

    /**
     * Gives the supplied default when the key is absent from the AB-values map, so callers need no
     * separate contains check.
     */
    String getAbValuesOrDefault(String key, String defaultValue);

    /**
     * Unlike the OrDefault variant, an absent key is not answered with a fallback; callers should
     * check containsAbValues first.
     */
    String getAbValuesOrThrow(String key);

    /**
     * Index must lie between zero and getActionsCount minus one; the List accessor returns the
     * same elements in order.
     */
    Action getActions(int index);

    int getActionsCount();

    List<Action> getActionsList();

    AiCutStat getAiCut();

    AlbumStat getAlbum();

    ViewClick getClickEvents(int index);

    int getClickEventsCount();

    List<ViewClick> getClickEventsList();

    CoverStat getCover();

    BeautyStat getEditBeauty();

    BodyStat getEditBody();

    FilterStat getEditFilter();

    MakeUpStat getEditMakeup();

    MusicStat getEditMusic();

    EncodeStat getEncode();

    /**
     * Scalar flags read as false when never set, as protobuf scalars have no presence.
     */
    boolean getIsEditEnter();

    boolean getIsPhoto();

    PageInfo getPages(int index);

    int getPagesCount();

    List<PageInfo> getPagesList();

    @Deprecated
    Map<String, String> getPayloads();

    int getPayloadsCount();

    Map<String, String> getPayloadsMap();

    String getPayloadsOrDefault(String key, String defaultValue);

    String getPayloadsOrThrow(String key);

    Performance getPerfs(int index);

    int getPerfsCount();

    List<Performance> getPerfsList();

    /**
     * String and ByteString accessors expose one field in decoded and raw UTF-8 form respectively.
     */
    String getPreTaskId();

    ByteString getPreTaskIdBytes();

    PublishStat getPublish();

    RecordStat getRecord();

    ResourceDownloadStat getResourceDownloadStat(int index);

    int getResourceDownloadStatCount();

    List<ResourceDownloadStat> getResourceDownloadStatList();

    /**
     * Source paths form a repeated string field, readable by index, as a list, or as raw bytes per
     * element.
     */
    String getSourcePath(int index);

    ByteString getSourcePathBytes(int index);

    int getSourcePathCount();

    List<String> getSourcePathList();

    StickerStat getSticker();

    SubtitleStat getSubtitle();

    String getTaskId();

    ByteString getTaskIdBytes();

    TemplateStat getTemplate();

    TextStat getText();

    /**
     * Numeric type code of the stat, read as a 64-bit value.
     */
    long getType();

    /**
     * Each has method reports whether its sub-message was set, since the matching getter returns a
     * default instance rather than null when it is absent.
     */
    boolean hasAiCut();

    boolean hasAlbum();

    boolean hasCover();

    boolean hasEditBeauty();

    boolean hasEditBody();

    boolean hasEditFilter();

    boolean hasEditMakeup();

    boolean hasEditMusic();

    boolean hasEncode();

    boolean hasPublish();

    boolean hasRecord();

    boolean hasSticker();

    boolean hasSubtitle();

    boolean hasTemplate();

    boolean hasText();
}
