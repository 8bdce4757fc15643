package app.feed.model;

import app.factory.Readiness;

import fn3.t_2;

public interface DataSourceProvider extends Readiness {
	/**
	 * The element type is left open, so callers cannot rely on it.
	 */
	t_2<?> provideSource();
}
