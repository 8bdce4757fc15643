package plc.entry;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo;

import java.util.List;
import java.util.Map;

import plc.presenter.PlcPresenter;
import plc.template.PlcTemplate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * PLC的管理类
 */
public interface PlcEntryManager {

    /**
     * 初始化
     */
    void initialize();

    /**
     * 销毁
     */
    void release();

    /**
     * 是否开启了PLC
     */
    boolean isPlcEnabled();

    /**
     * 获取回调
     */
    @NotNull
    PlcEntryListener getListener();

    /**
     * 获取入口列表
     */
    @Nullable
    List<PlcEntryView> getStyleInfos();

    /**
     * 获取模板内容
     */
    @Nullable
    <T extends PlcTemplate> T getTemplate();

    /**
     * 获取Presenter
     */
    @Nullable
    PlcPresenter getPresenter();

    /**
     * 页面所有PLC元信息
     */
    @kotlin.Deprecated(message = "外部无需调用，供测试或内部使用")
    @NotNull
    Map<PlcEntryStyleInfo.PageType, PlcTemplate> getPageStyleMap();

    /**
     * 获取此次刷新中的入口列表
     */
    @kotlin.Deprecated(message = "外部无需调用，供测试或内部使用")
    @NotNull
    Map<PlcEntryStyleInfo.PageType, List<PlcEntryView>> getStyleInfoMap();

    /**
     * 获取plc 入口的样式
     */
    int getViewStyleType();
}
