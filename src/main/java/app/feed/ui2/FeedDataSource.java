/*
 * Readiness type exposing a single non-null DataSource through getDataSource.
 */
package app.feed.ui2;

import org.jetbrains.annotations.NotNull;

import datasource.DataSource;
import app.factory.Readiness;

public interface FeedDataSource extends Readiness {
    @NotNull
    DataSource getDataSource();
}
