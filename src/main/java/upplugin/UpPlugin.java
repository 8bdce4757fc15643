package upplugin;

import app.factory.Readiness;

/** One of the IM plugin's services, loaded through im.plugin.IMPluginManager by this class. */
public interface UpPlugin extends Readiness {
}
