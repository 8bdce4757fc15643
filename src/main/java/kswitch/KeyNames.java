/*
 * Builds stored key names by prefixing the switch key, for example "foo" becomes "affect_foo" or
 * "valid_foo"; the cache argument is not used.
 */
package kswitch;

import androidx.annotation.NonNull;

final class KeyNames {
    static
    @NonNull
    String affectKey(@NonNull SwitchCache cache, String key) {
        // String concatenation turns a null key into "affect_null" rather than failing.
        return "affect_" + key;
    }

    static
    @NonNull
    String validKey(@NonNull SwitchCache cache, String key) {
        return "valid_" + key;
    }
}
