/*
 * Click handler on the failure view that reruns the owning fragment's loadImage to retry the image
 * load.
 */
package app.preview;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final MediaPreviewFragment owner;

    public RetryClickListener(MediaPreviewFragment fragment) {
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.loadImage();
    }
}
