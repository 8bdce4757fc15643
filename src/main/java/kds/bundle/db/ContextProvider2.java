/*
 * Supplies the Android Context each bundle database is built with; registered once through
 * BundleDatabaseConfig.initialize.
 */
package kds.bundle.db;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextProvider2 {
    @NotNull
    public Context get();
}
