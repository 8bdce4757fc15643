/*
 * Key-value store contract for the KSK asset manager, with boolean, long and string getters and
 * setters and a listing of the stored keys.
 */
package ksk.service;

import java.util.List;

/** The KSK asset manager's stored key-value preferences. */
public interface KskPreferenceService2 {
    List<String> allKeys();

    boolean getBool(String key);

    long getLong(String key);

    String getString(String key);

    void setBool(String key, boolean value);

    void setLong(String key, long value);

    void setString(String key, String value);
}
