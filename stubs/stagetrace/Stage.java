package stagetrace;

/**
 * Stand-in for the stage-trace library (page stage cost tracing): a named stage of a page's load.
 */
public class Stage {
    private final String name;

    public Stage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
