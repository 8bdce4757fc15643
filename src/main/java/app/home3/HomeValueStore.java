/*
 * Stores int values by key and lets callers register or unregister, per key, a Callback that
 * receives an int.
 */
package app.home3;

public interface HomeValueStore {
    public void putValue(String key, int value);

    public void registerListener(String key, Callback callback);

    public void unregisterListener(String key, Callback callback);

    public int getValue(String key);

    public interface Callback {

        public void onResult(int index);
    }
}
