package fontstore;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/** The font module's own preferences (the downloaded fonts' font-id to path map). */
public final class FontStorage {
    public static final SharedPreferences STORE =
            AppEnvironment.getContext().getSharedPreferences("font_storage", Context.MODE_PRIVATE);

    private FontStorage() {
    }
}
