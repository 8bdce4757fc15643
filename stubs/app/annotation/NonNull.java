// Stands in for androidx.annotation.NonNull under its obfuscated name app.annotation.NonNull (class-retention annotation, not read at runtime).
package app.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface NonNull {
}
