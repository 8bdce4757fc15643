/*
 * Defines a field-only marker annotation with no members. It is kept at runtime under both the
 * Java and Kotlin rules, so reflection can see it.
 */
package kds.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;


@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FIELD)
public @interface FieldFlag {
}
