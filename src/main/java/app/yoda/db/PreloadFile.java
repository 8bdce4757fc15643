package app.yoda.db;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A stored yoda_preload_file row: a file fetched ahead of a page, found by its name.
 */
public final class PreloadFile {
    @Nullable
    public String md5;
    @Nullable
    public String url;
    @Nullable
    public String filepath;
    @NotNull
    public final String name;

    public PreloadFile(@NotNull String name) {
        this.name = name;
    }
}
