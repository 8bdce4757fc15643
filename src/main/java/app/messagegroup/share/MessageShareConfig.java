package app.messagegroup.share;

import app.factory.Readiness;

/** One of the IM plugin's services, loaded through im.plugin.IMPluginManager by this class. */
public interface MessageShareConfig extends Readiness {
}
