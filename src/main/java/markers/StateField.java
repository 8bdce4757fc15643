package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that holds run-time state of a config object rather than a configured value. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface StateField {
}
