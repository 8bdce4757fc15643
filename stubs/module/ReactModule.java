// Stand-in for React Native's ReactModule annotation (react-android is not served; the code imports
// it under this name): the name under which a native module or view manager is exposed to JS.
package module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReactModule {
    String name();
}
