// Stands in for kotlin.jvm.JvmField under its obfuscated name jvm.Marker2 (class-retention annotation, not read at runtime).
package jvm;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface Marker2 {
}
