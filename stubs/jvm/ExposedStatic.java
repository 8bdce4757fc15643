// Stands in for kotlin.jvm.JvmStatic under its obfuscated name jvm.ExposedStatic (class-retention annotation, not read at runtime).
package jvm;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface ExposedStatic {
}
