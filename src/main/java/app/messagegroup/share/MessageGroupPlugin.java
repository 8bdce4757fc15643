package app.messagegroup.share;

import app.factory.Readiness;

import messagegroup.MessageGroupService;

/**
 * The IM plugin's group-chat service; MessageGroupPlugin.class is the key im.plugin.IMPluginManager
 * loads it by (IOC id 1577376515). This package's functions replay calls on it.
 */
public interface MessageGroupPlugin extends MessageGroupService, ConversationService, Readiness {
}
