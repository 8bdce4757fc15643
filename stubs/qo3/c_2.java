// Stands in for kotlin.jvm.JvmDefault (marks an interface member that has a default body; not read at runtime).
package qo3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface c_2 {
}
