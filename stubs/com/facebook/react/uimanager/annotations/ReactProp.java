// Stand-in for React Native's ReactProp annotation (react-android is not served): marks a view
// manager's setter of one JS prop, with the prop's default for a missing value.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
    String name();

    boolean defaultBoolean() default false;

    float defaultFloat() default 0.0f;
}
