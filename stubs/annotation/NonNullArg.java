// Stands in for androidx.annotation.NonNull under its obfuscated name annotation.NonNullArg (class-retention annotation, not read at runtime).
package annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface NonNullArg {
}
