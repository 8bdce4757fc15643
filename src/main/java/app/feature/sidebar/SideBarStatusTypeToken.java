package app.feature.sidebar;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for a map of string keys to boolean values.
 */
public final class SideBarStatusTypeToken extends TypeToken<Map<String, ? extends Boolean>> {
}
