/*
 * Routes Kotlin's suppressed-exception helpers to Throwable.getSuppressed and addSuppressed when
 * the Android SDK level is 19 or more or is unknown, and to the base PlatformImplementations
 * otherwise. The nested ReflectSdkVersion holder reads the SDK level once by reflection. When the
 * Build class cannot be found, as off Android, the level is null, so both helpers use the
 * Throwable methods.
 */
package jo3;

import kotlin.internal.PlatformImplementations;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.ArraysKt;

public class JDK7PlatformImplementations extends PlatformImplementations {

    @NotNull
    @Override
    public List<Throwable> getSuppressed(@NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (sdkIsNullOrAtLeast(19)) {
            Throwable[] suppressed = exception.getSuppressed();
            Intrinsics.checkNotNullExpressionValue(suppressed, "getSuppressed(...)");
            // An exception with nothing suppressed gives an empty list.
            return ArraysKt.asList(suppressed);
        }
        return super.getSuppressed(exception);
    }

    /**
     * A null level counts as new enough. For example, with level 19 required, a level of 18 gives
     * false, and a level of 19 or null gives true.
     */
    public final boolean sdkIsNullOrAtLeast(int level) {
        Integer sdkInt = ReflectSdkVersion.sdkVersion;
        return sdkInt == null || sdkInt.intValue() >= level;
    }

    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (sdkIsNullOrAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    @SourceDebugExtension("SMAP\nJDK7PlatformImplementations.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JDK7PlatformImplementations.kt\nkotlin/internal/jdk7/JDK7PlatformImplementations$ReflectSdkVersion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,38:1\n1#2:39\n*E\n")
    public static final class ReflectSdkVersion {
        @NotNull
        public static final ReflectSdkVersion INSTANCE = new ReflectSdkVersion();
        @Nullable
        @JvmField
        public static final Integer sdkVersion;

        // SDK level read reflectively; stays null off Android or when not positive
        static {
            Integer sdkLevel;
            try {
                Object sdkIntValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                // A field of any other type is treated as unknown rather than cast.
                sdkLevel = sdkIntValue instanceof Integer ? (Integer) sdkIntValue : null;
            } catch (Throwable ignored) {
                sdkLevel = null;
            }
            boolean positive = sdkLevel != null && sdkLevel.intValue() > 0;
            sdkVersion = positive ? sdkLevel : null;
        }
    }
}
