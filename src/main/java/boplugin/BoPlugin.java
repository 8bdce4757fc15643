package boplugin;

import app.factory.Readiness;

/** One of the IM plugin's services, loaded through im.plugin.IMPluginManager by this class. */
public interface BoPlugin extends Readiness {
}
