package experiment;

/** The "my follow" slide entrance experiment, read from the social default preferences. */
public final class MyFollowSlideExperiment {
    private MyFollowSlideExperiment() {
    }
}
