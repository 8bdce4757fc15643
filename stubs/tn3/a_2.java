// Stands in for kotlin.annotation.MustBeDocumented (class-retention annotation, not read at runtime).
package tn3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface a_2 {
}
