package app.event4;

import calrario.tree.CalraRioNode;

import selection.ExtParams;

import org.jetbrains.annotations.NotNull;

/**
 * TAB 切换时回调
 */
public interface InteractiveTabListener {

    /**
     * @param prev          上个 TAB
     * @param primary       当前 TAB
     * @param exParams      扩展参数
     */
    void onInteractiveTabSwitched(@NotNull CalraRioNode prev, @NotNull CalraRioNode primary, @NotNull ExtParams exParams);
}
