/*
 * Declares how a caption is built from a BaseFeed and styled into a SpannableStringBuilder.
 * CaptionStyle carries a size value, a padding and a ForegroundColorSpan. CaptionStyleBuilder
 * reads these from the Context's theme attributes and DisplayUtils, and CaptionStyle copies them
 * from a built builder.
 */
package app.feed.ui2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;

import app.display.DisplayUtils;
import app.resources.ResourceIds;
import app.util.AttrUtils;

public interface FeedCaptionRenderer {
    @androidx.annotation.NonNull
    CharSequence buildCaption(@androidx.annotation.NonNull BaseFeed feed, @androidx.annotation.NonNull Context context);

    void applyCaptionStyle(@androidx.annotation.NonNull BaseFeed feed, @androidx.annotation.NonNull SpannableStringBuilder builder, @androidx.annotation.NonNull Context context);

    void renderCaption(@androidx.annotation.NonNull BaseFeed feed, @androidx.annotation.NonNull Context context, @androidx.annotation.NonNull SpannableStringBuilder builder, CaptionStyle style);

    class CaptionStyle {
        public int size;
        public int padding;
        public ForegroundColorSpan span;

        public CaptionStyle(CaptionStyleBuilder builder) {
            // When the patch hook handles the call, the constructor returns before assigning
            // anything, leaving size and padding at 0 and span null.
            if(PatchProxy.applyVoidOneRefs(builder,this,CaptionStyle.class,"1")){
                return;
            }this.size = builder.colorValue;
            this.padding = builder.padding;
            this.span = builder.span;
        }

        public static class CaptionStyleBuilder {
            public int colorValue;
            public ForegroundColorSpan span;
            public int padding;

            public CaptionStyleBuilder(Context context) {
                if(PatchProxy.applyVoidOneRefs(context,this,CaptionStyleBuilder.class,"1")){
                    return;
                }this.colorValue = AttrUtils.getAttr(context, ResourceIds.StyleableAttrs.attrSet130, 14);
                // Index 13 of the same attribute set is treated as a color resource id and
                // resolved through Resources.getColor into a new span. Index 14, read just above,
                // is stored as-is.
                int colorRes = AttrUtils.getAttr(context, ResourceIds.StyleableAttrs.attrSet130, 13);
                this.span = new ForegroundColorSpan(context.getResources().getColor(colorRes));
                this.padding = DisplayUtils.getPadding(context);
            }
        }
    }
}
