package app.feature.sidebar;

import java.util.Map;

import reflect.TypeToken2;

/**
 * Type token for a map of string keys to boolean values.
 */
public final class SideBarStatusTypeToken extends TypeToken2<Map<String, ? extends Boolean>> {
}
