/*
 * Declares a generic Readiness contract for voice-party features, with type parameters T for list
 * elements and Registry for the registry. Given the voice-party service and a feed, it may create
 * a LivePlayView, which can be null. It also builds settings entries as kotlin Pairs of Boolean
 * and ControlItem from a string Supplier2 and a LivePlayerController.
 */
package app.live.overlay;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kwai.feature.api.live.service.voiceparty.LiveVoicePartyPlayViewService;
import com.kwai.video.waynelive.LivePlayerController;

import java.util.List;

import app.factory.Readiness;

import kotlin.Pair;

import interact.ControlItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playview.LivePlayView;

import app.function.Supplier2;

public interface LiveVoicePartyController<T, Registry> extends Readiness {

    /**
     * 创建连麦视图。
     */
    @Nullable
    LivePlayView createVoicePartyView(@NotNull LiveVoicePartyPlayViewService service, @NotNull LiveStreamFeed feed);

    /**
     * 构建连麦设置菜单项。
     */
    @NotNull
    List<Pair<Boolean, ControlItem>> buildVoicePartyItems(@NotNull Supplier2<String> supplier, @NotNull LivePlayerController playerController);

    /**
     * 获取连麦列表。
     */
    @NotNull
    List<T> getVoicePartyList();

    /**
     * 获取连麦注册表。
     */
    Registry getVoicePartyRegistry();
}
