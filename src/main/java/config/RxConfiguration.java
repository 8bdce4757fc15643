package config;

import android.util.Log;

/** The settings that the album library (app.rx.util.RxUtil) runs with. */
public class RxConfiguration {
    /** A new plain Gson on each call. */
    public GsonSupplier gsonSupplier = com.google.gson.Gson::new;
    /** Writes the exception to the log under the tag. */
    public Reporter reporter = (e, tag) -> Log.e(tag, "album error", e);
    /** The tag that the library's reports go under. */
    public String tag = "Album";

    /** Told the library's exceptions that do not stop it. */
    public interface Reporter {
        void report(Throwable e, String tag);
    }
}
