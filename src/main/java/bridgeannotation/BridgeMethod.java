package bridgeannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bridge module method that pages call by name. returnKey names the key that a plain
 * return value is sent under; notifySuccess sends an empty success for a void method;
 * forceMainThread runs the call on the main thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value();

    String returnKey() default "";

    boolean notifySuccess() default false;

    boolean forceMainThread() default false;
}
