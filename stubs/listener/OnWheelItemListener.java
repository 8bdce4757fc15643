package listener;

import android.view.View;

/** Stand-in of the wheel-picker library's (not served) confirm listener: the chosen index of each column. */
public interface OnWheelItemListener {
    void onItemSelected(int option1, int option2, int option3, View view);
}
