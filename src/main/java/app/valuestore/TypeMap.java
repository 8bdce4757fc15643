/*
 * Map from class to value, looked up by exact class key.
 */
package app.valuestore;

import java.util.HashMap;
import java.util.Map;

public class TypeMap<T> {

    public Map<Class,T> values = new HashMap<>();

    public T lookup(Class cls){
        return this.values.get(cls);
    }
}
