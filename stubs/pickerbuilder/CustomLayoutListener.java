package pickerbuilder;

import android.view.View;

/** Stand-in of the wheel-picker library's (not served) custom-layout hook: told the picker's panel once it is built. */
public interface CustomLayoutListener {
    void customLayout(View view);
}
