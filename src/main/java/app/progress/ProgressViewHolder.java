/*
 * Holds the views of the inflated volume_progress_layout: its root, the icon image and the
 * progress bar. Subclasses decide how a progress value is drawn.
 */
package app.progress;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;

import layout.LayoutInflaterUtil;

public abstract class ProgressViewHolder {
    public ImageView iconView;
    public ProgressBar progressBar;
    public View rootView;

    public abstract void setProgress(float f);

    public View getRootView() {
        return this.rootView;
    }

    public ProgressViewHolder(Context context) {
        if (!PatchProxy.applyVoidOneRefs(context, this, ProgressViewHolder.class, "1")) {
            // Inflated with no parent, so the root stays detached until it is added to a
            // container.
            this.rootView = LayoutInflaterUtil.inflate(context, R.layout.volume_progress_layout, null);
            this.iconView = (ImageView) this.rootView.findViewById(R.id.icon);
            this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progress);
        }
    }
}
