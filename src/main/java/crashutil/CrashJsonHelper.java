package crashutil;

import com.google.gson.Gson;

/** The crash monitor's one Gson, for crash reports and their parts. */
public final class CrashJsonHelper {
    public static final Gson gson = new Gson();

    private CrashJsonHelper() {
    }
}
