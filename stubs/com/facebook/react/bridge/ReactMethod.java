// Stand-in for React Native's ReactMethod (react-android is not served): marks a native module
// method that JS may call.
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
    /** Whether JS waits for the call's result. */
    boolean isBlockingSynchronousMethod() default false;
}
