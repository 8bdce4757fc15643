// Stands in for kotlin.jvm.JvmStatic under its obfuscated name annotations.Keep2 (class-retention annotation, not read at runtime).
package annotations;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface Keep2 {
}
