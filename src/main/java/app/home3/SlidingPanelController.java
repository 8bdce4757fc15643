/*
 * Controls a sliding panel: it adds and removes SlidingPaneLayout listeners, opens or closes the
 * panel through slideTo, reports whether it is slideable and open, enables sliding with a mode,
 * and gives a view's left and right bounds.
 */
package app.home3;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public interface SlidingPanelController {

    public void addPanelSlideListener(SlidingPaneLayout.PanelSlideListener listener);

    public void removePanelSlideListener(SlidingPaneLayout.PanelSlideListener listener);

    public boolean slideTo(boolean open);

    public boolean isSlideable();

    public boolean isOpen();

    public void setSlideEnabled(boolean enabled, int mode);

    int getLeftBound(View view);

    int getRightBound(View view);
}
