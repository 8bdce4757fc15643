/*
 * Progress view for the volume overlay that shows a percent bar together with a mute or loud icon.
 */
package app.volume;

import android.content.Context;

import com.kwai.robust.PatchProxy;

import app.progress.ProgressViewHolder;
import com.kuaishou.llmerchant.R;

public class VolumeSliderView extends ProgressViewHolder {

    public VolumeSliderView(Context context) {
        super(context);
    }

    @Override
    public void setProgress(float progress) {
        if (PatchProxy.applyVoidFloat(VolumeSliderView.class, "1", this, progress)) {
            return;
        }
        // Bar position in percent, truncated, so 0.456 becomes 45.
        progressBar.setProgress((int) (progress * 100));
        int iconId = 0;
        // Only exactly 0 shows the mute icon; any positive value, however small, shows the
        // high-volume icon.
        if (progress == 0) {
            iconId = R.drawable.player_biz_feature_vol_mute;
        } else {
            iconId = R.drawable.player_biz_feature_vol_high;
        }
        iconView.setImageResource(iconId);
    }
}
