/*
 * Sets a TextView's gravity: the given value if non-zero, otherwise left and vertically centered
 * once the text runs past three lines.
 */
package dialog;

import android.view.Gravity;
import android.widget.TextView;

public final class GravityRunnable implements Runnable {

  public final int gravity;

  public final TextView textView;

  public GravityRunnable(int gravity, TextView textView) {
    this.gravity = gravity;
    this.textView = textView;
  }

  @Override
  public final void run() {
    int gravity = this.gravity;
    TextView textView = this.textView;
    // getLineCount returns 0 before layout, so the fallback only takes effect when this runs after
    // the text is laid out.
    if (gravity != 0) {
      textView.setGravity(gravity);
    }
    else if (textView.getLineCount() > 3) {
      textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }
  }
}
