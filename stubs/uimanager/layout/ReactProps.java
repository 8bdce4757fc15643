// Stand-in for React Native's ReactStylesDiffMap (react-android is not served): the props of one
// view update, as the map JS sent.
package uimanager.layout;

import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

public class ReactProps {
    private final ReadableMap map;

    public ReactProps(ReadableMap map) {
        this.map = map;
    }

    public ReadableMap getMap() {
        return map;
    }

    /** A copy of the props by name; changing it leaves the props as they are. */
    public Map<String, Object> getProperties() {
        return map.toHashMap();
    }

    @Override
    public String toString() {
        return "{ ReactProps: " + map + " }";
    }
}
