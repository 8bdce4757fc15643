package menu;

import io.reactivex.functions.Function;

/**
 * Names the 10 s timer as the reason to inflate the side menu.
 */
public final class MenuTimerMapper implements Function<Long, String> {
    public static final MenuTimerMapper INSTANCE = new MenuTimerMapper();

    private MenuTimerMapper() {
    }

    @Override
    public String apply(Long value) {
        return "timer";
    }
}
