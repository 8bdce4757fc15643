// Stands in for androidx.annotation.NonNull under its obfuscated name annotation.NonNull (class-retention annotation, not read at runtime).
package annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface NonNull {
}
