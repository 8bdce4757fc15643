package app.messagegroup.share;

import messageapi.ShareApi;

/**
 * Adds no members; MessagePlugin.class serves as the key IMPluginManager loads by. It has both
 * forms of the share calls: MessageShareService's, which this package's invokers replay, and
 * ShareApi's, which MessagePluginImpl hands on.
 */
public interface MessagePlugin extends MessageShareService, ShareApi {

}
