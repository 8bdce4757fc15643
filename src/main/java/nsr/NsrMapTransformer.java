/*
 * Turns a JavaOnlyMap into another, given a bundle id and component name.
 */
package nsr;

import com.facebook.react.bridge.JavaOnlyMap;

public interface NsrMapTransformer {
    JavaOnlyMap transform(String bundleId, String componentName, JavaOnlyMap map);
}
