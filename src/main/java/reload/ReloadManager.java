package reload;

import com.kwai.framework.init.InitModule;
import webmodule.WebModuleProvider;

/**
 * The IOC plugin -634089372 that the init registry (app.init.InitModuleRegistry) asks for the web
 * module, which runs after CoreInitModule. Which work that module did is not known from the
 * program: it is a plain module with nothing to run.
 */
public class ReloadManager implements WebModuleProvider {
    @Override
    public InitModule getWebModule() {
        return new InitModule() {
        };
    }
}
