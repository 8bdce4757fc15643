// Stands in for kotlin.jvm.internal.SourceDebugExtension (class-retention annotation, not read at runtime).
package so3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface r1_2 {
    String[] value();
}
