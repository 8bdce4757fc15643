/*
 * Holds one shared instance and a logger behind Kotlin's Lazy, so the holder object's initializer
 * runs only on first access.
 */
package app.gesture2;

import com.kwai.component.homepage_interface.uxmonitor.GestureLoggerHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class GestureLog {
    @NotNull
    public static final GestureLog instance = new GestureLog();
    //延迟初始化
    @NotNull
    public static final Lazy logger = LazyKt.lazy(GestureLoggerHolder.INSTANCE);

}
