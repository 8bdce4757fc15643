/*
 * Runnable that calls redraw on the loading circle it holds, so a redraw can be posted as a task.
 */
package widget;

import com.velbeno.gifshow.album.widget.LoadingCircle;

public final class CircleRedrawTask implements Runnable {

    public CircleRedrawTask(LoadingCircle loadingCircle) {
        this.loadingCircle = loadingCircle;
    }

    @Override
    public final void run() {

        this.loadingCircle.redraw();
    }

    public final LoadingCircle loadingCircle;
}
