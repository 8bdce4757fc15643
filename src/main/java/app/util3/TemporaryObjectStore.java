/*
 * Keeps objects in a static map under generated string keys so they can be picked up elsewhere by
 * key. putObject returns the key, getObject reads with a type check, and removeObject takes the
 * entry out.
 */
package app.util3;

import java.util.HashMap;

public class TemporaryObjectStore {

    public static HashMap<String, Object> objectMap = new HashMap<>();

    public TemporaryObjectStore() {

    }

    public static TemporaryObjectStore getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 存放对象
     *
     * @param object 要存放的对象
     */
    public <T> String putObject(Object object) {
        String tag = null;
        // A key is the current millisecond plus a random number from 0 to 100, such as
        // "12345_42.17". The loop retries until the key is not already in the map.
        while (null == tag || objectMap.containsKey(tag)) {
            tag = System.currentTimeMillis() + "_" + Math.random() * 100;
        }
        objectMap.put(tag, object);
        return tag;
    }

    /**
     * 取出并从HashMap中删除对象
     *
     * @param key 对应的key
     */
    public <T> T removeObject(String key) {
        return (T) objectMap.remove(key);
    }

    /**
     * 获取对应的对象
     */
    public <T> T getObject(String tag, Class<T> cls) {
        // A missing key and an object of another class both give null.
        if (cls.isInstance(objectMap.get(tag))) {
            return (T) objectMap.get(tag);
        } else {
            return null;
        }
    }

    public static class InstanceHolder {
        public static final TemporaryObjectStore instance = new TemporaryObjectStore();
    }
}
