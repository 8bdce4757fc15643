/*
 * Builds two read-only lookup tables between the nine primitive class objects, void included, and
 * their wrapper classes. Both are filled once in the static initializer through register and then
 * wrapped as unmodifiable maps. Looking up a class that is not in a table returns null.
 */
package util.primitive;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PrimitiveWrapperMap {

    public static final Map<Class<?>, Class<?>> primitiveToWrapper ;
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive ;


    static {

        // A capacity of 16 holds the nine entries below the 0.75 load threshold of 12, so the maps
        // never resize.
        Map<Class<?>, Class<?>> primitiveToWrapperMap = new HashMap<>(16) ;
        Map<Class<?>, Class<?>> wrapperToPrimitiveMap = new HashMap<>(16) ;

        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Boolean.TYPE, Boolean.class);
        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Byte.TYPE, Byte.class);
        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Character.TYPE, Character.class);
        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Double.TYPE, Double.class);
        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Float.TYPE, Float.class);
        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Integer.TYPE, Integer.class);
        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Long.TYPE, Long.class);
        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Short.TYPE, Short.class);
        register(primitiveToWrapperMap, wrapperToPrimitiveMap, Void.TYPE, Void.class);

        primitiveToWrapper = Collections.unmodifiableMap(primitiveToWrapperMap) ;
        wrapperToPrimitive = Collections.unmodifiableMap(wrapperToPrimitiveMap) ;

    }

    /**
     * Writes each pair in both directions so the two maps stay inverse; registering the same key
     * again overwrites its earlier entry.
     */
    public static void register(Map<Class<?>, Class<?>> primitiveToWrapperMap, Map<Class<?>, Class<?>> wrapperToPrimitiveMap, Class<?> type, Class<?> wrapperType) {
        primitiveToWrapperMap.put(type, wrapperType);
        wrapperToPrimitiveMap.put(wrapperType, type);
    }

}
