/*
 * Key-value store contract: typed getters each take a key and a default value. edit returns an
 * Editor whose put, remove and clear methods return an Editor so calls can be chained. The edits
 * are finished by apply, or by commit, which returns a boolean.
 */
package app.switchconfig;

import org.jetbrains.annotations.Nullable;

public interface Preferences {

    @Nullable
    String[] getAll();

    boolean contains(@Nullable String key);

    boolean getBoolean(@Nullable String key, boolean defValue);

    float getFloat(@Nullable String key, float defValue);

    int getInt(@Nullable String key, int defValue);

    long getLong(@Nullable String key, long defValue);

    @Nullable
    String getString(@Nullable String key, @Nullable String defValue);

    @Nullable
    Editor edit();

    public interface Editor {
        @Nullable
        Editor clear();

        @Nullable
        Editor remove(@Nullable String key);

        @Nullable
        Editor putBoolean(@Nullable String key, boolean value);

        @Nullable
        Editor putFloat(@Nullable String key, float value);

        @Nullable
        Editor putInt(@Nullable String key, int value);

        @Nullable
        Editor putLong(@Nullable String key, long value);

        @Nullable
        Editor putString(@Nullable String key, @Nullable String value);

        void apply();

        boolean commit();
    }
}
