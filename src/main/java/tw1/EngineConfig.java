package tw1;

/**
 * One NSR page's engine context as its script modules see it: the engine manager whose main
 * script engine runs the page's functions.
 */
public class EngineConfig {
    public final EngineManager engineManager;

    public EngineConfig(EngineManager engineManager) {
        this.engineManager = engineManager;
    }

    public EngineManager getEngineManager() {
        return engineManager;
    }
}
