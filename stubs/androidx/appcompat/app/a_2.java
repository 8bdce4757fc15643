// Stands in for the obfuscated name of appcompat's AlertDialog: the same dialog under the short
// name that the callers hold (they call dismiss() on it).
package androidx.appcompat.app;

import android.content.Context;

public class a_2 extends AlertDialog {
    public a_2(Context context) {
        super(context);
    }
}
