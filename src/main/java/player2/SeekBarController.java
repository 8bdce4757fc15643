/*
 * Contract wrapping a seek bar: range and progress accessors, secondary progress, thumb, enabled
 * state and a set of listeners.
 */
package player2;

import android.graphics.drawable.Drawable;
import android.widget.AbsSeekBar;

public interface SeekBarController {

    /**
     * Each callback receives the controller itself and a progress value, for a change and for the
     * start and end of touch tracking.
     */
    public interface SeekBarListener {
        void onProgressChanged(SeekBarController seekBarController, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBarController seekBarController, int progress);

        void onStopTrackingTouch(SeekBarController seekBarController, int progress);
    }

    void addListener(SeekBarListener seekBarListener);

    AbsSeekBar getSeekBar();

    int getProgress();

    int getMax();

    int getMin();

    void removeListener(SeekBarListener seekBarListener);

    void setEnabled(boolean enabled);

    void setMax(int max);

    void setMin(int min);

    void setProgress(int progress);

    void setSecondaryProgress(int secondaryProgress);

    void setThumb(Drawable drawable);
}
