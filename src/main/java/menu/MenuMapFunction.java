package menu;

import io.reactivex.functions.Function;

/**
 * Names an open request as the reason to inflate the side menu.
 */
public final class MenuMapFunction implements Function<Boolean, String> {
    public static final MenuMapFunction INSTANCE = new MenuMapFunction();

    private MenuMapFunction() {
    }

    @Override
    public String apply(Boolean value) {
        return "click";
    }
}
