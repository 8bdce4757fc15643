// Stands in for androidx.annotation.NonNull under its obfuscated name annotations.NonNullParam (class-retention annotation, not read at runtime).
package annotations;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface NonNullParam {
}
