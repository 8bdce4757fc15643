// Stands in for kotlin.internal.ContractsDsl (class-retention annotation, not read at runtime).
package io3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface b_2 {
}
