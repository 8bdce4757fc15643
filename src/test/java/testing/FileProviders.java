package testing;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** FileProvider keeps each authority's folders for the process, where every test has its own data folder. */
public final class FileProviders {
    private FileProviders() {
    }

    /** Drops the kept folders, so that the next share builds them in this test's data folder. */
    public static void forgetRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
