package fontstore;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/** The stored font-id to file-path map's JSON type. */
public final class FontPathMapType {
    public static final Type TYPE = new TypeToken<HashMap<String, String>>() {
    }.getType();

    private FontPathMapType() {
    }
}
