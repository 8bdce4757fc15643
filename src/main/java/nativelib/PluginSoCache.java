package nativelib;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The installed plugins' native library folders (SoDirLoader adds each plugin's soDir, under this
 * class's lock) and the loading of a library from them.
 */
public class PluginSoCache {
    /** Each library loaded here, by name, with the file it was loaded from. */
    public static final Map<String, List<String>> soCacheMap = new ConcurrentHashMap<>();

    public static final Set<String> soDirs = new LinkedHashSet<>();

    /** Told of each library loaded, with its file. */
    public interface LoadListener {
        void onLoaded(String name, String path);
    }

    /**
     * Loads lib&lt;name&gt;.so from the first plugin folder that holds it; throws
     * UnsatisfiedLinkError when no folder does, or when the file does not load.
     */
    public void loadLibrary(Context context, String name, LoadListener listener) {
        List<String> dirs;
        synchronized (PluginSoCache.class) {
            dirs = new ArrayList<>(soDirs);
        }
        String fileName = System.mapLibraryName(name);
        for (String dir : dirs) {
            File file = new File(dir, fileName);
            if (file.isFile()) {
                System.load(file.getAbsolutePath());
                List<String> paths = new ArrayList<>();
                paths.add(file.getAbsolutePath());
                soCacheMap.put(name, paths);
                if (listener != null) {
                    listener.onLoaded(name, file.getAbsolutePath());
                }
                return;
            }
        }
        throw new UnsatisfiedLinkError("no " + fileName + " in the plugin library folders " + dirs);
    }
}
