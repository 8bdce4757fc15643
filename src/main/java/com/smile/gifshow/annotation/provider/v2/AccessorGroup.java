/*
 * Stores objects in two insertion-ordered maps, one by class and one by name, which the getters
 * read separately; a put under a key already used replaces the earlier object.
 */
package com.smile.gifshow.annotation.provider.v2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The objects an ObjectHolder keeps, by class and by name.
 */
public class AccessorGroup {

    private final Map<Class, Object> byClass = new LinkedHashMap<>();
    private final Map<String, Object> byName = new LinkedHashMap<>();

    /**
     * Lists the class-keyed values first, then the name-keyed ones; an object stored under both a
     * class and a name appears once, because the set drops equal duplicates.
     */
    public Set getAll() {
        Set<Object> all = new LinkedHashSet<>(byClass.values());
        all.addAll(byName.values());
        return all;
    }

    public Object getByClass(Class type) {
        return byClass.get(type);
    }

    public Object getByName(String name) {
        return byName.get(name);
    }

    public void putByClass(Class type, Object obj) {
        byClass.put(type, obj);
    }

    public void putByName(String name, Object obj) {
        byName.put(name, obj);
    }
}
