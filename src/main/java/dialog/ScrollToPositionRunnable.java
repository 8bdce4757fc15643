/*
 * Scrolls the builder's layoutManager to a fixed position when run; the layout manager is read at
 * run time, so it must be set by then.
 */
package dialog;

public final class ScrollToPositionRunnable implements Runnable {

    public final PopupDialog.DialogBuilder builder;

    public final int position;

    public ScrollToPositionRunnable(PopupDialog.DialogBuilder builder, int position) {
        this.builder = builder;
        this.position = position;
    }

    @Override
    public final void run() {
        PopupDialog.DialogBuilder builder = this.builder;
        int position = this.position;
        builder.layoutManager.scrollToPosition(position);
    }
}
