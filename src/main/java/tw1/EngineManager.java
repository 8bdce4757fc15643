package tw1;

import app.script.ScriptEngine;

/** The script engines of one NSR page; the main engine runs the page's own functions. */
public class EngineManager {
    public ScriptEngine mainEngine;

    public EngineManager(ScriptEngine mainEngine) {
        this.mainEngine = mainEngine;
    }

    public ScriptEngine getMainEngine() {
        return mainEngine;
    }
}
