package app.photo.download;

import app.functions.Function2;

/**
 * Maps any input to Boolean.FALSE; the stateless INSTANCE is shared.
 */
public final class AlwaysFalseMapper implements Function2 {
    public static final AlwaysFalseMapper INSTANCE = new AlwaysFalseMapper();

    @Override
    public final Object apply(Object obj) {
        return Boolean.FALSE;
    }
}
