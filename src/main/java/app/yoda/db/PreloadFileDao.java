/*
 * Queries and writes for PreloadFile rows: lookup by name, full listing, single insert and removal
 * of every row.
 */
package app.yoda.db;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface PreloadFileDao {
    @Nullable
    PreloadFile getByName(@NotNull String name);

    @NotNull
    List<PreloadFile> getAll();

    void insert(@NotNull PreloadFile preloadFile);

    void deleteAll();
}
