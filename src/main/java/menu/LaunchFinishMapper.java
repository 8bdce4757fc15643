package menu;

import io.reactivex.functions.Function;

/**
 * Names the end of the app launch as the reason to inflate the side menu.
 */
public final class LaunchFinishMapper implements Function<Object, String> {
    public static final LaunchFinishMapper INSTANCE = new LaunchFinishMapper();

    private LaunchFinishMapper() {
    }

    @Override
    public String apply(Object value) {
        return "launchFinish";
    }
}
