package app.contract;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

import sn3.x0_2;

/**
 * Marker that requires opt-in for using the contract DSL.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@tn3.a_2
@RequiresOptIn
@x0_2(version = "1.3")
public @interface ExperimentalContractsApi {
}
