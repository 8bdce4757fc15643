package common;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Photos the user posted from this device, by photo id.
 */
public final class LocalPostCache {
    public static final Map<String, QPhoto> sPhotoMap = new ConcurrentHashMap<>();

    /** The one cache. */
    public static final class Holder {
        public static final LocalPostCache INSTANCE = new LocalPostCache();
    }
}
