package app.event4;

import calrario.tree.CalraRioNode;

import selection.ExtParams;

import org.jetbrains.annotations.NotNull;

/**
 * 容器切换的时候触发
 */
public interface ContainerSwitchListener {

    /**
     * 切换时回调
     *
     * @param toOrFrom              切换至/从 TAB
     * @param triggerTab            触发切换 TAB
     * @param fromOrToContainer     切换源容器
     * @param exParams              切换过程或切换后的参数
     */
    void onContainerSwitched(boolean toOrFrom, @NotNull CalraRioNode triggerTab, @NotNull CalraRioNode fromOrToContainer, @NotNull ExtParams exParams);

    /**
     * 切换开始的时刻
     *
     * @param toOrFrom          切换至/从 TAB
     * @param fromOrToContainer 切换源容器
     * @param exParams          切换过程或切换后的参数
     */
    void onContainerSwitchTriggered(boolean toOrFrom, @NotNull CalraRioNode fromOrToContainer, @NotNull ExtParams exParams);
}
