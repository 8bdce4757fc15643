/*
 * Gson type token that captures List<? extends String>, so the element type survives erasure when
 * Gson deserializes.
 */
package cookie;

import java.util.List;

public final class StringListToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
}
