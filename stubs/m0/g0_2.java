// Stands in for AppCompat's drawable manager (androidx.appcompat.widget.ResourceManagerInternal)
// under its obfuscated name m0.g0_2: h() gives the shared instance, j(context, id) a drawable.
package m0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

public final class g0_2 {
    private static final g0_2 INSTANCE = new g0_2();

    private g0_2() {}

    public static g0_2 h() { return INSTANCE; }

    public Drawable j(Context context, int resId) { return AppCompatResources.getDrawable(context, resId); }
}
