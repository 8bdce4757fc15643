package plc.entry;

import plc.event.Event;
import plc.event.LayoutEvent;
import plc.event.PlcEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Plc入口和PLC的回调
 */
public interface PlcEntryListener {
    /**
     * 进入到定义区域
     */
    void onEnter(@NotNull PlcEvent event);

    /**
     * 退出定义区域
     */
    void onExit(@NotNull PlcEvent event);

    /**
     * Resume 事件
     */
    void onResume(@NotNull PlcEvent event);

    /**
     * Pause 事件
     */
    void onPause(@NotNull PlcEvent event);

    /**
     * 从待机状态进入到活动状态
     */
    void onStart(@NotNull PlcEvent event);

    /**
     * 从活动状态进入到待机状态
     */
    void onStop(@NotNull PlcEvent event);

    /**
     * 结束组件的生命周期
     */
    void onClose(@NotNull PlcEvent event);

    /**
     * 打开组件的生命周期
     */
    void onOpen(@NotNull PlcEvent event);

    /**
     * 页面刷新状态
     */
    void onRefresh(@NotNull PlcEvent event);

    /**
     * PLC被选中
     */
    void onSelect(@NotNull PlcEvent event);

    /**
     * 进入到Focus区域
     */
    void onFocus(@NotNull PlcEvent event);

    /**
     * 退出Focus区域
     */
    void onBlur(@NotNull PlcEvent event);

    /**
     * PLC颗粒度的曝光
     */
    void onExpose(@NotNull PlcEvent event);

    /**
     * 隐藏PlC
     */
    void onHide(@NotNull PlcEvent event);

    /**
     * Plc准备好了
     */
    void onReady(@NotNull PlcEvent event);

    /**
     * Plc显示之前
     */
    void onPrepare(@NotNull PlcEvent event);

    /**
     * Plc被取消
     */
    void onCancel(@NotNull PlcEvent event);

    /**
     * Plc正常结束
     */
    void onFinish(@NotNull PlcEvent event);

    /**
     * Plc本身发生Error的事件
     */
    void onError(@NotNull Event<Throwable> event);

    /**
     * Plc被Dismiss的事件
     */
    void onDismiss(@NotNull PlcEvent event);

    /**
     * PLC被Touch的事件
     */
    void onTouch(@NotNull PlcEvent event);

    /**
     * PLC的滑动事件
     */
    void onScroll(@NotNull PlcEvent event);

    /**
     * PLC彻底结束
     */
    void onComplete(@NotNull PlcEvent event);

    /**
     * PLC的布局信息改变
     */
    void onLayoutChange(@NotNull LayoutEvent event);
}
