package app.messagegroup.share;

/**
 * Adds no members; MessagePlugin.class serves as the key IMPluginManager loads by.
 */
public interface MessagePlugin extends MessageShareService {

}
