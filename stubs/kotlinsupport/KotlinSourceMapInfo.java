// Stands in for kotlin.jvm.internal.SourceDebugExtension under its obfuscated name kotlinsupport.KotlinSourceMapInfo (class-retention annotation, not read at runtime).
package kotlinsupport;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface KotlinSourceMapInfo {
    String[] value();
}
