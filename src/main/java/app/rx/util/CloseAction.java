/*
 * Closes the held Preloader when the Action runs, unless PatchProxy.applyVoid reports that it
 * handled the call.
 */
package app.rx.util;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Action;

import preload.Preloader;

/**
 *  预加载的清理工作
 */
public final class CloseAction implements Action {

    public final Preloader source;

    @Override
    public final void run() {
        if (!(PatchProxy.applyVoid(this, CloseAction.class, "1"))) {
            this.source.close();
        }
    }

    public CloseAction(Preloader preloader) {
        this.source = preloader;
    }
}
