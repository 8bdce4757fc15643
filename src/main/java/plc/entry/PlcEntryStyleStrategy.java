/*
 * Per-business strategy that decides whether an entry style may show for a photo in feed, detail,
 * live or a specific PLC scene. Strategies are identified by a business type and carry a priority
 * value, and each check receives a style context that may be null.
 */
package plc.entry;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo;
import com.velbeno.gifshow.entity.QPhoto;

import plc.style.StyleContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 依据 biz 对入口样式进行预处理
 */
public interface PlcEntryStyleStrategy {

    /**
     * 业务唯一 id
     */
    int getBizType();

    /**
     * 处理优先级
     */
    int getPriority();

    /**
     * 是否可以在 feed 展示
     */
    boolean canShowInFeed(@NotNull QPhoto photo, @NotNull PlcEntryStyleInfo styleInfo,
            @Nullable StyleContext context);

    /**
     * 是否可以在 detail 展示
     */
    boolean canShowOnDetail(@NotNull QPhoto photo, @NotNull PlcEntryStyleInfo styleInfo,
            @Nullable StyleContext context);

    /**
     * 是否可以在 live 展示
     */
    boolean canShowOnLive(@NotNull QPhoto photo, @NotNull PlcEntryStyleInfo styleInfo,
            @Nullable StyleContext context);

    /**
     * 是否可以在特定 PLC 场景展示
     */
    boolean canShow(@NotNull QPhoto photo, @NotNull PlcEntryStyleInfo styleInfo,
            @Nullable StyleContext context);

    /**
     * An interface field, so it is implicitly public static final; it points at the shared Default
     * instance.
     */
    @NotNull
    static Default DEFAULT = Default.INSTANCE;
    final class Default {
        /**
         * Default declares no behavior and does not implement the interface; INSTANCE is the
         * object DEFAULT refers to.
         */
        public static final Default INSTANCE = new Default();
    }
}
