/*
 * Click handler on the preview layout that emits 0 on the owning fragment's exit subject, unless a
 * patch result on the fragment intercepts the call.
 */
package app.preview;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ReloadClickListener implements View.OnClickListener {
    public final MediaPreviewFragment owner;

    public ReloadClickListener(MediaPreviewFragment fragment) {
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaPreviewFragment fragment = this.owner;
        // Asks the preview to exit
        if (!PatchProxy.applyVoid(fragment, MediaPreviewFragment.class, "6")) {
            fragment.exitSubject.onNext(0);
        }
    }
}
