/*
 * One shared default Gson instance turns objects into JSON text.
 */
package webutils;

import com.google.gson.Gson;

public class GsonUtil2 {
    public static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
