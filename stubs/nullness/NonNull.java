// Stands in for androidx.annotation.NonNull under its obfuscated name nullness.NonNull (class-retention annotation, not read at runtime).
package nullness;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface NonNull {
}
