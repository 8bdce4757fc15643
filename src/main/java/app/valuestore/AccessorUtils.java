/*
 * Static helpers that read and write a holder's accessor group by class or by name. setValue keys
 * an object by its runtime class, so a subtype is stored under the subtype and not under its
 * interface; setTyped chooses the key explicitly.
 */
package app.valuestore;

import java.util.Set;

public final class AccessorUtils {

    public static Set objects(ObjectHolder holder) {
        return holder.getAccessors().getAll();
    }

    public static Object getByType(ObjectHolder holder, Class type) {
        return holder.getAccessors().getByClass(type);
    }

    public static Object getByName(ObjectHolder holder, String name) {
        return holder.getAccessors().getByName(name);
    }

    public static void setValue(ObjectHolder holder, Object obj) {
        // obj must be non-null, since getClass is called on it.
        holder.getAccessors().putByClass(obj.getClass(), obj);
    }

    public static void setTyped(ObjectHolder holder, Class type, Object obj) {
        holder.getAccessors().putByClass(type, obj);
    }

    public static void setNamed(ObjectHolder holder, String name, Object obj) {
        holder.getAccessors().putByName(name, obj);
    }

}
