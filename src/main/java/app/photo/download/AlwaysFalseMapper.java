/*
 * Provides one shared RxJava function that ignores its input and maps every value to
 * Boolean.FALSE.
 */
package app.photo.download;

import io.reactivex.functions.Function;

public final class AlwaysFalseMapper implements Function {
    public static final AlwaysFalseMapper INSTANCE = new AlwaysFalseMapper();

    @Override
    public final Object apply(Object obj) {
        return Boolean.FALSE;
    }
}
