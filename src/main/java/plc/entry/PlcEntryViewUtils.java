/*
 * Static accessors over PlcEntryView in which every getter returns 0 and every setter does
 * nothing, so none of them reads or changes the view.
 */
package plc.entry;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 快捷访问Plc入口View的扩展
 */
public final class PlcEntryViewUtils {

    public static int getIconRes(PlcEntryView plcEntryView) {
        return 0;
    }

    public static void setIconRes(PlcEntryView plcEntryView, int resId) {
    }

    public static int getTextColor(PlcEntryView plcEntryView) {
        return 0;
    }

    /**
     * Title takes a NotNull view, while subtitle and description accept a null one.
     */
    public static void setTitle(@NotNull PlcEntryView plcEntryView, String text) {

    }

    public static void setSubtitle(@Nullable PlcEntryView plcEntryView, String subtitle) {
    }

    public static void setDescription(@Nullable PlcEntryView plcEntryView, String description) {
    }

    /**
     * The primary and secondary listeners are not stored, so calling either leaves the view's
     * listeners unchanged.
     */
    public static void setPrimaryClickListener(@NotNull PlcEntryView plcEntryView, View.OnClickListener listener) {
    }

    public static void setSecondaryClickListener(@NotNull PlcEntryView plcEntryView, View.OnClickListener listener) {
    }
}
