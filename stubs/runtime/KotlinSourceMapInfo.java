// Stands in for kotlin.jvm.internal.SourceDebugExtension under its obfuscated name runtime.KotlinSourceMapInfo (class-retention annotation, not read at runtime).
package runtime;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface KotlinSourceMapInfo {
    String[] value();
}
