// Stands in for org.jetbrains.annotations.NotNull under its obfuscated name annotation.NotNullable (class-retention annotation, not read at runtime).
package annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface NotNullable {
}
