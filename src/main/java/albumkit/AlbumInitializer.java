package albumkit;

import android.content.Context;

import app.rx.util.RxUtil;

/** Sets the album up once per process, with the app context and the device's system info. */
public final class AlbumInitializer {

    private AlbumInitializer() {
    }

    public static void init(Context context, Object systemInfo) {
        RxUtil.INSTANCE.initialize(context);
    }
}
