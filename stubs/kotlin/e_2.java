// Stands in for kotlin.Metadata (obfuscated as kotlin.e_2; on Kotlin classes, interfaces and file facades, here with no data, so nothing reads it).
package kotlin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface e_2 {
}
