/*
 * Process-wide static cache for the two reflected Field objects used by the touch-target walk, so
 * each lookup happens once.
 */
package app.gesture2;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectionFieldCache {

    //缓存的反射字段
    @Nullable
    public static Field firstTouchTargetField;
    @Nullable
    public static Field childField;
    @NotNull
    public static final ReflectionFieldCache instance = new ReflectionFieldCache();
}
