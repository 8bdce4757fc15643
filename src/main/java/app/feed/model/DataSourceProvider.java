/*
 * Readiness-extending interface that supplies an RxJava Observable of unspecified element type.
 */
package app.feed.model;

import app.factory.Readiness;

import io.reactivex.Observable;

public interface DataSourceProvider extends Readiness {
	Observable<?> provideSource();
}
