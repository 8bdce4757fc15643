package app.contract;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

import kotlin.SinceKotlin;

/**
 * Marker that requires opt-in for using the contract DSL.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.MustBeDocumented
@RequiresOptIn
@SinceKotlin(version = "1.3")
public @interface ExperimentalContractsApi {
}
