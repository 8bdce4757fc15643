package animation;

import env.AppEnvironment;

/** Where the button spinner animations are loaded from, by type. */
public class AnimationUrlProvider {
    public String getAnimationUrl(int type) {
        return AppEnvironment.appContext.getFilesDir().toURI() + "animations/loading_" + type + ".json";
    }
}
