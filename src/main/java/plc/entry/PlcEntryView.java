/*
 * View-side contract for a PLC entry that owns a root view through its lifecycle: creation,
 * temporary detach, reattach and release. Entry data is bound to and unbound from that view.
 * Callers also set texts and listeners and read back size, placement and a style code.
 */
package plc.entry;

import android.view.View;
import android.view.ViewGroup;

import plc.data.PlcEntryData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Plc入口的View对象
 */
public interface PlcEntryView {
    /**
     * 临时将View移除
     */
    void onDetach();

    /**
     * 将View再次添加回UI树中
     */
    void onAttach();

    /**
     * 释放View
     */
    void onRelease();

    /**
     * 创建View的根容器
     */
    @NotNull
    View createView(@Nullable ViewGroup parent, boolean isNeedResume);

    /**
     * 获取当前View的根容器
     */
    @Nullable
    View getContentView();

    /**
     * 设置ContentView的背景
     */
    void setBackgroundResource(int type);

    /**
     * 绑定数据
     */
    void bindData(@NotNull PlcEntryData pe);

    /**
     * 解绑数据
     */
    void unbindData(@NotNull PlcEntryData pe);

    /**
     * 获取数据
     */
    @Nullable
    PlcEntryData getData();

    void setTag(@Nullable String tag);

    /**
     * 将View添加到容器中
     */
    void addToParent(@NotNull View containerView);

    /**
     * 获取当前View的Index位置
     */
    int getIndex();

    /**
     * 获取当前View的位置
     */
    int getPosition();

    void setText(@NotNull String text);
    /**
     * The subtitle may be null, while setText requires non-null text.
     */
    void setSubtitleText(@Nullable String subtitleText);
    void setOnClickListener(@NotNull View.OnClickListener clickListener);
    /**
     * The long-click setter takes a View.OnClickListener, not a View.OnLongClickListener.
     */
    void setOnLongClickListener(@NotNull View.OnClickListener longClickListener);

    int getWidth();
    int getHeight();

    int getViewStyle();
}
