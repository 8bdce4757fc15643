package qrcode.ar;

import io.reactivex.functions.BiFunction;

/** Pairs an AR result text with its scanning flag and keeps the text: the model path to load. */
public final class ArResultTextFunction implements BiFunction<String, Boolean, String> {
    public static final ArResultTextFunction INSTANCE = new ArResultTextFunction();

    private ArResultTextFunction() {
    }

    @Override
    public String apply(String text, Boolean scanning) {
        return text;
    }
}
