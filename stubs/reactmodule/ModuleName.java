// Stand-in for React Native's ReactModule annotation (react-android is not served): the name under
// which a native module is exposed to JS.
package reactmodule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleName {
    String name();
}
