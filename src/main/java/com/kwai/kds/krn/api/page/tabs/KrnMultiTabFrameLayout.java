/*
 * FrameLayout that logs every size change and forwards it to a single optional listener when width
 * or height actually differs from the old size.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;

import androidx.annotation.NonNull;

import host.LogHolder;

public class KrnMultiTabFrameLayout extends FrameLayout {

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public OnSizeChangedListener sizeChangedListener;
    public KrnMultiTabFrameLayout(@NonNull Context context) {
        super(context);
    }

    public KrnMultiTabFrameLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The isSupport check runs before applyVoidFourRefs, so the patch lookup is only tried
        // when PatchProxy reports support for this class.
        if (PatchProxy.isSupport(KrnMultiTabFrameLayout.class)
                && PatchProxy.applyVoidFourRefs(w, h, oldw, oldh, this, KrnMultiTabFrameLayout.class, "1")) {
            return;
        }

        super.onSizeChanged(w, h, oldw, oldh);
        String tag = "KrnMultiTabFrameLayout";
        String resultLog = "onSizeChanged w" + w + "h:" + h + "oldw:" + oldw + "oldh:" + oldh;
        LogHolder.INSTANCE.info(tag, resultLog);
        // On first layout the old size is 0x0, so the change is forwarded; a call whose new size
        // equals the old one, such as 1080x2000 to 1080x2000, is only logged.
        if (sizeChangedListener != null && (h != oldh || oldw != w)) {
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }

    }
}
