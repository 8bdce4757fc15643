// Stands in for kotlin.PublishedApi (class-retention annotation, not read at runtime).
package sn3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface s0_2 {
}
