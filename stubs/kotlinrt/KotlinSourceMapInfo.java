// Stands in for kotlin.jvm.internal.SourceDebugExtension under its obfuscated name kotlinrt.KotlinSourceMapInfo (class-retention annotation, not read at runtime).
package kotlinrt;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface KotlinSourceMapInfo {
    String[] value();
}
