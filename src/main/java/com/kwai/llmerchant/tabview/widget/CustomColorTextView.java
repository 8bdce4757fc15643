/*
 * A TextView that carries a normal and a selected text color, both starting from tab colors read
 * once from resources, and that can parse color strings with a fallback.
 */
package com.kwai.llmerchant.tabview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.util3.ResUtil;
import com.kuaishou.llmerchant.R;

public class CustomColorTextView extends TextView {
    // 选中/非选中颜色
    public int normalColor;
    public int selectedColor;

    /**
     * Static, so the resource lookup happens once at class load and every instance starts from the
     * same values.
     */
    public static int defaultTextColor = ResUtil.getColor(R.color.tab_text_normal);

    public static int selectedTextColor = ResUtil.getColor(R.color.tab_text_selected);

    public CustomColorTextView(Context context) {
        super(context);
        // If PatchProxy takes over construction, both color fields stay 0.
        if (PatchProxy.applyVoidOneRefs(context, this, CustomColorTextView.class, "1")) {
            return;
        }
        this.normalColor = defaultTextColor;
        this.selectedColor = selectedTextColor;
    }

    public CustomColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.applyVoidTwoRefs(context, attrs, this, CustomColorTextView.class, "2")) {
            return;
        }
        this.normalColor = defaultTextColor;
        this.selectedColor = selectedTextColor;
    }

    /**
     * 安全的颜色字符串转换
     */
    public final int parseColorSafely(String colorStr, int defaultColor) {
        Object applyObjectInt = PatchProxy.applyObjectInt(CustomColorTextView.class, "6", this, colorStr, defaultColor);
        if (applyObjectInt != PatchProxyResult.class) {
            return ((Number) applyObjectInt).intValue();
        }
        try {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "#FF0000" gives
            // opaque red; null or an unknown string like "abc" throws, and defaultColor is
            // returned instead.
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }
}
