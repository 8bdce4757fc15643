/*
 * Callbacks for a tab being selected or unselected at a position, and for scrolling between a left
 * and a right tab with an offset.
 */
package app.event4;

import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

/**
 * TAB 选中、取消选中及滑动回调
 */
public interface TabListener {
    void onTabSelected(@NotNull CalraRioNode tab, int position);

    void onTabUnselected(@NotNull CalraRioNode tab, int position);

    void onTabScrolled(@NotNull CalraRioNode leftTab, @NotNull CalraRioNode rightTab, int leftPosition, int rightPosition, float positionOffset);
}
